/*
 * Swing action that passes EnumAction.Copy and its ActionsManager to the base action; when fired
 * it calls doCopy on the manager's model manager, whatever the event holds.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action Copier
 */
public class CopyAction extends AbstractClpAction {
	private static final long serialVersionUID = 465200494606748983L;

	public CopyAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.Copy);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doCopy();
	}
}
