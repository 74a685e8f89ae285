/*
 * Action for EnumAction.Redo that calls redo on the manager's director, not on the model manager,
 * each time the action fires, as the undo action does with undo.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action Rétablir
 */
public class RedoAction extends AbstractClpAction {
	private static final long serialVersionUID = 645314225693652953L;

	public RedoAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.Redo);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getDirector().redo();
	}
}
