/*
 * Swing action that, when fired, builds a PolygonElement at position (0, 0), tied to the manager's
 * model manager, and passes it to the GUI manager's addElement for placement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.PolygonElement;

public class AddPolygonAction extends AbstractClpAction {
	private static final long serialVersionUID = 32458797745647459L;

	public AddPolygonAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddPolygon);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new PolygonElement(0, 0, getManager().getModelManager()));
	}
}
