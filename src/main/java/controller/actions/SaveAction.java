/*
 * Action for EnumAction.Save through the given ActionsManager; each activation calls the model
 * manager's doSave, separate from the doSaveAs used by the save as action.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action Enregistrer
 */
public class SaveAction extends AbstractClpAction {
	private static final long serialVersionUID = 661923726382437551L;

	public SaveAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.Save);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doSave();
	}
}
