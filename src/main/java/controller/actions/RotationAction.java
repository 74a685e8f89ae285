/*
 * Action passing EnumAction.RotationMode, a constant named differently from this class, to the
 * base action; firing it calls doSwitchRotationMode on the model manager each time.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action Mode rotation
 */
public class RotationAction extends AbstractClpAction {
	private static final long serialVersionUID = 78149772622318118L;

	public RotationAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.RotationMode);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doSwitchRotationMode();
	}
}
