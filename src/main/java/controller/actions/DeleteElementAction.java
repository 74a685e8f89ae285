/*
 * Action handing EnumAction.DeleteElement to its base class; firing it, from any source, calls the
 * model manager's doDeleteElement and reads nothing from the event.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action Supprimer l'élément
 */
public class DeleteElementAction extends AbstractClpAction {
	private static final long serialVersionUID = 65670462648394832L;

	public DeleteElementAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.DeleteElement);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doDeleteElement();
	}
}
