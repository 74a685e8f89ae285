/*
 * Undoable rotation of one element: redo rotates by step and undo by its negation, each then
 * committing; a step of 15 is undone with -15.
 */
package controller.edits;

import model.ModelManager;
import model.elements.Element;

public class RotationEdit extends AbstractClpEdit {
	
	private static final long serialVersionUID = 6726365269239456948l;
	private Element element;
	private double step;
	
	public RotationEdit(ModelManager manager, Element element, double step) {
		super(manager);
		this.element = element;
		this.step = step;
	}
	
	public void undo() {
		super.undo();
		element.rotate(-step);
		commit();
		
	}
	
	public void redo() {
		super.redo();
		element.rotate(step);
		commit();
	}

}
