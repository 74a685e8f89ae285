/*
 * Action for EnumAction.SaveAs on its ActionsManager; firing it runs doSaveAs on the model
 * manager, while the plain save action calls doSave instead.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action Enregistrer sous
 */
public class SaveAsAction extends AbstractClpAction {
	private static final long serialVersionUID = 737062179473666137L;

	public SaveAsAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.SaveAs);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doSaveAs();
	}
}
