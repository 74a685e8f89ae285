/*
 * Swing action that, when fired, builds a StrongLedgerElement at position (0, 0), tied to the
 * manager's model manager, and passes it to the GUI manager's addElement for placement on the
 * sheet.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.StrongLedgerElement;

public class AddStrongLedgerAction extends AbstractClpAction {
	private static final long serialVersionUID = 335185227751442684L;

	public AddStrongLedgerAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddStrongLedger);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new StrongLedgerElement(0, 0, getManager().getModelManager()));
	}
}
