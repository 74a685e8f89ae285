/*
 * Swing action that, when fired, builds an UprightElement at position (0, 0), tied to the
 * manager's model manager, and passes it to the GUI manager's addElement for placement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.UprightElement;

public class AddUprightAction extends AbstractClpAction {
	private static final long serialVersionUID = 451233256151442684L;

	public AddUprightAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddUpright);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new UprightElement(0, 0, getManager().getModelManager()));
	}
}
