/*
 * Turns mouse, wheel and key events on a drawing zone into edits of the current sketch, delegating
 * each change to the GUI manager's model manager. Positions are converted to sketch coordinates by
 * dividing by the sketch scale, and drags, moves and placements snap to steps of 8 units. Shared
 * state carries gestures across events: mousePressed records the reference points and any grabbed
 * node, mouseDragged and mouseMoved consume them, and mouseReleased applies the select zone and
 * records undo edits for the accumulated moves. Adding mode lives in the draw zone's adding
 * element and adding node, which clicks, Enter and Escape advance or end.
 */
package gui;

import controller.edits.ChangeLocationEdit;
import controller.edits.ChangeNodeLocationEdit;

import gui.sketches.JDrawZone;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.Iterator;

import javax.swing.JScrollBar;

import model.ElementGroup;
import model.SelectZone;
import model.Sketch;
import model.elements.Element;
import model.elements.Node;
import model.elements.PolygonElement;
import model.elements.TextElement;

public class DrawingListener implements MouseListener, MouseMotionListener, MouseWheelListener, KeyListener {

	/**
	 * controlled is true while Ctrl or Meta is held and majed is true while Shift is held; they
	 * change key steps, click selection, drag panning and transforms.
	 */
	private boolean controlled, majed;
	private GUIManager manager;
	private JDrawZone drawZone;
	private Sketch sketch;

	/**
	 * mousePoint is the reference point in sketch coordinates that snapped moves are measured
	 * from, and zonePoint is the press point anchoring the select zone. movingElement and
	 * movingNode accumulate the offsets applied since the press, so one undo edit can be recorded
	 * on release.
	 */
	private Point mousePoint, zonePoint, movingElement, movingNode;
	/**
	 * The polygon node grabbed on press and dragged until release, or null.
	 */
	private Node selectedNode;

	public DrawingListener(JDrawZone drawZone) {
		this.mousePoint = new Point(0, 0);
		this.zonePoint = new Point(0, 0);
		this.movingElement = new Point(0, 0);
		this.movingNode = new Point(0, 0);
		this.setDrawZone(drawZone);
		this.setManager(drawZone.getManager());
		// The sketch is taken once, at construction; later changes of the current sketch reach
		// this listener only through setSketch.
		this.setSketch(manager.getModelManager().getCurrentSketch());
	}

	@Override
	public void keyTyped(KeyEvent event) {
		// Invoked when a key has been typed.
	}

