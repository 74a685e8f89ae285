/*
 * Action for EnumAction.NewProject built on the given ActionsManager; triggering it calls
 * doNewProject on the manager's model manager, with no use of the event.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action Nouveau projet
 */
public class NewProjectAction extends AbstractClpAction {
	private static final long serialVersionUID = 109090414712738008L;

	public NewProjectAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.NewProject);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doNewProject();
	}
}
