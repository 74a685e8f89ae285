/*
 * Undoable zoom of the current sketch: undo sets oldScale and redo sets newScale, each followed by
 * commit.
 */
package controller.edits;

import model.ModelManager;

public class ZoomEdit extends AbstractClpEdit {

	private static final long serialVersionUID = 6726365269239456948l;
	private double oldScale;
	private double newScale;

	public ZoomEdit(ModelManager manager, double oldScale, double newScale) {
		super(manager);
		this.oldScale = oldScale;
		this.newScale = newScale;
	}

	public void undo() {
		super.undo();
		// The sketch is looked up at undo time, so the scale is set on whichever sketch is current
		// then.
		getManager().getCurrentSketch().setScale(oldScale);
		commit();

	}

	public void redo() {
		super.redo();
		getManager().getCurrentSketch().setScale(newScale);
		commit();
	}
}
