/*
 * Swing action that creates a new sketch; it is set up from EnumAction.NewSketch and, when fired,
 * forwards to the model manager's doNewSketch.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Nouveau dessin.
 * 
 */
public class NewSketchAction extends AbstractClpAction {
	private static final long serialVersionUID = 45254125154112684L;

	public NewSketchAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.NewSketch);
	}

	@Override
	public void actionPerformed(ActionEvent theE) {
		getManager().getModelManager().doNewSketch();
	}
}
