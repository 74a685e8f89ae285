package controller.edits;

import model.ModelManager;
import model.elements.Node;
import model.elements.PolygonElement;

/**
 * Records a node added to a polygon. Undo removes it, redo puts it back at the same place.
 */
public class AddNodeEdit extends AbstractClpEdit {

	private static final long serialVersionUID = -3180247617251683322l;

	private PolygonElement polygon = null;
	private Node node = null;
	private int nodeIndex;

	public AddNodeEdit(ModelManager manager, PolygonElement polygon, Node node) {
		super(manager);
		this.polygon = polygon;
		this.node = node;
		// The edit is built once the node is in the polygon, so its index is known.
		this.nodeIndex = polygon.getNodeIndex(node);
	}

	public void undo() {
		super.undo();
		polygon.removeNode(node);
		commit();
	}

	public void redo() {
		super.redo();
		polygon.addNode(node, nodeIndex);
		commit();
	}
}
