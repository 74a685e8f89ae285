/*
 * Action for EnumAction.Undo that calls undo on the manager's director rather than on the model
 * manager, like the redo action.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action Annuler
 */
public class UndoAction extends AbstractClpAction {
	private static final long serialVersionUID = 81322089253834153L;

	public UndoAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.Undo);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getDirector().undo();
	}
}
