/*
 * Swing action that, when fired, builds an EllipseElement at position (0, 0), tied to the
 * manager's model manager, and passes it to the GUI manager's addElement for placement.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

import model.elements.EllipseElement;

public class AddEllipseAction extends AbstractClpAction {
	private static final long serialVersionUID = 32458147745647459L;

	public AddEllipseAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.AddEllipse);
	}

	@Override
	public void actionPerformed(ActionEvent theArg0) {
		getManager().getDirector().getGuiManager().addElement(new EllipseElement(0, 0, getManager().getModelManager()));
	}
}
