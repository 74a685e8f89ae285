/*
 * Swing action that, when fired, builds a StitchingElement at position (0, 0), tied to the
 * manager's model manager, and passes it to the GUI manager's addElement for placement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.StitchingElement;

public class AddStitchingAction extends AbstractClpAction {
	private static final long serialVersionUID = 33541527751442684L;

	public AddStitchingAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddStitching);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new StitchingElement(0, 0, getManager().getModelManager()));
	}
}
