/*
 * Swing action that exports the project's sketches to PDF; it is set up from
 * EnumAction.ExportProjectPDF and, when fired, calls the director's doExportProjectPDF.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Action d'exportation en PDF des dessins du projet.
 * 
 */
public class ExportProjectPDFAction extends AbstractClpAction {
	private static final long serialVersionUID = 5471541519684L;

	public ExportProjectPDFAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.ExportProjectPDF);
	}

	@Override
	public void actionPerformed(ActionEvent theE) {
		getManager().getDirector().doExportProjectPDF();
	}
}
