/*
 * Action bound to EnumAction.SelectAll through the ActionsManager; activation, from any source,
 * delegates to doSelectAll on the model manager that the manager supplies.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action Tout sélectionner
 */
public class SelectAllAction extends AbstractClpAction {
	private static final long serialVersionUID = 682149667120641717L;

	public SelectAllAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.SelectAll);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doSelectAll();
	}
}
