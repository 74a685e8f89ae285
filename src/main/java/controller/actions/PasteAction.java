/*
 * Action tied to EnumAction.Paste through its ActionsManager; every time it fires it asks the
 * model manager to run doPaste and passes on nothing from the event.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action Coller
 */
public class PasteAction extends AbstractClpAction {
	private static final long serialVersionUID = 492119671500466010L;

	public PasteAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.Paste);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doPaste();
	}
}
