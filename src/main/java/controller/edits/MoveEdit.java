package controller.edits;

import model.ElementGroup;
import model.ModelManager;
import model.elements.Element;

/**
 * Moves the elements by a step in a direction: 0 right, 1 left, 2 up, 3 down. Undo moves them
 * back the other way.
 */
public class MoveEdit extends AbstractClpEdit {

	private static final long serialVersionUID = 2214961071458338071l;
	private ElementGroup elements = new ElementGroup();
	private int step;
	private int direction;

	public MoveEdit(ModelManager manager, ElementGroup elements, int step, int direction) {
		super(manager);
		// The selection is copied now, as undo clears it before running.
		for (Element e : elements) {
			this.elements.add(e);
		}
		this.step = step;
		this.direction = direction;
	}

	public void undo() {
		super.undo();
		// Each direction and its opposite differ only by the lowest bit.
		move(direction ^ 1);
		commit();
	}

	public void redo() {
		super.redo();
		move(direction);
		commit();
	}

	private void move(int towards) {
		// Elements move only while selected; a selection made here is cleared afterwards.
		boolean selected = elements.areSelected();
		elements.setSelected(true);
		switch (towards) {
		case 0:
			elements.moveRight(step);
			break;
		case 1:
			elements.moveLeft(step);
			break;
		case 2:
			elements.moveUp(step);
			break;
		default:
			elements.moveDown(step);
		}
		elements.setSelected(selected);
	}
}
