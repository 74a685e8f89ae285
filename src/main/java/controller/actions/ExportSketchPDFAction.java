/*
 * Swing action that exports the active sheet's sketches to PDF; it is set up from
 * EnumAction.ExportSketchPDF and, when fired, calls the director's doExportSketchPDF.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Action d'exportation en PDF des dessins de la feuille active.
 * 
 */
public class ExportSketchPDFAction extends AbstractClpAction {
	private static final long serialVersionUID = 5471541519684L;

	public ExportSketchPDFAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.ExportSketchPDF);
	}

	@Override
	public void actionPerformed(ActionEvent theE) {
		getManager().getDirector().doExportSketchPDF();
	}
}
