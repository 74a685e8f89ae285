/*
 * Undoable move of the elements that are selected when the edit is built, by a stored offset. Undo
 * moves them by the negated offset and redo by the offset itself, each followed by commit.
 */
package controller.edits;

import java.awt.Point;

import model.ElementGroup;
import model.ModelManager;
import model.elements.Element;

public class ChangeLocationEdit extends AbstractClpEdit {

	private static final long serialVersionUID = 6726365269239456948l;
	private ElementGroup elements = new ElementGroup();
	private Point movingElement;

	public ChangeLocationEdit(ModelManager manager, Point movingElement) {
		super(manager);
		// The selection is copied into the edit's own group, so later changes to the sketch's
		// selection do not change which elements undo moves.
		for (Element e : manager.getCurrentSketch().getSelectedElements()) {
			elements.add(e);
		}
		// The offset is copied field by field, so later changes to the caller's Point do not
		// affect this edit.
		this.movingElement = new Point();
		this.movingElement.x = movingElement.x;
		this.movingElement.y = movingElement.y;
	}

	public void undo() {
		super.undo();
		if (elements.areSelected()) {
			elements.move(-movingElement.x, -movingElement.y);
		} else {
			elements.setSelected(true);
			elements.move(-movingElement.x, -movingElement.y);
			elements.setSelected(false);
		}
		commit();

	}

	public void redo() {
		super.redo();
		if (elements.areSelected()) {
			elements.move(movingElement.x, movingElement.y);
		} else {
			elements.setSelected(true);
			elements.move(movingElement.x, movingElement.y);
			elements.setSelected(false);
		}
		commit();
	}
}
