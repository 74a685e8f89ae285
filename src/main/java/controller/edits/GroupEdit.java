/*
 * Undoable grouping or ungrouping of elements in a given sketch. actionType sets the direction:
 * for GROUP, undo ungroups and redo groups; for UNGROUP it is the reverse; any other value only
 * commits.
 */
package controller.edits;

import model.ElementGroup;
import model.ModelManager;
import model.Sketch;
import model.elements.Element;

public class GroupEdit extends AbstractClpEdit {
	private static final long serialVersionUID = -1269239456948l;
	public static final int GROUP = 0;
	public static final int UNGROUP = 1;
	
	private ElementGroup elements = new ElementGroup();
	private Sketch sketch;
	private int actionType = GROUP;
	
	public GroupEdit(ElementGroup elements, Sketch sketch, int actionType) {
		// The edit takes the ModelManager singleton rather than a passed manager, so commit always
		// goes to that instance.
		super(ModelManager.getInstance());
		for (Element e : elements) {
			this.elements.add(e);
		}
		this.actionType = actionType;
		this.sketch = sketch;
	}

	public void undo() {
		super.undo();
		if(actionType==GroupEdit.GROUP){
			sketch.ungroup(elements);
		}else if(actionType==GroupEdit.UNGROUP){
			sketch.group(elements);
		}
		commit();
	}

	public void redo() {
		super.redo();
		if(actionType==GroupEdit.GROUP){
			sketch.group(elements);
		}else if(actionType==GroupEdit.UNGROUP){
			sketch.ungroup(elements);
		}
		commit();
	}
}
