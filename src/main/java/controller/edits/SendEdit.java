/*
 * Undoable move of one element within the current sketch's element list, from pIndex to index.
 * Undo and redo both remove the element first and then insert it at their target position.
 */
package controller.edits;

import model.ElementGroup;
import model.ModelManager;
import model.elements.Element;

public class SendEdit extends AbstractClpEdit {

	private static final long serialVersionUID = -7667325897154107345l;
	
	private ElementGroup elements = new ElementGroup();
	private Element element = null;
    private int index;
    private int pIndex;
	
	public SendEdit(ModelManager manager, Element element, int index, int pIndex) {
		super(manager);
		// Replaces the empty group from the field initializer with the sketch's element list,
		// which undo and redo then change.
		this.elements = manager.getCurrentSketch().getElements();
		this.index = index;
		this.pIndex = pIndex;
		this.element = element;
	}
	
	public void undo(){
		super.undo();
		elements.remove(element);
		elements.add(pIndex, element);
		commit();
	}
	
	public void redo(){
		super.redo();
		elements.remove(element);
		elements.add(index, element);
		commit();
	}

}
