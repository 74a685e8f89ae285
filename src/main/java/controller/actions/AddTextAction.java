/*
 * Swing action that, when fired, calls the GUI manager's addTextElement; unlike the other add
 * actions it builds no element object itself.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

public class AddTextAction extends AbstractClpAction {
	private static final long serialVersionUID = 451231256151442684L;

	public AddTextAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddText);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addTextElement();
	}
}
