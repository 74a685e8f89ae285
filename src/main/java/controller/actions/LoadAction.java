/*
 * Action for EnumAction.Load built on its ActionsManager; when triggered it delegates entirely to
 * the model manager's doLoad and leaves the event unread.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action Ouvrir
 */
public class LoadAction extends AbstractClpAction {
	private static final long serialVersionUID = 257530151542738677L;

	public LoadAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.Load);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doLoad();
	}
}
