/*
 * Swing action that changes the sketch grid; it is set up from EnumAction.Grid and, when fired,
 * forwards to the model manager's doGrid.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Définition de l'action pour changer la grille du dessin.
 * 
 */
public class GridAction extends AbstractClpAction {
	private static final long serialVersionUID = 45254125154112684L;
	
	public GridAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.Grid);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doGrid();
	}
}
