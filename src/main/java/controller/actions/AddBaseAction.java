/*
 * Swing action that, when fired, builds a BaseElement at position (0, 0), tied to the manager's
 * model manager, and passes it to the GUI manager's addElement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.BaseElement;

public class AddBaseAction extends AbstractClpAction {
	private static final long serialVersionUID = 445185227121442684L;

	public AddBaseAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddBase);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new BaseElement(0, 0, getManager().getModelManager()));
	}
}
