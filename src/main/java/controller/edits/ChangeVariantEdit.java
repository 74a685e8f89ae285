/*
 * Undoable one-step change of the first or second variant of a group of elements, up or down. var
 * holds one of the four codes; redo repeats the step and undo takes the opposite step, so FIRST_UP
 * is undone with firstVariantDown.
 */
package controller.edits;

import model.ElementGroup;
import model.ModelManager;
import model.elements.Element;

public class ChangeVariantEdit extends AbstractClpEdit {
	
	/**
	 * These are the codes for var; any other value makes undo and redo change nothing, though both
	 * still commit.
	 */
	public static final int	FIRST_UP = 0;
	public static final int FIRST_DOWN = 1;
	public static final int SECOND_UP = 2;
	public static final int SECOND_DOWN = 3;
	
	private static final long serialVersionUID = -7667325897154107345l;
	
	private ElementGroup elements = new ElementGroup();
	private int var;
	
	public ChangeVariantEdit(ModelManager manager, ElementGroup elements, int var) {
		super(manager);
		// The elements are copied into the edit's own group, so later changes to the passed group
		// do not change which elements are stepped.
		for (Element e : elements) {
			this.elements.add(e);
		}
		this.var = var;
	}

	public void undo() {
		super.undo();
		switch (var) {
		case ChangeVariantEdit.FIRST_UP:
			elements.firstVariantDown();
			break;
		case ChangeVariantEdit.FIRST_DOWN:
			elements.firstVariantUp();
			break;
		case ChangeVariantEdit.SECOND_UP:
			elements.secondVariantDown();
			break;
		case ChangeVariantEdit.SECOND_DOWN:
			elements.secondVariantUp();
			break;
		default:
			break;
		}
		commit();
	}
	
	public void redo() {
		super.redo();
		switch (var) {
		case ChangeVariantEdit.FIRST_UP:
			elements.firstVariantUp();
			break;
		case ChangeVariantEdit.FIRST_DOWN:
			elements.firstVariantDown();
			break;
		case ChangeVariantEdit.SECOND_UP:
			elements.secondVariantUp();
			break;
		case ChangeVariantEdit.SECOND_DOWN:
			elements.secondVariantDown();
			break;
		default:
			break;
		}
		commit();
	}

}
