/*
 * Swing action that duplicates the selected elements; it is set up from
 * EnumAction.DuplicateElement and, when fired, forwards to the model manager's
 * doDuplicateSelectedElements.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action pour dupliquer les éléments sélectionnés.
 * 
 */
public class DuplicateElementAction extends AbstractClpAction {
	private static final long serialVersionUID = 3515471541519684L;

	public DuplicateElementAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.DuplicateElement);
	}

	@Override
	public void actionPerformed(ActionEvent theE) {
		getManager().getModelManager().doDuplicateSelectedElements();
	}
}
