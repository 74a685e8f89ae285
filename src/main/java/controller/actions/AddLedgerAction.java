/*
 * Swing action that, when fired, builds a LedgerElement at position (0, 0), tied to the manager's
 * model manager, and passes it to the GUI manager's addElement for placement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.LedgerElement;

public class AddLedgerAction extends AbstractClpAction {
	private static final long serialVersionUID = 45123325615754484L;

	public AddLedgerAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddLedger);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new LedgerElement(0, 0, getManager().getModelManager()));
	}
}
