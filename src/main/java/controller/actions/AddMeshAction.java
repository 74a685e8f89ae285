/*
 * Swing action that, when fired, builds a MeshElement at position (0, 0), tied to the manager's
 * model manager, and passes it to the GUI manager's addElement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.MeshElement;

public class AddMeshAction extends AbstractClpAction {
	private static final long serialVersionUID = 45254125151442684L;

	public AddMeshAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddMesh);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new MeshElement(0, 0, getManager().getModelManager()));
	}
}
