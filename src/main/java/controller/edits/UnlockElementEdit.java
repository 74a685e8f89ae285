package controller.edits;

import model.ElementGroup;
import model.ModelManager;

/**
 * Undo locks and redo unlocks the group.
 */
public class UnlockElementEdit extends AbstractClpEdit {

	private static final long serialVersionUID = -76671497107807345l;

	public UnlockElementEdit(ModelManager manager, ElementGroup elements) {
		super(manager);
		// Keeps the caller's group instance, not a copy, so later changes to that group change
		// what undo and redo affect.
		this.elements = elements;

	}

	private ElementGroup elements = null;

	public void undo() {
		super.undo();
		elements.lock();
		commit();
	}

	public void redo() {
		super.redo();
		elements.unlock();
		commit();
	}

}
