/*
 * Swing action for the Adjust command, set up from EnumAction.Adjust by the base class; firing it
 * forwards to the model manager's doAdjust, ignoring the event.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action Ajuster.
 * 
 */
public class AdjustAction extends AbstractClpAction {
	private static final long serialVersionUID = 51234541519684L;

	public AdjustAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.Adjust);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doAdjust();
	}
}
