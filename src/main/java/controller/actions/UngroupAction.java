/*
 * Swing action for the Ungroup entry; when fired it ignores the event and leaves all the work to
 * the model manager's doUngroup.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

public class UngroupAction extends AbstractClpAction {
	
	private static final long serialVersionUID = -789621321519684l;
	
	public UngroupAction(ActionsManager manager) {
		super(manager, EnumAction.Ungroup);
	}
	
	public void actionPerformed(ActionEvent e) {
		getManager().getModelManager().doUngroup();
	}
}
