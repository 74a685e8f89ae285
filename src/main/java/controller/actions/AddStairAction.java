/*
 * Swing action that, when fired, builds a StairElement at position (0, 0), tied to the manager's
 * model manager, and passes it to the GUI manager's addElement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.StairElement;

public class AddStairAction extends AbstractClpAction {
	private static final long serialVersionUID = 451233110151442684L;

	public AddStairAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddStair);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new StairElement(0, 0, getManager().getModelManager()));
	}
}
