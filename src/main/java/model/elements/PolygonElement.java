package model.elements;

import common.AngleUtils;
import common.ClpBundleKeys;

import gui.tools.JSketchBar;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.IColorable;
import model.ModelManager;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.PolygonWrapper;

/**
 * Describes a single polygonal line with a color and a name.
 */
public class PolygonElement extends Element implements IColorable {

	private static final long serialVersionUID = 1L;
	
	/** There is no arrow on this polyline */
	public static final int NO_ARROW = 0;
	/** There is an arrow at the ending point (xn, xm) */
	public static final int END_ARROW = 1;
	/** There is an arrow at the starting point (x1, y1) */
	public static final int START_ARROW = 2;
	/** There are two arrows */
	public static final int BOTH_ARROW = 3;
	
	/**
	 * Table of nodes (x1, y1), ..., (xn, yn). All this points are connected by a line.
	 */
	private List<Node> nodes = new ArrayList<Node>();
	/**
	 * Border color.
	 */
	private Color borderColor = new Color(0.2f, 0.2f, 0.2f);
	/**
	 * Fill color.
	 */
	private Color fillColor =  new Color(1.0f, 1.0f, 1.0f, 0f);
	/**
	 * Indicates whether this element is filled or not.
	 */
	private boolean filled = false;
	/**
	 * Indicates whether lengths of sides are displayed or not.
	 */
	private boolean distanced = false;
	/**
	 * Indicates whether angles are displayed or not.
	 */
	private boolean angled = false;
	/**
	 * This is a reference to two lengths (each side of a node) to display when distanced is true
	 */
	private double[] dist;
	/**
	 * This is a reference to the node around which the lengths are displayed when distanced is true
	 */
	private Node distancedNode;
	private int lastScale;
	private int arrow = NO_ARROW;
	
	
	/**
	 * Creates a new polyline with name {@link ClpBundleKeys#ELEMENT_POLYGON_LABEL} starting a (x0, y0) with a color. The label "Polygon" is localized.
	 * @param x0 x0 coordinate of the starting point
	 * @param y0 y0 coordinate of the starting point
	 */
	public PolygonElement(int x0, int y0, ModelManager manager){
		super(ClpBundleKeys.ELEMENT_POLYGON_LABEL, x0, y0, manager);
		// With a scale of 4, updateNodesLocation keeps each coordinate at its scale and only
		// truncates it to a multiple of 4.
		setLastScale(4);
		addNode(x0, y0);
		setAddDx(2);
		setAddDy(2);
	}
	
	
	/**
	 * Copy constructor.
	 * Creates a new element which is strictly the same than e (except the name)
	 * @param e the element to clone.
	 */
	@SuppressWarnings("unchecked")
	public PolygonElement(PolygonElement e) {
		this(e.x, e.y, e.manager);
		// The delegated constructor already added a node at (e.x, e.y). Dropping it makes the copy
		// hold exactly the nodes of e.
		this.getNodes().clear();
		for(Iterator<Node> i = e.getNodes().iterator(); i.hasNext(); ) {
			// Each node is a new object, so moving a node of the copy leaves e unchanged.
			addNode(new Node(i.next()));
		}
		this.setSelected(e.isSelected());
		this.setGroup(e.getGroup());
		this.setLocked(e.isLocked());
		this.filled = e.isFilled();
		// The colors are shared with e, and java.awt.Color is immutable.
		this.borderColor = e.getBorderColor();
		this.fillColor = e.getFillColor();
		this.arrow = e.getArrow();
	}
	
	/**
	 * Add a node to the list of nodes.
	 * @param x x coordinate of the new node
	 * @param y y coordinate of the new node
	 */
	public void addNode(int x, int y) {
		addNode(new Node(x, y));
	}
	
	/**
	 * Add a node to the list of nodes.
	 * @param node the node to add
	 */
	public void addNode(Node node) {
		nodes.add(node);
		// Keeps x, y, width and height around the nodes. addNode with an index does not do this,
		// but draw recomputes the bounds on every paint.
		computeSize();
	}
	
	/**
	 * Add a node to the list of nodes to a specific index
	 * @param node the node to add
	 * @param index index where to add
	 */
	public void addNode(Node node, int index) {
		nodes.add(index, node);
	}
	
	/**
	 * Remove the last point.
	 */
	public void removeLastNode() {
		// keep at least two nodes for a connector
		int n = nodes.size();
		if(n > 2) {
			nodes.remove(n - 1);
		}
	}
	
