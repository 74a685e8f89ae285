/*
 * Swing action for the SendBack entry; when fired it ignores the event and leaves all the work to
 * the model manager's doSendBack.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

public class SendBackAction extends AbstractClpAction {

	private static final long serialVersionUID = 5471544141519684l;
	
	public SendBackAction(ActionsManager manager) {
		super(manager, EnumAction.SendBack);
	}
	
	public void actionPerformed(ActionEvent e) {
		getManager().getModelManager().doSendBack();
	}
}