	@Override
	public void keyPressed(KeyEvent event) {
		if ((event.getKeyCode() == KeyEvent.VK_CONTROL) || (event.getKeyCode() == KeyEvent.VK_META)) {
			this.setControlled(true);
		} else if (event.getKeyCode() == KeyEvent.VK_SHIFT) {
			// S, O, N and T clear both modifier flags, so the next arrow, wheel or click event
			// behaves as if no modifier were held.
			this.setMajed(true);
		} else if ((event.getKeyCode() == KeyEvent.VK_S) || (event.getKeyCode() == KeyEvent.VK_O)
				|| (event.getKeyCode() == KeyEvent.VK_N) || (event.getKeyCode() == KeyEvent.VK_T)) {
			this.setControlled(false);
			this.setMajed(false);
		}
		// Step in sketch units for arrow moves: 8 by default, 40 with Shift, 1 with Ctrl; Shift
		// wins when both are held.
		int step = 8;
		if (majed) {
			step = 40;
		} else if (controlled) {
			step = 1;
		}
		if (event.getKeyCode() == KeyEvent.VK_RIGHT) {
			manager.getModelManager().doMoveRight(step);
		} else if (event.getKeyCode() == KeyEvent.VK_LEFT) {
			manager.getModelManager().doMoveLeft(step);
		} else if (event.getKeyCode() == KeyEvent.VK_UP) {
			manager.getModelManager().doMoveUp(step);
		} else if (event.getKeyCode() == KeyEvent.VK_DOWN) {
			manager.getModelManager().doMoveDown(step);
		} else if (event.getKeyCode() == KeyEvent.VK_ADD) {
			if (hasSelectedElements()) {
				manager.getModelManager().doTransform(1, controlled, majed);
			} else {
				manager.getModelManager().doZoomIn();
			}
		} else if (event.getKeyCode() == KeyEvent.VK_SUBTRACT) {
			if (hasSelectedElements()) {
				manager.getModelManager().doTransform(-1, controlled, majed);
			} else {
				manager.getModelManager().doZoomOut();
			}
		} else if (event.getKeyCode() == KeyEvent.VK_ENTER) {
			// Enter ends node adding: the node following the cursor is dropped from adding mode
			// and doAddNode receives null.
			if (isAddingNode()) {
				this.setAddingNode(null);
				this.getDrawZone().setAddingElement(null);
				this.getManager().getModelManager().doAddNode(null);
			}
			this.getDrawZone().repaint();
		} else if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
			this.clearAddingMode();
		}
	}

	@Override
	public void keyReleased(KeyEvent event) {
		if ((event.getKeyCode() == KeyEvent.VK_CONTROL) || (event.getKeyCode() == KeyEvent.VK_META)) {
			this.setControlled(false);
		} else if (event.getKeyCode() == KeyEvent.VK_SHIFT) {
			this.setMajed(false);
		}
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		// Scrolling transforms the selection only if the model allows it and the first selected
		// element is not a polygon; otherwise the view scrolls by the wheel rotation.
		if ((hasSelectedElements()) && (scrollableSelection()) && (!selectedElementIsPolygon())) {
			int sens = 0;
			// Negative rotation gives -1; zero or positive rotation gives +1.
			if (e.getWheelRotation() < 0) {
				sens = -1;
			} else {
				sens = 1;
			}
			manager.getModelManager().doTransform(sens, controlled, majed);
		} else {
			manager.scrollView(e.getWheelRotation());
		}
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if (this.hasSelectedElements()) {
			// Offset from the reference point in sketch units, after dividing by scale and
			// rounding.
			int dx = (int) Math.round((double) e.getX() / sketch.getScale()) - mousePoint.x;
			int dy = (int) Math.round((double) e.getY() / sketch.getScale()) - mousePoint.y;
			this.getDrawZone().setCursor(new Cursor(Cursor.MOVE_CURSOR));
			if (hasSelectedNode()) {
				this.selectedNode.setCurrentStyle(Node.GRABBED);
				// Nothing moves until the offset reaches 8 on one axis. The move is dx / 8 in
				// integer division, times 8, so it truncates toward zero: dx 19 gives 16 and dx
				// -13 gives -8.
				if ((Math.abs(dx) >= 8) || (Math.abs(dy) >= 8)) {
					int moveX = 8 * (int) Math.floor(dx / 8);
					int moveY = 8 * (int) Math.floor(dy / 8);
					this.moveSelectedNode(moveX, moveY);
					// This equals the old mousePoint plus moveX, so the unmoved remainder is kept:
					// from mousePoint.x 100 with the mouse at 119, the node moves 16 and
					// mousePoint.x becomes 116.
					mousePoint.x = (int) Math.round((double) e.getX() / sketch.getScale()) - dx + moveX;
					mousePoint.y = (int) Math.round((double) e.getY() / sketch.getScale()) - dy + moveY;
					this.movingNode.x += moveX;
					this.movingNode.y += moveY;
					this.getManager().scrollOnDrag(e.getPoint());
				}
			} else {
				if ((Math.abs(dx) >= 8) || (Math.abs(dy) >= 8)) {
					int moveX = 8 * (int) Math.floor(dx / 8);
					int moveY = 8 * (int) Math.floor(dy / 8);
					this.moveSelectedElements(moveX, moveY);
					mousePoint.x = (int) Math.round((double) e.getX() / sketch.getScale()) - dx + moveX;
					mousePoint.y = (int) Math.round((double) e.getY() / sketch.getScale()) - dy + moveY;
					this.movingElement.x += moveX;
					this.movingElement.y += moveY;
					this.getManager().scrollOnDrag(e.getPoint());
				}
			}
		} else if (!this.isAddingElement()) {
			// Ctrl-drag on empty space pans the view by shifting both scroll bars by the offset
			// from the press point; mousePoint is not updated here.
			if (controlled) {
				this.getDrawZone().setCursor(new Cursor(Cursor.MOVE_CURSOR));
				int moveX = (int) Math.round((double) e.getX() / sketch.getScale()) - mousePoint.x;
				int moveY = (int) Math.round((double) e.getY() / sketch.getScale()) - mousePoint.y;
				JScrollBar hScrollBar = this.getManager().getMainFrame().getSketchViews().currentSketch().getScrollPane().getHorizontalScrollBar();
				hScrollBar.setValue(hScrollBar.getValue() - moveX);
				JScrollBar vScrollBar = this.getManager().getMainFrame().getSketchViews().currentSketch().getScrollPane().getVerticalScrollBar();
				vScrollBar.setValue(vScrollBar.getValue() - moveY);
			} else {
				int mouseX = (int) Math.round((double) e.getX() / sketch.getScale());
				int mouseY = (int) Math.round((double) e.getY() / sketch.getScale());
				SelectZone selectZone = this.getSelectZone();
				// The select zone spans from the press point to the current point, whichever is
				// smaller as origin: a press at 50 and mouse at 30 give x 30 and width 20.
				if (mouseX < zonePoint.x) {
					selectZone.x = mouseX;
				} else {
					selectZone.x = zonePoint.x;
				}
				if (mouseY < zonePoint.y) {
					selectZone.y = mouseY;
				} else {
					selectZone.y = zonePoint.y;
				}
				selectZone.width = Math.abs(mouseX - zonePoint.x);
				selectZone.height = Math.abs(mouseY - zonePoint.y);
				this.getDrawZone().repaint();
				this.getManager().scrollOnDrag(e.getPoint());
			}
		}
	}

	@Override
	public void mouseMoved(MouseEvent event) {
		// While adding, the ghost element, or the polygon's trailing node, follows the cursor in
		// the same snapped steps used by dragging.
		if (this.isAddingElement()) {
			Element addingElement = this.getDrawZone().getAddingElement();
			int dx = (int) Math.round((double) event.getX() / sketch.getScale()) - mousePoint.x;
			int dy = (int) Math.round((double) event.getY() / sketch.getScale()) - mousePoint.y;
			if ((Math.abs(dx) >= 8) || (Math.abs(dy) >= 8)) {
				int moveX = 8 * (int) Math.floor(dx / 8);
				int moveY = 8 * (int) Math.floor(dy / 8);
				if (isAddingNode()) {
					this.getAddingNode().setLocation(new Point(moveX + getAddingNode().x, moveY + getAddingNode().y));
					PolygonElement el = (PolygonElement) addingElement;
					// Moving the node also updates the distance the polygon stores for it,
					// computed by getArroundDistance.
					el.setDist(this.getAddingNode(), el.getArroundDistance(this.getAddingNode()));
				} else {
					addingElement.setLocation(moveX + addingElement.x, moveY + addingElement.y);
				}
				mousePoint.x = (int) Math.round((double) event.getX() / sketch.getScale()) - dx + moveX;
				mousePoint.y = (int) Math.round((double) event.getY() / sketch.getScale()) - dy + moveY;
				this.getDrawZone().repaint();
				// A polygon still being placed does not auto-scroll; once its nodes are being
				// added, it does.
				if ((!(addingElement instanceof PolygonElement)) || (this.isAddingNode())) {
					this.getManager().scrollOnDrag(event.getPoint());
				}
			}
		} else if (this.mouseOnNode(event)) {
			this.getDrawZone().setCursor(new Cursor(Cursor.HAND_CURSOR));
			// Hover highlights the node under the cursor with style HOVERED. Otherwise all nodes of
			// the single selected polygon go back to style NORMAL.
			Node node = this.targetNode((PolygonElement) sketch.getFirstSelectedElement(), event);
			node.setCurrentStyle(Node.HOVERED);
			this.getDrawZone().repaint();
		} else {
			this.getDrawZone().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			if ((this.onlyOneSelected()) && (this.selectedElementIsPolygon())) {
				PolygonElement polygon = (PolygonElement) sketch.getFirstSelectedElement();
				Iterator<Node> i = polygon.getNodes().iterator();
				while (i.hasNext()) {
					i.next().setCurrentStyle(Node.NORMAL);
				}
				this.getDrawZone().repaint();
			}
		}
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		if (this.isAddingElement()) {
			Element addingElement = this.getDrawZone().getAddingElement();
			// In node adding, a single click fixes the trailing node and starts a new copy at the
			// same point; a multi-click removes the trailing node, leaves adding mode and selects
			// the polygon. A double click arrives first as a click count of 1, so it adds a node
			// before the trailing one is removed.
			if (isAddingNode()) {
				PolygonElement el = (PolygonElement) addingElement;
				if (this.oneClick(event)) {
					this.setAddingNode(new Node(this.getAddingNode()));
					this.getManager().getModelManager().doAddNode(this.getAddingNode());
				} else {
					el.removeLastNode();
					this.resetAddingMode();
					this.selectOne(addingElement);
				}
				this.getManager().getModelManager().drawChanged();
			} else {
				// The placed element stops being a ghost and is added to the sketch.
				addingElement.setGhosted(false);
				this.getManager().getModelManager().doAddElement(addingElement);
				// With Ctrl held, a non-polygon is placed repeatedly: a clone becomes the new
				// ghost.
				if ((controlled) && (!(addingElement instanceof PolygonElement))) {
					this.getDrawZone().setAddingElement((Element) addingElement.clone());
					this.getDrawZone().getAddingElement().setGhosted(true);
				} else {
					if (addingElement instanceof PolygonElement) {
						PolygonElement el = (PolygonElement) addingElement;
						// A freshly placed polygon starts node adding with a copy of its first
						// node appended as the trailing node.
						this.setAddingNode(new Node(el.getNodes().get(0)));
						el.addNode(getAddingNode());
					} else {
						this.resetAddingMode();
					}
					this.selectOne(addingElement);
				}
			}
		} else {
			// mousePoint here is the point recorded by mousePressed.
			Element element = this.targetElement(mousePoint);
			if (mouseOnNode(event) == true) {
				if (this.oneClick(event)) {
					// A single right click on a node opens the node menu; a multi-click on a node
					// inserts a copy of it as a new trailing node.
					if (!leftClick(event)) {
						if (this.rightClick(event)) {
							this.showContextNodeMenu(event);
						}
					}
				} else if (this.multiClick(event)) {
					this.addingNewNode(event);
					this.getManager().getModelManager().drawChanged();
				}
			} else if (element != null) {
				// Ctrl clicks on elements do nothing here, because mousePressed already toggled
				// their selection.
				if (!controlled) {
					if (oneClick(event)) {
						if (leftClick(event)) {
							if (!element.isSelected()) {
								this.selectOne(element);
							}
						} else if (rightClick(event)) {
							if (!element.isSelected()) {
								this.selectOne(element);
							}
							this.showContextElementMenu(event);
						}
					} else if (multiClick(event)) {
						// A multi-click on a text element opens text editing.
						if (element instanceof TextElement) {
							this.getManager().getModelManager().doEditText();
						}
					}
				}
			} else {
				if (this.rightClick(event)) {
					this.showContextSketchMenu(event);
				}
			}
		}
	}

	@Override
	public void mousePressed(MouseEvent event) {
		// The press point in sketch coordinates becomes both the move reference and the select
		// zone anchor.
		mousePoint.x = zonePoint.x = (int) Math.round((double) event.getX() / sketch.getScale());
		mousePoint.y = zonePoint.y = (int) Math.round((double) event.getY() / sketch.getScale());
		if (this.leftClick(event) && !this.isAddingElement()) {
			Element element = this.targetElement(mousePoint);
			// A node of the single selected polygon takes priority over the elements under the
			// cursor.
			if ((this.onlyOneSelected()) && (this.selectedElementIsPolygon()) && (this.mouseOnNode(event) == true)) {
				this.selectedNode = this.targetNode((PolygonElement) sketch.getFirstSelectedElement(), event);
			} else if ((element != null) && (element.isLocked() == false)) {
				if (isControlled()) {
					if (element.isSelected()) {
						this.unselect(element);
					} else {
						this.select(element);
					}
				} else {
					// Pressing an already-selected element that is part of a multiple selection
					// keeps that selection, so it can be dragged as a whole.
					if ((!element.isSelected()) || (!this.hasSeveralSelectedElements())) {
						this.selectOne(element);
					}
				}
			} else {
				this.unselectAll();
			}
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (!this.isAddingElement()) {
			this.getDrawZone().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
		if (!this.getSelectZone().isEmpty()) {
			Iterator<Element> i = sketch.getElements().iterator();
			while (i.hasNext()) {
				Element element = i.next();
				// An element is toggled only if its rendering box lies inside the zone and, when
				// grouped, its whole group rectangle does too. Grouped elements that are already
				// selected stay selected.
				if ((this.getSelectZone().contains(element.getRenderingBox()))
						&& ((!element.isGrouped()) || (element.isGrouped()
								&& (this.getSelectZone().contains(sketch.getGroups().get(element.getGroup()).getRectangle()))))) {
					if (element.isSelected()) {
						if (!element.isGrouped()) {
							this.unselect(element);
						}
					} else {
						this.select(element);
					}
				}
			}
			this.getSelectZone().setSize(0, 0);
			this.getDrawZone().repaint();
		}
		// A single undo edit records the total offset of the drag, then the accumulator is reset
		// for the next gesture.
		if ((movingElement.x != 0) || (movingElement.y != 0)) {
			this.getManager().getDirector()
					.addEdit(new ChangeLocationEdit(this.getManager().getModelManager(), movingElement));
			movingElement.x = 0;
			movingElement.y = 0;
		}
		if ((movingNode.x != 0) || (movingNode.y != 0)) {
			this.getManager().getDirector().addEdit(
					new ChangeNodeLocationEdit(this.getManager().getModelManager(), selectedNode, movingNode));
			movingNode.x = 0;
			movingNode.y = 0;
		}
		// The grabbed node is released at the end of every press-release gesture.
		if (selectedNode != null) {
			selectedNode = null;
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		Element addingElement = this.getDrawZone().getAddingElement();
		Node addingNode = this.getDrawZone().getAddingNode();
		// On entering the zone, a ghost element that is not in node adding jumps to the cursor's
		// grid cell, shifted by getDX minus getAddDx: mousePoint.x 45 gives grid x 40 before that
		// shift.
		if ((addingElement != null) && (addingNode == null)) {
			mousePoint.x = (int) Math.round((double) e.getX() / sketch.getScale());
			mousePoint.y = (int) Math.round((double) e.getY() / sketch.getScale());
			int x = 8 * (int) Math.floor(mousePoint.x / 8) + addingElement.getDX()
					- addingElement.getAddDx();
			int y = 8 * (int) Math.floor(mousePoint.y / 8) + addingElement.getDY()
					- addingElement.getAddDy();
			addingElement.setLocation(x, y);
		}
	}

	@Override
	public void mouseExited(MouseEvent e) {
		// Invoked when the mouse exits a component.
	}

	/**
	 * The element menu is bound to the current selection and its first element before being shown
	 * at the event.
	 */
	public void showContextElementMenu(MouseEvent event) {
		Element element = sketch.getFirstSelectedElement();
		ElementGroup elements = sketch.getSelectedElements();
		this.getManager().bindContextElementMenu(elements, element);
		this.getManager().showContextElementMenu(this.getDrawZone(), event);
	}

	public void showContextNodeMenu(MouseEvent event) {
		PolygonElement polygon = (PolygonElement) sketch.getFirstSelectedElement();
		Node node = this.targetNode(polygon, event);
		this.getManager().bindContextNodeMenu(polygon, node, event);
		this.getManager().showContextNodeMenu(this.getDrawZone(), event);
	}

	public void showContextSketchMenu(MouseEvent event) {
		this.getManager().showContextSketchMenu(this.getDrawZone(), event.getPoint());
	}

	public void moveSelectedElements(int x, int y) {
		this.getManager().getModelManager().doMove(x, y);
	}

	private void moveSelectedNode(int x, int y) {
		this.getManager().getModelManager().doMoveNode(this.selectedNode, x, y);
	}

	public void unselectAll() {
		this.getManager().getModelManager().unselectAll(true);
	}

	public void select(Element element) {
		this.getManager().getModelManager().select(element);
	}

	public void selectOne(Element element) {
		this.getManager().getModelManager().selectOne(element);
	}

	public void unselect(Element element) {
		this.getManager().getModelManager().unselect(element);
	}

	/**
	 * Collects every element containing the point and returns the last of them in the sketch's
	 * element order.
	 */
	private Element targetElement(Point point) {
		ElementGroup group = new ElementGroup();
		Iterator<Element> i = sketch.getElements().iterator();
		while (i.hasNext()) {
			Element element = i.next();
			if (element.contains(point))
				group.add(element);
		}
		return group.lastElement();
	}

	/**
	 * True only when exactly one element is selected, it is a polygon, and some node's rectangle
	 * contains the cursor.
	 */
	private boolean mouseOnNode(MouseEvent event) {
		return ((this.onlyOneSelected()) && (sketch.getFirstSelectedElement().isPolygon()))
				&& (this.targetNode((PolygonElement) sketch.getFirstSelectedElement(), event) != null);
	}

	/**
	 * Makes the selected polygon the adding element and appends a copy of the clicked node as the
	 * trailing node, which mouseMoved then moves with the cursor.
	 */
	public void addingNewNode(MouseEvent event) {
		PolygonElement polygon = (PolygonElement) sketch.getFirstSelectedElement();
		this.getDrawZone().setAddingElement(polygon);
		this.setAddingNode(new Node(this.targetNode(polygon, event)));
		polygon.addNode(this.getAddingNode());
	}

	/**
	 * Returns the first node, in list order, whose rectangle contains the scaled cursor point, or
	 * null if none does.
	 */
	public Node targetNode(PolygonElement element, MouseEvent event) {
		Point mousePoint = new Point();
		mousePoint.x = (int) Math.round(event.getX() / sketch.getScale());
		mousePoint.y = (int) Math.round(event.getY() / sketch.getScale());
		Iterator i = element.getNodes().iterator();
		while (i.hasNext()) {
			Node node = (Node) i.next();
			if (node.getRectangle().contains(mousePoint))
				return node;
		}
		return null;
	}

	public boolean onlyOneSelected() {
		return this.getManager().getModelManager().hasOnlyOneSelectedElement();
	}

	private boolean hasSelectedElements() {
		return this.getManager().getModelManager().hasSelectedElements();
	}

	private boolean hasSeveralSelectedElements() {
		return this.getManager().getModelManager().hasSeveralSelectedElements();
	}

	private boolean scrollableSelection() {
		return this.getManager().getModelManager().scrollableSelection();
	}

	private boolean selectedElementIsPolygon() {
		Element element = this.getManager().getModelManager().getCurrentSketch().getFirstSelectedElement();
		return (element instanceof PolygonElement);
	}

	/**
	 * True between a press on a node and the following release.
	 */
	private boolean hasSelectedNode() {
		if (selectedNode != null) {
			return true;
		} else
			return false;
	}

	/**
	 * Leaves adding mode without touching the sketch and restores the default cursor.
	 */
	private void resetAddingMode() {
		this.setAddingNode(null);
		this.getDrawZone().setAddingElement(null);
		this.getDrawZone().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Escape path: the trailing node of a polygon in progress is removed first, then adding mode
	 * ends and the whole selection is cleared.
	 */
	public void clearAddingMode() {
		if (isAddingNode()) {
			PolygonElement polygon = (PolygonElement) this.getDrawZone().getAddingElement();
			polygon.removeLastNode();
			this.setAddingNode(null);
			this.getDrawZone().setAddingElement(null);
		}
		if (isAddingElement()) {
			this.resetAddingMode();
		}
		this.unselectAll();
	}

	/**
	 * Adding mode is defined solely by the draw zone holding an adding element.
	 */
	private boolean isAddingElement() {
		if (this.getDrawZone().getAddingElement() != null) {
			return true;
		} else
			return false;
	}

	/**
	 * The adding node is stored in the draw zone, not in this listener.
	 */
	private boolean isAddingNode() {
		if (this.getAddingNode() != null) {
			return true;
		} else
			return false;
	}

	private void setAddingNode(Node aNode) {
		this.getDrawZone().setAddingNode(aNode);
	}

	private Node getAddingNode() {
		return this.getDrawZone().getAddingNode();
	}

	/**
	 * Click counts come from AWT; a double click first delivers a count of 1, then a count of 2.
	 */
	private boolean oneClick(MouseEvent e) {
		if (e.getClickCount() == 1) {
			return true;
		} else
			return false;
	}

	private boolean multiClick(MouseEvent e) {
		if (e.getClickCount() > 1) {
			return true;
		} else
			return false;
	}

	/**
	 * BUTTON1 is taken as the left button and BUTTON3 as the right button.
	 */
	private boolean leftClick(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			return true;
		} else
			return false;
	}

	private boolean rightClick(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON3) {
			return true;
		} else
			return false;
	}

	/**
	 * The select zone belongs to the draw zone; an empty zone means no rubber band is active.
	 */
	private SelectZone getSelectZone() {
		return this.getDrawZone().getSelectZone();
	}

	/**
	 * Set by Shift press and release and cleared by the S, O, N and T keys.
	 */
	public void setMajed(boolean majed) {
		this.majed = majed;
	}

	public boolean isMajed() {
		return majed;
	}

	/**
	 * Set by Ctrl or Meta press and release and cleared by the S, O, N and T keys.
	 */
	public void setControlled(boolean controlled) {
		this.controlled = controlled;
	}

	public boolean isControlled() {
		return controlled;
	}

	public void setManager(GUIManager manager) {
		this.manager = manager;
	}

	public GUIManager getManager() {
		return manager;
	}

	public Sketch getSketch() {
		return sketch;
	}

	/**
	 * Replaces the sketch used for scale, hit tests and selection; the model manager's current
	 * sketch is not changed.
	 */
	public void setSketch(Sketch sketch) {
		this.sketch = sketch;
	}

	public void setDrawZone(JDrawZone drawZone) {
		this.drawZone = drawZone;
	}

	public JDrawZone getDrawZone() {
		return drawZone;
	}

	public Node getSelectedNode() {
		return selectedNode;
	}

	/**
	 * Setting a node here makes the next drag move it and the next release record its move.
	 */
	public void setSelectedNode(Node selectedNode) {
		this.selectedNode = selectedNode;
	}

}