	/**
	 * Remove a specific node.
	 * @param node to remove
	 */
	public void removeNode(Node node) {
		nodes.remove(node);
	}
	
	/**
	 * Indicate that the nodes are no more visible
	 */
	public void hideNodes() {
		for(Iterator<Node> i = nodes.iterator(); i.hasNext(); ) {
			i.next().setCurrentStyle(Node.HIDDEN);
		}
	}
	
	public void moveDown(int dy) {
		super.moveDown(dy);
		updateNodesLocation();
	}
	
	
	public void moveLeft(int dx) {
		super.moveLeft(dx);
		updateNodesLocation();
	}
	
	
	public void moveRight(int dx) {
		super.moveRight(dx);
		updateNodesLocation();
	}
	
	
	public void moveUp(int dy) {
		super.moveUp(dy);
		updateNodesLocation();
	}
	
	public void setLocation(int x, int y) {
		super.setLocation(x, y);
		updateNodesLocation();
	}
	
	
	/**
	 * Upadtes the nodes' location according to the origin of the polygon
	 */
	public void updateNodesLocation() {
		// This offset puts the leftmost node 2 px right of the origin, matching the 2 px margin of
		// computeSize. Example: x = 50 after a move and a leftmost node at 40 give dx = 12, so
		// that node lands at 52.
		int dx = this.x - getMinNodeX() + 2;
		int dy = this.y - getMinNodeY() + 2;
		for(@SuppressWarnings("unchecked")
		Iterator<Node> i = nodes.iterator(); i.hasNext(); ) {
			Node n = i.next();
			// update node's location according to its scale
			n.x = (n.x / getLastScale()) * 4 + dx;
			n.y = (n.y / getLastScale()) * 4 + dy;
			n.updateRectangle();
		}
		// Coordinates are now at scale 4, so later calls must not rescale them again.
		setLastScale(4);
	}
	
	/**
	 * Indicates whether a point belongs to this polyline or not.
	 * @param p point to check
	 * @return <code>true</code> if p is on the polyline.
	 */
	public boolean contains(Point p) {
		// check if p is a point of the line's polygon (if the polygon is filled)
		if(filled && nodes.size() != 2) {
			// A filled polygon with three or more nodes is tested by its interior. A filled one
			// with zero or one node falls back to the superclass test.
			if(filled && nodes.size() > 2) {
				Polygon shape = new Polygon();
				for (Iterator<Node> i = nodes.iterator(); i.hasNext();) {
					Node node = i.next();
					shape.addPoint(node.x, node.y);
				}
				return shape.contains(p);
			}
			else {
				return super.contains(p);
			}
		}
		// otherwise check if p is close to a point of a segment
		else {
			// When unfilled, or filled with exactly two nodes, p matches if it is near any
			// segment. With fewer than two nodes no segment is tested and the result is false.
			Node A, B;
			
			// check all segments
			for(int i = 1; i < nodes.size(); i++) {
				A = nodes.get(i - 1);
				B = nodes.get(i);
				
				// distance |A p|
				double dAP = Math.sqrt(Math.pow(p.y - A.y, 2) + Math.pow(p.x - A.x, 2));
				// distance |B p|
				double dBP = Math.sqrt(Math.pow(p.y - B.y, 2) + Math.pow(p.x - B.x, 2));
				// normal distance if p was exactly on the segment
				double dAB = Math.sqrt(Math.pow(B.y - A.y, 2) + Math.pow(B.x - A.x, 2));
				// max distance when p is out of the segment but on the line	
				int r = 16;			
				// p must lie inside the ellipse with foci A and B and half minor axis r. So p may
				// be up to 16 px off the middle of the segment, and less near and beyond its ends.
				// Example: dAB = 30 gives a limit of sqrt(900 + 1024) ≈ 43.9, so p may extend
				// about 6.9 px past an end.
				if(dAP + dBP <= Math.sqrt((4 *r*r + dAB * dAB))) {
					return true;
				}
			}
			return false;
		}
	}
	
