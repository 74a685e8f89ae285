/*
 * Swing action that shows the notes panel; it is set up from EnumAction.Notes and, when fired,
 * forwards to the model manager's doNotes.
 */
package controller.actions;

import controller.ActionsManager;
import controller.EnumAction;

import java.awt.event.ActionEvent;

/**
 * Action pour afficher le panneau de notes.
 * 
 */
public class NotesAction extends AbstractClpAction {
	private static final long serialVersionUID = -34225154112684L;

	public NotesAction(ActionsManager theActionsManager) {
		super(theActionsManager, EnumAction.Notes);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		getManager().getModelManager().doNotes();
	}
}
