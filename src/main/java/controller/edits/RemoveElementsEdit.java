package controller.edits;

import model.ElementGroup;
import model.ModelManager;
import model.elements.Element;

public class RemoveElementsEdit extends AbstractClpEdit {

	private static final long serialVersionUID = 6726365269239456948l;

	private ElementGroup elements = new ElementGroup();
	/**
	 * Each row is {position in sketch, index into elements}.
	 */
	private int[][] index = null;

	public RemoveElementsEdit(ModelManager manager, ElementGroup elements,
			int[][] index) {
		super(manager);
		for (Element e : elements) {
			this.elements.add(e);
		}
		this.index = index;
	}

	/**
	 * Reinserts in ascending position order, so each element lands where it was. Example: b and d
	 * removed from [a,b,c,d] at 1 and 3 leave [a,c]. Inserting b at 1 gives [a,b,c], then d at 3
	 * gives [a,b,c,d].
	 */
	public void undo() {
		super.undo();
		int[][] oIndex = orderIndex();
		for (int i = 0; i < oIndex.length; i++) {
			// A locked element was not removed, so it is still in place.
			if (!elements.get(oIndex[i][1]).isLocked())
				getManager().getCurrentSketch().getElements()
						.add(oIndex[i][0], elements.get(oIndex[i][1]));
		}
		commit();
	}
	
	// Sorts the index pairs ascending by their position in the sketch.
	private int[][] orderIndex(){
		int n = index.length;
		int[][] array = new int[n][2];
		for (int i = 0; i < n; i++) {
			array[i] = minimumIndex();
		}
		// The rows of index are now marked as used: the sorted pairs serve the next undo.
		index = array;
		return array;
	}
	
	// Takes the pair with the lowest sketch position and marks it as used.
	private int[] minimumIndex() {
		int[] min = new int[2];
		// 10000 marks a row as used, so positions are expected to be below 10000.
		min[0] = 10000;
		int k = 0;
		for (int i = 0; i < index.length; i++) {
			if (index[i][0] < min[0]) {
				min[0] = index[i][0];
				min[1] = index[i][1];
				k = i;
			}
		}
		index[k][0] = 10000;
		return min;
	}


	public void redo() {
		super.redo();
		getManager().getCurrentSketch().getElements().remove(elements);
		if (elements.areSelected()) {
			elements.setSelected(false);
			getManager().getCurrentSketch().getSelectedElements()
					.remove(elements);
		}
		commit();
	}

}
