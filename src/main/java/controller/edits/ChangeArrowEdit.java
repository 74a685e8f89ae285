/*
 * Undoable change of a polygon's arrow style: undo sets the old style and redo sets the new one,
 * each followed by commit.
 */
package controller.edits;

import model.ModelManager;
import model.elements.PolygonElement;

public class ChangeArrowEdit extends AbstractClpEdit {

	private static final long serialVersionUID = -766735584807345l;

	private PolygonElement polygon = null;
	private int newArrowStyle;
	private int oldArrowStyle;

	/**
	 * Only stores the two styles; the constructor never calls setArrow, so the new style must
	 * already be applied.
	 */
	public ChangeArrowEdit(ModelManager manager, PolygonElement polygon,
			int newArrow, int oldArrow) {
		super(manager);
		this.polygon = polygon;
		this.newArrowStyle = newArrow;
		this.oldArrowStyle = oldArrow;
	}

	public void undo() {
		super.undo();
		polygon.setArrow(oldArrowStyle);
		commit();
	}

	public void redo() {
		super.redo();
		polygon.setArrow(newArrowStyle);
		commit();
	}

}
