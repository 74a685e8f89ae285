/*
 * Swing action set up from EnumAction.NewFeatures; unlike its siblings it bypasses the actions
 * manager and calls displayNewFeatures on the GUIManager singleton directly.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import gui.GUIManager;

import java.awt.event.ActionEvent;

/**
 * Nouvelles fonctionnalités.
 * 
 */
public class NewFeaturesAction extends AbstractClpAction {
	private static final long serialVersionUID = -125471541519684L;

	public NewFeaturesAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.NewFeatures);
	}

	@Override
	public void actionPerformed(ActionEvent theE) {
		GUIManager.getInstance().displayNewFeatures();
	}

}
