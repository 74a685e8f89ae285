package controller.edits;

import model.ElementGroup;
import model.ModelManager;
import model.elements.Element;

/**
 * The duplicates are copied into a group of their own, so later changes to the caller's group have
 * no effect here.
 */
public class DuplicateEdit extends AbstractClpEdit {
	
	private static final long serialVersionUID = 6726365269239456948l;
	private ElementGroup elements = new ElementGroup();
	
	public DuplicateEdit(ModelManager manager, ElementGroup elements) {
		super(manager);
		for (Element e : elements) {
			this.elements.add(e);
		}
	}
	
	/**
	 * Removes the duplicates themselves, and no element equal to one of them, from the sketch and
	 * the selection and clears their selected flags.
	 */
	public void undo() {
		super.undo();
		getManager().getCurrentSketch().getElements().removeIf(e -> elements.stream().anyMatch(d -> d == e));
		getManager().getCurrentSketch().getSelectedElements().removeIf(e -> elements.stream().anyMatch(d -> d == e));
		elements.setSelected(false);
		commit();
	}
	
	/**
	 * Re-adds them at the end and does not reselect them.
	 */
	public void redo() {
		super.redo();
		getManager().getCurrentSketch().getElements().addAll(elements);
		commit();
	}
}
