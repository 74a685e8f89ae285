/*
 * Undoable move of one polygon node by a stored offset: undo moves it by the negated offset, redo
 * by the offset, and each then commits.
 */
package controller.edits;

import java.awt.Point;

import model.ModelManager;
import model.elements.Node;
import model.elements.PolygonElement;

public class ChangeNodeLocationEdit extends AbstractClpEdit {
	
	private static final long serialVersionUID = 6726365269239456948l;
	private Node node;
	private PolygonElement polygon;
	private Point movingNode;
	
	public ChangeNodeLocationEdit(ModelManager manager, Node node, Point movingNode) {
		super(manager);
		// Precondition: the first selected element of the current sketch must be a PolygonElement,
		// or this cast throws ClassCastException.
		this.polygon = (PolygonElement)manager.getCurrentSketch().getFirstSelectedElement();
		this.node = polygon.getNode(polygon.getNodeIndex(node));
		this.movingNode = new Point();
		this.movingNode.x = movingNode.x;
		this.movingNode.y = movingNode.y;
	}
	
	public void undo() {
		super.undo();
		polygon.moveNode(node, -movingNode.x, -movingNode.y);
		commit();
		
	}
	
	public void redo() {
		super.redo();
		polygon.moveNode(node, movingNode.x, movingNode.y);
		commit();
	}

}
