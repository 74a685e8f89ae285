/*
 * Undoable lock of a copied group of elements: undo unlocks them, redo locks them again, and each
 * then commits.
 */
package controller.edits;

import model.ElementGroup;
import model.ModelManager;
import model.elements.Element;

public class LockElementEdit extends AbstractClpEdit {
	
	private static final long serialVersionUID = -76671497107807345l;
	
	public LockElementEdit(ModelManager manager, ElementGroup elements) {
		super(manager);
		for (Element e : elements) {
			this.elements.add(e);
		}
		
	}
	
	/**
	 * This field sits below the constructor, but its initializer runs before the constructor body,
	 * so the group already exists when the loop adds to it.
	 */
	private ElementGroup elements = new ElementGroup();
	
	public void undo() {
		super.undo();
		elements.unlock();
		commit();
	}
	
	
	public void redo() {
		super.redo();
		elements.lock();
		commit();
	}

}