	/**
	 * Draw this polyline at the graphics context g.
	 * @param g graphics context
	 */
	public void draw(Graphics2D g) {
		// draw the nodes
		int n = nodes.size();
		int[] xPoints = new int[n];
		int[] yPoints = new int[n];
				
		for(int i = 0; i < n; i++) {
			xPoints[i] = nodes.get(i).x;
			yPoints[i] = nodes.get(i).y;
		}
		
		if(filled) {
			g.setColor(fillColor);
			// fillPolygon closes the shape from the last node back to the first, while the border
			// below stays open.
			g.fillPolygon(xPoints, yPoints, nodes.size());
		}
		g.setColor(borderColor);
		if(nodes.size() >= 2) {
			for(int i = 1; i < nodes.size(); i++) {
				g.drawLine(nodes.get(i - 1).x, nodes.get(i - 1).y, nodes.get(i).x, nodes.get(i).y);
				
				// The start arrow points from the second node to the first. With two nodes, the
				// same segment also takes the end arrow.
				if(i == 1 && (arrow == START_ARROW || arrow == BOTH_ARROW)) {
					Point A = nodes.get(i);
					Point B = nodes.get(i - 1);
					g.fill(generateArrow(A, B));
				}
				if(i == nodes.size() - 1 && (arrow == END_ARROW || arrow == BOTH_ARROW)) {
					Point A = nodes.get(i - 1);
					Point B = nodes.get(i);
					g.fill(generateArrow(A, B));
				}
			}
		}
		// Bounds are refreshed on each paint, which picks up node edits made through moveNode,
		// addNode with an index, or the live list from getNodes.
		computeSize();
		// Node handles are drawn only for a selected or ghosted element that is neither grouped
		// nor locked.
		if(!isGrouped() && !isLocked() && (selected || ghosted)) {
			for(Iterator<Node> i = nodes.iterator(); i.hasNext(); ) {
				i.next().draw(g);
			}
		}
		if(distanced) {
			printDistance(g);
		}
		if(angled) {
			printAngles(g);
		}
	}
	
	/**
	 * Draw an arrow form an absolute point using an angle and direction point dp.
	 * @param x The abscissa in the local point system
	 * @param y The ordinate in the local point system
	 * @param angle The angle of the rotation
	 * @param dp The origin point of the new abscissa and ordinate (ie &lt;0, 0&gt;)
	 * @return An arrow's point in the absolute point system
	 */
	private Point findAbsolutePoint(int x, int y, double angle, Point dp) {
		// Rotates (x, y) by angle and moves it to dp, so the local y axis becomes (sin angle, cos
		// angle).
		int X = (int) Math.round((x * Math.cos(angle) + y * Math.sin(angle))) + dp.x;
		int Y = (int) Math.round((y * Math.cos(angle) - x * Math.sin(angle))) + dp.y;
		
		return new Point(X, Y);
	}
	
	/**
	 * Return an arrow's polygon using two nodes
	 * @param reference Starting point of the arrow (tail)
	 * @param arrowed Ending point of the arrow (arrow)
	 * @return An arrow (a polygon)
	 */
	private Polygon generateArrow(Point reference, Point arrowed) {
		// angle is chosen so that (sin angle, cos angle) points from reference to arrowed.
		// Coincident points keep angle 0, which gives an arrow pointing down.
		double angle = 0;
		
		// Get the angle of rotation
		if (arrowed.y > reference.y) {
			if (arrowed.x > reference.x)
				angle = Math.atan((double) Math.abs(arrowed.x - reference.x) / Math.abs(arrowed.y - reference.y));
			else if (arrowed.x < reference.x)
				angle = -(Math.atan((double) Math.abs(arrowed.x - reference.x) / Math.abs(arrowed.y - reference.y)));
			else
				angle = 0;
		}
		else if (arrowed.y < reference.y) {
			if(arrowed.x > reference.x)
				angle = Math.PI/2 + Math.atan((double) Math.abs(arrowed.y - reference.y) / Math.abs(arrowed.x - reference.x));
			else if(arrowed.x < reference.x)
				angle = -Math.PI/2 - Math.atan((double) Math.abs(arrowed.y - reference.y) / Math.abs(arrowed.x - reference.x));
			else
				angle = Math.PI;
		}
		else if (arrowed.y == reference.y) {
			if (arrowed.x > reference.x)
				angle = Math.PI/2;
			else if(arrowed.x < reference.x)
				angle = 3 * Math.PI/2;
		}		
		
		// The tip is 1 px past arrowed, and the barbs are 9 px back and 5 px to each side.
		// Example: pointing right (angle PI/2) from arrowed (100, 50) gives tip (101, 50) and
		// barbs (91, 45) and (91, 55).
		Point tip = findAbsolutePoint(0, 1, angle, arrowed);
		Point right = findAbsolutePoint(5, -9, angle, arrowed);
		Point left = findAbsolutePoint(-5, -9, angle, arrowed);
		
		Polygon arrow = new Polygon();
		arrow.addPoint(tip.x, tip.y);
		arrow.addPoint(right.x, right.y);
		arrow.addPoint(left.x, left.y);
		
		return arrow;
	}
	
