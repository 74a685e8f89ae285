/*
 * Swing action that groups the selected elements; it is set up from EnumAction.Group and, when
 * fired, forwards to the model manager's doGroup.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action pour grouper les éléments sélectionnés.
 * 
 */
public class GroupAction extends AbstractClpAction {
	private static final long serialVersionUID = -315125154112684L;

	public GroupAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.Group);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doGroup();
	}
}
