/*
 * Swing action for the OnlineHelp entry; when fired it ignores the event and asks the director
 * reached through the actions manager to show online help.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

public class OnlineHelpAction extends AbstractClpAction {

	private static final long serialVersionUID = 54125154112684l;

	public OnlineHelpAction(final ActionsManager manager) {
		super(manager, EnumAction.OnlineHelp);
	}

	public void actionPerformed(final ActionEvent e) {
		getManager().getDirector().doOnlineHelp();
	}
}