	/**
	 * Draws the lengths stored by setDist beside the sides around distancedNode, then clears
	 * distanced, so the labels appear for one paint only. setDist must have been called first.
	 */
	public void printDistance(Graphics2D g) {
		g.setColor(Color.BLACK);
		
		// Font size shrinks as the sketch scale grows: scale 2 gives 5, and scale 0.5 gives 20.
		int fontSize = (int) Math.round(10.0 / this.manager.getCurrentSketch().getScale());
		g.setFont(new Font("SansSerif", Font.PLAIN, fontSize));
		
		// getArroundDistance returns 0 for the missing side of an end node, so no neighbour is
		// looked up for it. Each label sits 6 px up and right of its side's midpoint.
		if(this.dist[0] != 0) {
			// Draw the first leg distance
			Node previousNode = this.getNode(getNodeIndex(this.distancedNode) - 1);
			
			int x = (previousNode.x + distancedNode.x) / 2;
			int y = (previousNode.y + distancedNode.y) / 2;
			
			g.drawString(this.dist[0] + " m", x + 6, y - 6);
		}
		
		if(this.dist[1] != 0) {
			// Draw the second leg distance
			Node nextNode = this.getNode(getNodeIndex(this.distancedNode) + 1);
			
			int x = (nextNode.x + distancedNode.x) / 2;
			int y = (nextNode.y + distancedNode.y) / 2;
			
			g.drawString(this.dist[1] + " m", x + 6, y - 6);
		}
		
		// Stop displaying distances
		distanced = false;
	}
	
	/**
	 * For each sloped side, shows its angle to the horizontal with a red arc, a label and a
	 * horizontal reference leg from the previous node.
	 */
	public void printAngles(Graphics2D g) {
		for(int i = 1; i < nodes.size(); i++) {
			Node currentNode = nodes.get(i);
			Node previousNode = nodes.get(i - 1);
			
			double dx = currentNode.x - previousNode.x;
			double dy = currentNode.y - previousNode.y;
			
			// Draw angle only if it is neither a horizontal nor a vertical segment
			if(currentNode.x != previousNode.x && currentNode.y != previousNode.y) {
				// Draw angle only if its legs are long enough
				if( Math.abs(dx) >= 80 || Math.abs(dy) >= 80 ) {
					// atan gives an angle in (-90°, 90°) whatever the direction of travel. dx is
					// never 0 here.
					double angle = Math.atan(dy/dx);			
					
					int posX = previousNode.x + (int) dx/2 + 8;
					int posY = previousNode.y + (int) Math.round(Math.tan(angle/2) * dx/2) + 4;
					
					// Draw arc and legend
					g.setColor(Color.RED);
					
					// Rounded to one decimal, so 26.5651° becomes 26.6. The arc below uses its
					// integer part.
					double printAngle = Math.round(AngleUtils.toDegree(angle) * 10.0) / 10.0;
					int fontSize = (int) Math.round(10.0 / this.manager.getCurrentSketch().getScale());
					g.setFont(new Font("Arial", Font.PLAIN, fontSize));
					g.drawString("\u03b1 = " + printAngle +"\u00b0", posX, posY);
					g.drawLine(previousNode.x, previousNode.y, currentNode.x, previousNode.y);
					
					// For non-negative coordinates, the arc's bounding square of side |dx| is
					// centred on the previous node, giving a radius of half the horizontal leg.
					int arcX = Math.abs(previousNode.x) - (int)Math.abs(dx/2);
					int arcY = Math.abs(previousNode.y) - (int)Math.abs(dx/2);
					int arcWidth = (int)Math.abs(dx);
					int arcHeight = (int)Math.abs(dx);
					
					// For a leftward side the arc start is turned by 180°, to the left of the
					// previous node.
					if(dx > 0)
						g.drawArc(arcX, arcY, arcWidth, arcHeight, -(int)printAngle, (int)printAngle);
					else
						g.drawArc(arcX, arcY, arcWidth, arcHeight, -(int)printAngle + 180, (int)printAngle);
				}
				
			}
		}
	}
	
