/*
 * Swing action that, when fired, builds a RailingElement at position (0, 0), tied to the manager's
 * model manager, and passes it to the GUI manager's addElement for placement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.RailingElement;

public class AddRailingAction extends AbstractClpAction {
	private static final long serialVersionUID = 33545127751442684L;

	public AddRailingAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddRailing);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new RailingElement(0, 0, getManager().getModelManager()));
	}
}
