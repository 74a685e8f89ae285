/*
 * Swing action that, when fired, builds a BeamElement at position (0, 0), tied to the manager's
 * model manager, and passes it to the GUI manager's addElement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.BeamElement;

public class AddBeamAction extends AbstractClpAction {
	private static final long serialVersionUID = 335185452684L;

	public AddBeamAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddBeam);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new BeamElement(0, 0, getManager().getModelManager()));
	}
}