	/**
	 * Increments positions for a selected node of the polyline
	 * @param node to increment
	 * @param moveX increment for x
	 * @param moveY increment for y
	 */
	public void moveNode(Node node, int moveX, int moveY) {
		// Bounds are not recomputed here; draw refreshes them.
		node.setLocation(new Point(node.x + moveX, node.y + moveY));
	}

	public String getLegend() {
		String legend = getName();
		legend += (isLocked() ? " [" + ClpBundleKeys.ELEMENT_POLYGON_LOCKED + "]" : "");
		return legend;
	}

// ___ GETTERS & SETTERS BEGIN ___
	public List<Node> getNodes() {
		// The live list is returned. Changes made through it reach the bounds only at the next
		// computeSize.
		return nodes;
	}
	public void setNodes(List<Node> nodes) {
		// The list is kept by reference, and the bounds are not recomputed.
		this.nodes = nodes;
	}
	@Override
	public Color getBorderColor() {
		return borderColor;
	}
	@Override
	public void setBorderColor(Color borderColor) {
		this.borderColor = borderColor;
	}
	
	/**
	 * Get the minimum abscissa of the nodes
	 * @return minX Minimum x
	 */
	public int getMinNodeX() {
		// With no nodes, or with every node at x >= 100000, the result is 100000.
		int minX = 100000;
		for(Iterator<Node> i = nodes.iterator(); i.hasNext(); ) {
			int x = i.next().x;
			if(x < minX) {
				minX = x;
			}
		}
		
		return minX;
	}
	
	/**
	 * Get the minimum ordinate of the nodes
	 * @return minY Minimum y
	 */
	public int getMinNodeY() {
		int minY = 100000;
		for(Iterator<Node> i = nodes.iterator(); i.hasNext(); ) {
			int y = i.next().y;
			if(y < minY) {
				minY = y;
			}
		}
		
		return minY;
	}
	
	/**
	 * Get the maximum abscissa of the nodes
	 * @return maxX Maximum x
	 */
	public int getMaxNodeX() {
		// Starts at 0, so an empty list or all-negative abscissas give 0.
		int maxX = 0;
		for(Iterator<Node> i = nodes.iterator(); i.hasNext(); ) {
			int x = i.next().x;
			if(x > maxX) {
				maxX = x;
			}
		}
		
		return maxX;
	}
	
	/**
	 * Get the maximum ordinate of the nodes
	 * @return maxY Maximum y
	 */
	public int getMaxNodeY() {
		// Starts at 0, so an empty list or all-negative ordinates give 0.
		int maxY = 0;
		for(Iterator<Node> i = nodes.iterator(); i.hasNext(); ) {
			int y = i.next().y;
			if(y > maxY) {
				maxY = y;
			}
		}
		
		return maxY;
	}

	public void fill(Color color) {
		if (color != null) {
			this.filled = true;
			this.fillColor = color;
		}
		else {
			unfill();
		}
	}

	public void unfill() {
		this.filled = false;
		// Transparent white marks "no fill". drawSketchTools compares against this exact value.
		this.fillColor = new Color(1.0f, 1.0f, 1.0f, 0f);
	}

	public Color getFillColor() {
		return this.fillColor;
	}

	public boolean isFilled() {
		return filled;
	}

	public void setFilled(boolean filled) {
		this.filled = filled;
	}
	/**
	 * Get the index of the node in the nodes list
	 * @param node Node to test
	 * @return index
	 */
	public int getNodeIndex(Node node) {
		return nodes.indexOf(node);
	}
	
	/**
	 * Get the node using its index in the nodes list
	 * @param index
	 * @return node to return
	 */
	public Node getNode(int index) {
		return nodes.get(index);
	}
	
	/**
	 * Calculate the distance between two points with cm accuracy (hundredths)
	 * Base iterator (A) = 8 dpi and iterator (B) = 1M rule at a scale of 1:100
	 * @param n1 node 1 of the segment to measure
	 * @param n2 node 2 of the segment to measure
	 * @return the distance between both points
	 */
	private double getDistance(Node n1, Node n2) {
		// Converts pixels to metres as length * 10 / 8 / 100, floored to hundredths. Example: 123
		// px gives 1.5375, shown as 1.53, and 800 px gives 10.0.
		return  Math.floor((Math.sqrt(Math.pow(n1.x - n2.x, 2) + Math.pow(n1.y - n2.y, 2)) * 10 / 8 / 100) * 100) / 100;	
	}

