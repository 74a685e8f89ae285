/*
 * Swing action that, when fired, builds a ScaleElement at position (0, 0), tied to the manager's
 * model manager, and passes it to the GUI manager's addElement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.ScaleElement;

public class AddScaleAction extends AbstractClpAction {
	private static final long serialVersionUID = -78910151442684L;

	public AddScaleAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddScale);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new ScaleElement(0, 0, getManager().getModelManager()));
	}
}
