/*
 * Undoable border color change on any IColorable: color is the new color and pColor the previous
 * one; undo restores pColor, redo reapplies color, and both then commit.
 */
package controller.edits;

import java.awt.Color;

import model.IColorable;
import model.ModelManager;

public class ChangeBorderColorEdit extends AbstractClpEdit {

	private static final long serialVersionUID = -7667355897107807345l;

	private IColorable element = null;
	private Color color = null;
	private Color pColor = null;

	public ChangeBorderColorEdit(ModelManager manager, IColorable element,
			Color color, Color pColor) {
		super(manager);
		this.element = element;
		this.color = color;
		this.pColor = pColor;
	}

	public void undo() {
		super.undo();
		element.setBorderColor(pColor);
		commit();
	}

	public void redo() {
		super.redo();
		element.setBorderColor(color);
		commit();
	}

}
