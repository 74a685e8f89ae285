/*
 * Swing action set up from EnumAction.Capture by the base class; firing it calls the director's
 * doCapture and makes no use of the event.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Capture
 * 
 */
public class CaptureAction extends AbstractClpAction {
	private static final long serialVersionUID = 5471541519684L;

	public CaptureAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.Capture);
	}

	@Override
	public void actionPerformed(ActionEvent theE) {
		getManager().getDirector().doCapture();
	}
}
