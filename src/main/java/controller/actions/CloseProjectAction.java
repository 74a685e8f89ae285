/*
 * Swing action that closes the project; it is set up from EnumAction.CloseProject and, when fired,
 * forwards to the model manager's doCloseProject.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Action pour fermer le projet.
 * 
 */
public class CloseProjectAction extends AbstractClpAction {
	private static final long serialVersionUID = 5471541519684L;

	public CloseProjectAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.CloseProject);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doCloseProject();
	}
}
