/*
 * Swing action that, when fired, builds a SkirtingElement at position (0, 0), tied to the
 * manager's model manager, and passes it to the GUI manager's addElement for placement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.SkirtingElement;

public class AddSkirtingAction extends AbstractClpAction {
	private static final long serialVersionUID = 451415615754484L;

	public AddSkirtingAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddSkirting);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new SkirtingElement(0, 0, getManager().getModelManager()));
	}
}
