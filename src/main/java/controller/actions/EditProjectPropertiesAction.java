/*
 * Swing action for editing project properties; it is set up from EnumAction.EditProjectProperties
 * and, when fired, forwards to the model manager's doEditProjectProperties.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Action pour éditer les propriétés du projet.
 * 
 */
public class EditProjectPropertiesAction extends AbstractClpAction {
	private static final long serialVersionUID = 5471541519684L;

	public EditProjectPropertiesAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.EditProjectProperties);
	}

	@Override
	public void actionPerformed(ActionEvent theE) {
		getManager().getModelManager().doEditProjectProperties();
	}
}
