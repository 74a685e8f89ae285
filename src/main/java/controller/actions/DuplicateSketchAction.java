/*
 * Swing action that duplicates the sketch; it is set up from EnumAction.DuplicateSketch and, when
 * fired, forwards to the model manager's doDuplicateSketch, ignoring the event.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action pour dupliquer le dessin.
 * 
 */
public class DuplicateSketchAction extends AbstractClpAction {
	private static final long serialVersionUID = 45254545154112684L;

	public DuplicateSketchAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.DuplicateSketch);
	}

	@Override
	public void actionPerformed(ActionEvent theE) {
		getManager().getModelManager().doDuplicateSketch();
	}
}
