package controller.edits;

import model.ModelManager;
import model.elements.Node;
import model.elements.PolygonElement;

/**
 * Records a node added to a polygon. Undo removes that very node, not an equal one at the same
 * point, and redo puts it back at the same place if undo removed it.
 */
public class AddNodeEdit extends AbstractClpEdit {

	private static final long serialVersionUID = -3180247617251683322l;

	private PolygonElement polygon = null;
	private Node node = null;
	private int nodeIndex;
	private boolean removed;

	public AddNodeEdit(ModelManager manager, PolygonElement polygon, Node node) {
		super(manager);
		this.polygon = polygon;
		this.node = node;
		// The edit is built once the node is in the polygon, as its last node.
		this.nodeIndex = polygon.getNodes().size() - 1;
	}

	public void undo() {
		super.undo();
		removed = polygon.getNodes().removeIf(n -> n == node);
		commit();
	}

	public void redo() {
		super.redo();
		if (removed) {
			polygon.addNode(node, nodeIndex);
		}
		commit();
	}
}
