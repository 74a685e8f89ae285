/*
 * Swing action for the Count command, set up from EnumAction.Count by the base class; firing it
 * forwards to the model manager's doCount.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action Dénombrer
 * 
 */
public class CountAction extends AbstractClpAction {
	private static final long serialVersionUID = 45211245154112684L;

	public CountAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.Count);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doCount();
	}
}
