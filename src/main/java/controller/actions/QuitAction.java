/*
 * Action for EnumAction.Quit, wired through its ActionsManager; firing it calls the model
 * manager's doQuit, so any step before quitting is handled there, not here.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action Quitter
 */
public class QuitAction extends AbstractClpAction {
	private static final long serialVersionUID = 287465547730455439L;

	public QuitAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.Quit);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doQuit();
	}
}
