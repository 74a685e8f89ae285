/*
 * Action for EnumAction.License that, unlike most actions here, goes to the director rather than
 * the model manager, calling its doLicense on every activation.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action Licence
 */
public class LicenseAction extends AbstractClpAction {
	private static final long serialVersionUID = 681908830000302584L;

	public LicenseAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.License);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getDirector().doLicense();
	}
}
