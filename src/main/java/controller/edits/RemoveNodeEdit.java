/*
 * Undoable removal of a node from a polygon: undo inserts the node back at its old index, redo
 * removes it again.
 */
package controller.edits;

import model.ModelManager;
import model.elements.Node;
import model.elements.PolygonElement;

public class RemoveNodeEdit extends AbstractClpEdit {

	private static final long serialVersionUID = -7667355897107807345l;

	private PolygonElement polygon = null;
	private Node node = null;
	private int nodeIndex;

	public RemoveNodeEdit(ModelManager manager, PolygonElement polygon,
			Node node) {
		super(manager);
		this.polygon = polygon;
		this.node = node;
		// The index is read at construction, while the node is still in the polygon, so undo can
		// restore it to the same position.
		this.nodeIndex = polygon.getNodeIndex(node);
	}

	public void undo() {
		super.undo();
		polygon.addNode(node, nodeIndex);
		commit();
	}

	public void redo() {
		super.redo();
		polygon.removeNode(node);
		commit();
	}

}
