/*
 * Swing action that, when fired, builds a PlateElement at position (0, 0), tied to the manager's
 * model manager, and passes it to the GUI manager's addElement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.PlateElement;

public class AddPlateAction extends AbstractClpAction {
	private static final long serialVersionUID = 4512332575314542684L;

	public AddPlateAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddPlate);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new PlateElement(0, 0, getManager().getModelManager()));
	}
}
