/*
 * Swing action that, when fired, builds a GateElement at position (0, 0), tied to the manager's
 * model manager, and passes it to the GUI manager's addElement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.GateElement;

public class AddGateAction extends AbstractClpAction {
	private static final long serialVersionUID = 445185127751442684L;

	public AddGateAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddGate);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new GateElement(0, 0, getManager().getModelManager()));
	}
}
