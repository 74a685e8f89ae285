/*
 * Action for EnumAction.ZoomOut built on the given ActionsManager; each firing calls doZoomOut on
 * the model manager, mirroring the zoom in action's doZoomIn.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action Zoom arrière
 */
public class ZoomOutAction extends AbstractClpAction {
	private static final long serialVersionUID = 67172583418485268L;

	public ZoomOutAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.ZoomOut);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doZoomOut();
	}
}
