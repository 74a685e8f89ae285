/*
 * Action for EnumAction.EditText, set up through the given ActionsManager; each activation goes
 * straight to doEditText on the model manager that this manager returns.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action Modifier le texte
 */
public class EditTextAction extends AbstractClpAction {
	private static final long serialVersionUID = 118524553037123627L;

	public EditTextAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.EditText);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doEditText();
	}
}
