/*
 * Undoable record of one element added to the current sketch: undo takes it out of the sketch,
 * redo appends it again.
 */
package controller.edits;

import model.ModelManager;
import model.elements.Element;

public class AddElementEdit extends AbstractClpEdit {

	private static final long serialVersionUID = -7667355897107807345l;

	private Element element = null;

	public AddElementEdit(ModelManager manager, Element element) {
		super(manager);
		this.element = element;
	}

	public void undo() {
		super.undo();
		getManager().getCurrentSketch().getElements().remove(element);
		// Without this step, undo would leave the removed element in the selection list and still
		// flagged as selected.
		if (element.isSelected()) {
			element.setSelected(false);
			getManager().getCurrentSketch().getSelectedElements()
					.remove(element);
		}
		commit();
	}

	public void redo() {
		super.redo();
		getManager().getCurrentSketch().getElements().add(element);
		commit();
	}

}
