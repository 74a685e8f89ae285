/*
 * Swing action that imports sketches; it is set up from EnumAction.ImportSketches and, when fired,
 * calls the director's doImportSketches rather than the model manager.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action pour importer des dessins.
 * 
 */
public class ImportSketchesAction extends AbstractClpAction {
	private static final long serialVersionUID = 6470791563477330125L;

	public ImportSketchesAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.ImportSketches);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getDirector().doImportSketches();
	}
}
