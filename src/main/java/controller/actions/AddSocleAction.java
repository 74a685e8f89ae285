/*
 * Swing action that, when fired, builds a SocleElement at position (0, 0), tied to the manager's
 * model manager, and passes it to the GUI manager's addElement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.SocleElement;

public class AddSocleAction extends AbstractClpAction {
	private static final long serialVersionUID = 4451852256151442684L;

	public AddSocleAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddSocle);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new SocleElement(0, 0, getManager().getModelManager()));
	}
}