	/**
	 * Get the two segments to display around the node
	 * @param currentNode The node selected
	 * @return The length of the two segments
	 */
	public double[] getArroundDistance(Node currentNode) {
		// An end node pairs with itself for its missing side, so that entry is 0 and printDistance
		// skips it. A first node needs a second node to exist.
		Node previousNode = currentNode;
		Node nextNode = currentNode;
		
		double[] dist = new double[2];
		
		// Verify if it is the first node
		if(getNodeIndex(currentNode) == 0 && this.nodes.size() > 0) {
			// It is the first, get the only adjacent side
			if(this.nodes.size() > 0)
				nextNode = this.nodes.get(getNodeIndex(currentNode) + 1);
			}
		// Verify if it is the last node
		else if(getNodeIndex(currentNode) == this.nodes.size() - 1 && this.nodes.size() > 1) {
			// It is the last, get the only adjacent side
			previousNode = this.nodes.get(getNodeIndex(currentNode) - 1);
		}
		// Verify if there is at least 3 nodes
		else if(this.nodes.size() > 2){
			// It is a node (segment > 2), get the two adjacent sides
			previousNode = this.nodes.get(getNodeIndex(currentNode) - 1);
			nextNode = this.nodes.get(getNodeIndex(currentNode) + 1);
		}
		
		dist[0] = getDistance(previousNode, currentNode);
		dist[1] = getDistance(currentNode, nextNode);
		
		return dist;
	}
	
	/**
	 * Begin display of the lengths around a specific node
	 * @param node The node around which display the lengths
	 * @param dist The lengths to display
	 */
	public void setDist(Node node, double[] dist) {
		// The array is kept as given, and it is drawn on the next paint only.
		this.dist = dist;
		this.distanced = true;
		this.distancedNode = node;
	}

// ___ GETTERS & SETTERS END ___
	@Override
	public ElementWrapper getWrapperInstance() {
		return new PolygonWrapper();
	}

	@Override
	public void displayRotation(boolean active) {
		// For a polygon, rotation display means showing its side angles.
		this.setAngled(active);		
	}
	
	public void setLastScale(int lastScale) {
		this.lastScale = lastScale;
	}
	
	public int getLastScale() {
		return this.lastScale;
	}


	/**
	 * @param angled the angled to set
	 */
	public void setAngled(boolean angled) {
		this.angled = angled;
	}


	/**
	 * @return the angled
	 */
	public boolean isAngled() {
		return angled;
	}
	
	@Override
	public void drawSketchTools(JSketchBar controlBar) {
		controlBar.getLabelBorderColor().setVisible(true);
		controlBar.getLabelFillColor().setVisible(true);

		controlBar.getBorderColorCombo().setVisible(true);
		controlBar.getBorderColorCombo().setSelectedItem(this.getBorderColor());

		controlBar.getFillColorCombo().setVisible(true);
		// Transparent white is the no-fill value from unfill and the field default, and it selects
		// the first combo entry.
		if(this.getFillColor().equals(new Color(1.0f, 1.0f, 1.0f, 0f))) {
			controlBar.getFillColorCombo().setSelectedIndex(0);
		}
		else {
			controlBar.getFillColorCombo().setSelectedItem(this.getFillColor());
		}
		
		controlBar.getThirdSeparator().setVisible(true);
		controlBar.getLabelArrow().setVisible(true);
		controlBar.getArrowCombo().setVisible(true);
		// arrow is boxed to an Integer before the combo matches it.
		controlBar.getArrowCombo().setSelectedItem(this.arrow);
	}

	@Override
	public boolean isPolygon() {
		return true;
	}

	/* For a polygon, lock is possible or not */
	@Override
	public boolean isLockable() {
		return true;
	}

	@Override
	public void computeSize() {
		// Leaves a 2 px margin on each side. Example: nodes with x from 10 to 50 give x = 8 and
		// width = 44.
		x = getMinNodeX() - 2;
		y = getMinNodeY() - 2;
		width = getMaxNodeX() - getMinNodeX() + 4;
		height = getMaxNodeY() - getMinNodeY() + 4;
	}


	public int getArrow() {
		return arrow;
	}


	public void setArrow(int arrow) {
		this.arrow = arrow;
	}


	public String getBundleKey() {
		return ClpBundleKeys.ELEMENT_POLYGON_LABEL;
	}
}
