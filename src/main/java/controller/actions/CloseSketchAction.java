/*
 * Swing action that closes the active sheet's sketch; it is set up from EnumAction.CloseSketch
 * and, when fired, forwards to the model manager's doCloseSketch.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Action pour fermer le dessin de la feuille active.
 * 
 */
public class CloseSketchAction extends AbstractClpAction {
	private static final long serialVersionUID = 5471541519684L;

	public CloseSketchAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.CloseSketch);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doCloseSketch();
	}
}
