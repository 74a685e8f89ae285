package persistent.wrappers;

import model.elements.Node;

import persistent.elements.NodeElementPO;

public class NodeWrapper {

	/**
	 * Take a node from model and wrap it to the persistence layer
	 * 
	 * @param node  model node
	 * @param scale the scale used to adjust node position
	 * @return a persistence object of the corresponding node
	 */
	public NodeElementPO wrapToPO(Node node, int scale) {
		NodeElementPO nodePO = new NodeElementPO();
		// Convert to svg 400 scale grid.
		nodePO.setX((node.x * 4 / scale * 5) / 400f);
		nodePO.setY((node.y * 4 / scale * 5) / 400f);
		return nodePO;
	}

	/**
	 * Take a node from persistence and wrap it to a node instance
	 * 
	 * @param theObj the persistence node object
	 * @return a new node instance built from the persistence node object
	 */
	public Node wrapFromPO(NodeElementPO theObj) {
		// Reads back on the scale-4 grid only: 1.0 gives 80.
		int x = Math.round(theObj.getX() * 400) / 5;
		int y = Math.round(theObj.getY() * 400) / 5;
		return new Node(x, y);
	}

}
