package controller.edits;

import model.ElementGroup;
import model.ModelManager;
import model.elements.Element;

/**
 * Undo takes the pasted elements themselves, and no element equal to one of them, out of the
 * sketch and the selection. Redo appends them again without reselecting them.
 */
public class PasteEdit extends AbstractClpEdit {
	
	private static final long serialVersionUID = 672636514239456948l;
	private ElementGroup elements = new ElementGroup();
	
	public PasteEdit(ModelManager manager, ElementGroup elements) {
		super(manager);
		for (Element e : elements) {
			this.elements.add(e);
		}
	}
	
	public void undo() {
		super.undo();
		getManager().getCurrentSketch().getElements().removeIf(e -> elements.stream().anyMatch(p -> p == e));
		getManager().getCurrentSketch().getSelectedElements().removeIf(e -> elements.stream().anyMatch(p -> p == e));
		// Clears the selected flags so the removed elements do not show as selected.
		elements.setSelected(false);
		commit();
	}
	
	public void redo() {
		super.redo();
		getManager().getCurrentSketch().getElements().addAll(elements);
		commit();
	}
}
