/*
 * Base class for the undoable edits: it holds the model manager they act on and gives subclasses
 * one commit step.
 */
package controller.edits;

import javax.swing.undo.AbstractUndoableEdit;

import model.ModelManager;

public class AbstractClpEdit extends AbstractUndoableEdit {

	private static final long serialVersionUID = 5132940594929815892l;

	private ModelManager manager;

	protected AbstractClpEdit(ModelManager manager) {
		setManager(manager);
	}

	/**
	 * Each subclass calls this at the end of undo and redo so the manager is told that the model
	 * changed.
	 */
	public void commit() {
		getManager().modelChanged();
	}

	public ModelManager getManager() {
		return manager;
	}

	public void setManager(ModelManager manager) {
		this.manager = manager;
	}

}
