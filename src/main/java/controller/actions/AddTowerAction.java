/*
 * Swing action that, when fired, builds a TowerElement at position (0, 0), tied to the manager's
 * model manager, and passes it to the GUI manager's addElement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.TowerElement;

public class AddTowerAction extends AbstractClpAction {
	private static final long serialVersionUID = 45212256151442684L;

	public AddTowerAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddTower);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new TowerElement(0, 0, getManager().getModelManager()));
	}
}
