/*
 * Swing action that, when fired, builds a WheelElement at position (0, 0), tied to the manager's
 * model manager, and passes it to the GUI manager's addElement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.WheelElement;

public class AddWheelAction extends AbstractClpAction {
	private static final long serialVersionUID = 44513056151442684L;

	public AddWheelAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddWheel);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new WheelElement(0, 0, getManager().getModelManager()));
	}
}
