package gui.sketches;

import common.DrawingConstants;

import gui.DrawingListener;
import gui.GUIManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JPanel;

import model.ElementGroup;
import model.SelectZone;
import model.Sketch;
import model.elements.Element;
import model.elements.Node;

/**
 * It is in the center of the JSketchPanel.<br>
 * This component is the drawing zone of the sketch. It is listened by a
 * DrawingListener.<br>
 * This components is the one which draws all the components of the sketch. It
 * calls the draw() method of the sketch elements to get them drawn.
 * 
 * @see gui.DrawingListener
 * @see gui.sketches.JFootBar
 * @see gui.sketches.JTab
 */
public class JDrawZone extends JPanel {

	private static final long serialVersionUID = -8914701650974963739L;
	// Attributes
	private GUIManager manager;
	private Sketch sketch;
	private DrawingListener drawingListener;
	/**
	 * Paint accepts either null or an empty zone and draws nothing for both.
	 */
	private SelectZone selectZone = new SelectZone(0, 0);
	private Element addingElement = null;
	private Node addingNode = null;

	// Constructor --------------------------------------------------------- //
	public JDrawZone(GUIManager gui, Sketch sketch) {
		super();
		setBackground(Color.WHITE);
		// Retrieve the sketch instance
		this.setSketch(sketch);
		// Indicate the global manager
		this.setManager(gui);
		// Listen for mouse actions
		initDrawingListener();
	}

	// Others useful methods ------------------------------------------------ //

	/**
	 * DrawingListener creation and registration for mouse, wheel, motion and
	 * key events.
	 */
	public void initDrawingListener() {
		setDrawingListener(new DrawingListener(this));
		addMouseListener(getDrawingListener());
		addMouseWheelListener(getDrawingListener());
		addMouseMotionListener(getDrawingListener());
		addKeyListener(getDrawingListener());
	}

	/**
	 * Reset the DrawingListener: the current one is unregistered and a new one
	 * is created.
	 */
	public void resetDrawingListener() {
		// Unregister from all four sources before building the replacement, or the old listener
		// would keep receiving events alongside the new one.
		removeMouseListener(getDrawingListener());
		removeMouseWheelListener(getDrawingListener());
		removeMouseMotionListener(getDrawingListener());
		removeKeyListener(getDrawingListener());

		setDrawingListener(null);
		initDrawingListener();
	}

	// Overrided methods --------------------------------------------------- //

	/**
	 * This methods is called to refresh the drawing zone. It calls the draw
	 * method of the elements.
	 */
	@Override
	public void paint(Graphics g) {
		// The inherited paint is not called, so the UI delegate paints the background here.
		ui.update(g, this);
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Scaling first puts the grid, elements and selection in sketch units. At scale 2 the
		// 8-unit grid lands every 16 pixels.
		g2d.scale(getSketch().getScale(), getSketch().getScale());

		buildGrid(g2d);

		// Order sets stacking: elements, then the select zone, then the selection frame, then the
		// element being added on top.
		sketch.getElements().draw(g2d);

		if (selectZone != null && !selectZone.isEmpty()) {
			selectZone.draw(g2d);
		}

		if (manager.getModelManager().hasSelectedElements()) {
			drawSelection(g2d, sketch.getSelectedElements());
		}

		if (addingElement != null) {
			addingElement.draw(g2d);
		}

		revalidate();
	}

	// Others --------------------------------------------------------------- //
	private void buildGrid(Graphics2D g) {
		if (!getSketch().isGridded()) {
			return;
		}
		g.setColor(new Color(230, 230, 230));
		// Default grid size = 8
		int maxX = 10000, maxY = 10000;
		for (int i = 8; i < maxX; i += 8) {
			g.drawLine(i, 0, i, maxY);
			g.drawLine(0, i, maxX, i);
		}

		g.setColor(new Color(215, 215, 215));
		for (int i = 40; i < maxX; i += 40) {
			g.drawLine(i, 0, i, maxY);
			g.drawLine(0, i, maxX, i);
		}

		g.setColor(Color.LIGHT_GRAY);
		for (int i = 80; i < maxX; i += 80) {
			g.drawLine(i, 0, i, maxY);
			g.drawLine(0, i, maxX, i);
		}

	}

	private void drawSelection(Graphics2D g, ElementGroup elements) {
		g.setColor(new Color(255, 127, 42));
		if (manager.isRotationActive()) {
			g.setColor(DrawingConstants.ROTATION_COLOR);
		}
		// The frame sits 3 units outside the group on every side, hence +6 on width and height.
		g.drawRect(elements.getX() - 3, elements.getY() - 3, elements.getWidth() + 6, elements.getHeight() + 6);

		// The legend is drawn only when exactly one element is selected.
		if (!manager.getModelManager().hasOnlyOneSelectedElement()) {
			return;
		}

		Element e = sketch.getFirstSelectedElement();

		String legend = e.getLegend();
		if (manager.isRotationActive()) {
			legend = e.getRotationLegend();
		}

		Rectangle renderingBox = e.getRenderingBox();
		// Dividing by the scale keeps the legend about 10 pixels on screen. At scale 2 it is 5
		// units; at scale 3, 3.33 rounds to 3.
		int fontSize = (int) Math.round(10.0 / getSketch().getScale());

		g.setFont(new Font("SansSerif", Font.PLAIN, fontSize));
		g.drawString(legend, renderingBox.x - 3, renderingBox.y - 5);
	}

	// Getters / Setters --------------------------------------------------- //

	public void setManager(GUIManager manager) {
		this.manager = manager;
	}

	public GUIManager getManager() {
		return manager;
	}

	public void setSketch(Sketch sketch) {
		this.sketch = sketch;
	}

	public Sketch getSketch() {
		return sketch;
	}

	public void setDrawingListener(DrawingListener drawingListener) {
		this.drawingListener = drawingListener;
	}

	public DrawingListener getDrawingListener() {
		return drawingListener;
	}

	public void setSelectZone(SelectZone selectZone) {
		this.selectZone = selectZone;
	}

	public SelectZone getSelectZone() {
		return selectZone;
	}

	public void setAddingElement(Element componentInAdd) {
		this.addingElement = componentInAdd;
	}

	public Element getAddingElement() {
		return addingElement;
	}

	public void setAddingNode(Node nodeInAdd) {
		this.addingNode = nodeInAdd;
	}

	public Node getAddingNode() {
		return addingNode;
	}

}
