/*
 * Swing action for the Report entry; when fired it ignores the event and forwards the work to the
 * director's doReport, reached through the actions manager.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

public class ReportAction extends AbstractClpAction {

	private static final long serialVersionUID = 4525412515004684l;

	public ReportAction(final ActionsManager manager) {
		super(manager, EnumAction.Report);
	}

	public void actionPerformed(final ActionEvent e) {
		getManager().getDirector().doReport();
	}
}
