/*
 * Converts a polygon element to and from its persisted form, copying colours as hex strings, the
 * lock flag, an arrow mode as text, an optional group and the node list. Nodes go through a
 * NodeWrapper in each direction; save passes 4 to it, and load sets the polygon's last scale to 4
 * before the nodes are added. Load ends with computeSize once every node is in place.
 */
package persistent.wrappers;

import common.ClpBundleKeys;
import common.ColorUtils;

import java.util.ArrayList;
import java.util.List;

import model.ModelManager;
import model.elements.Element;
import model.elements.Node;
import model.elements.PolygonElement;

import persistent.elements.ElementPO;
import persistent.elements.NodeElementPO;
import persistent.elements.PolygonElementPO;

public class PolygonWrapper extends ElementWrapper {
	
	@Override
	public PolygonElementPO wrapToPO(Element theObj) {
		PolygonElement polygon = (PolygonElement)theObj;
		PolygonElementPO polygonPO = new PolygonElementPO();
		polygonPO.setFill(ColorUtils.toHexString(polygon.getFillColor()));
		polygonPO.setStroke(ColorUtils.toHexString(polygon.getBorderColor()));
		polygonPO.setLocked(polygon.isLocked());
		// Arrow codes map to the words end, start and both; any other code, including NO_ARROW, is
		// saved as none.
		String arrows;
		switch (polygon.getArrow()) {
		case PolygonElement.END_ARROW:
			arrows = "end";
			break;
		case PolygonElement.START_ARROW:
			arrows = "start";
			break;
		case PolygonElement.BOTH_ARROW:
			arrows = "both";
			break;
		default:
			arrows = "none";
			break;
		}
		polygonPO.setArrows(arrows);
		// Group 0 is written as null so an ungrouped polygon stores no group; load turns null back
		// into 0.
		polygonPO.setGroup(theObj.getGroup() == 0 ? null : Integer.valueOf(theObj.getGroup()));
		List<NodeElementPO> nodesPO = new ArrayList<>();
		NodeWrapper nodeWrapper = new NodeWrapper();
		for (Node node : polygon.getNodes()){
			nodesPO.add(nodeWrapper.wrapToPO(node, 4));
		}
		polygonPO.setNodes(nodesPO);
		return polygonPO;
	}
	
	@Override
	public PolygonElement wrapFromPO(ElementPO theObj, ModelManager manager) {
		PolygonElement polygon = new PolygonElement(0, 0, manager);
		PolygonElementPO polygonPO = (PolygonElementPO)theObj;
		polygon.setName(ClpBundleKeys.ELEMENT_POLYGON_LABEL);
		polygon.setLastScale(4);
		polygon.setBorderColor(ColorUtils.fromHexString(polygonPO.getStroke()));
		// The polygon counts as filled only when the stored fill colour is visible, and only then
		// is that colour applied below.
		polygon.setFilled(ColorUtils.isVisibleColor(ColorUtils.fromHexString(polygonPO.getFill())));
		polygon.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		if (polygon.isFilled()) {
			polygon.fill(ColorUtils.fromHexString(polygonPO.getFill()));
		}
		polygon.setLocked(polygonPO.getLocked());
		// Anything but end, start or both, including a missing value, loads as NO_ARROW.
		int arrows = PolygonElement.NO_ARROW;
		if ("end".equals(polygonPO.getArrows())) {
			arrows = PolygonElement.END_ARROW;
		} else if ("start".equals(polygonPO.getArrows())) {
			arrows = PolygonElement.START_ARROW;
		} else if ("both".equals(polygonPO.getArrows())) {
			arrows = PolygonElement.BOTH_ARROW;
		}
		polygon.setArrow(arrows);				
		List<Node> nodes = new ArrayList<>();
		NodeWrapper nodeWrapper = new NodeWrapper();
		for (NodeElementPO nodePO : polygonPO.getNodes()){
			nodes.add(nodeWrapper.wrapFromPO(nodePO));
		}
		polygon.setNodes(nodes);
		polygon.computeSize();
		return polygon;
	}
}
