/*
 * Action for EnumAction.ZoomIn wired through its ActionsManager; each firing calls doZoomIn on the
 * model manager, with doZoomOut left to the zoom out action.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action Zoom avant
 */
public class ZoomInAction extends AbstractClpAction {
	private static final long serialVersionUID = 685083301366334671L;

	public ZoomInAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.ZoomIn);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doZoomIn();
	}
}
