/*
 * Undoable removal of one element from the current sketch. index is the position it held; undo
 * inserts it back there, and redo removes it again.
 */
package controller.edits;

import model.ModelManager;
import model.elements.Element;

public class RemoveElementEdit extends AbstractClpEdit {

	private static final long serialVersionUID = -7667355897107807345l;

	private Element element = null;
	private int index = 0;

	public RemoveElementEdit(ModelManager manager, Element element, int index) {
		super(manager);
		this.element = element;
		this.index = index;
	}

	public void undo() {
		super.undo();
		// Inserting at the stored index returns the element to its old place in the list; the
		// index must not exceed the list's current size.
		getManager().getCurrentSketch().getElements().add(index, element);
		commit();
	}

	public void redo() {
		super.redo();
		getManager().getCurrentSketch().getElements().remove(element);
		if (element.isSelected()) {
			element.setSelected(false);
			getManager().getCurrentSketch().getSelectedElements()
					.remove(element);
		}
		commit();
	}

}
