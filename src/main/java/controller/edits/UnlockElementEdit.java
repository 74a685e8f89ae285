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
		// The group is copied now, as undo clears the selection before running.
		this.elements.addAll(elements);

	}

	private ElementGroup elements = new ElementGroup();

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
