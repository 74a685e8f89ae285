/*
 * Swing action that, when fired, builds a ConsoleElement at position (0, 0), tied to the manager's
 * model manager, and passes it to the GUI manager's addElement for placement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.ConsoleElement;

public class AddConsoleAction extends AbstractClpAction {
	private static final long serialVersionUID = 335185227751447459L;

	public AddConsoleAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddConsole);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new ConsoleElement(0, 0, getManager().getModelManager()));
	}
}
