/*
 * Swing action that, when fired, builds an AnchorElement at position (0, 0), tied to the manager's
 * model manager, and passes it to the GUI manager's addElement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.AnchorElement;

public class AddAnchorAction extends AbstractClpAction {
	private static final long serialVersionUID = 4451200442684L;

	public AddAnchorAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddAnchor);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new AnchorElement(0, 0, getManager().getModelManager()));
	}
}
