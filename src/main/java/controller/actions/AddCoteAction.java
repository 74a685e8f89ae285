/*
 * Swing action that, when fired, builds a CoteElement at position (0, 0), tied to the manager's
 * model manager, and passes it to the GUI manager's addElement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.CoteElement;

public class AddCoteAction extends AbstractClpAction {
	private static final long serialVersionUID = 32458797751447459L;

	public AddCoteAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddCote);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new CoteElement(0, 0, getManager().getModelManager()));
	}
}
