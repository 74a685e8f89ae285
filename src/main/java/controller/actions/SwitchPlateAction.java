/*
 * Swing action for the SwitchPlate entry; when fired it ignores the event and leaves all the work
 * to the model manager's doSwitchPlate.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

public class SwitchPlateAction extends AbstractClpAction {

	private static final long serialVersionUID = -325471541519684l;
	
	public SwitchPlateAction(ActionsManager manager) {
		super(manager, EnumAction.SwitchPlate);
	}
	
	public void actionPerformed(ActionEvent e) {
		getManager().getModelManager().doSwitchPlate();
	}
}
