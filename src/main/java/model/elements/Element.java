package model.elements;

import common.AngleUtils;
import common.VariantNotFoundException;

import gui.tools.JSketchBar;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import model.ModelManager;
import model.library.Library;
import model.library.ListItem;
import model.library.Variant;

import persistent.wrappers.ElementWrapper;

/**
 * An element (meshing panel, tube, accessory, junk piece, etc.).
 * 
 */
public abstract class Element extends Rectangle {
	private static final long serialVersionUID = 54651651651651L;
	
	/** Box including rotation */
	private Rectangle renderingBox;
	private int elementCode = 0;
	/** True if selected */
	protected boolean selected = false;
	/** True if ghosted */
	protected boolean ghosted = false;
	/** True if locked */
	protected boolean locked = false;
	/** True if rotation legend is active */
	protected boolean rotationActive = false;
	/** Display name */
	protected String name;
	/** Relative abscissa */
	protected int dx = 0;
	/** Relative ordinate */
	protected int dy = 0;
	/** Selection rectangle relative abscissa */
	protected int addDx = 0;
	/** Selection rectangle relative ordinate */
	protected int addDy = 0;
	/** Angle with horizontal axes */
	protected double angle = 0.0;
	/** Model manager */
	protected ModelManager manager;
	/** 0 if not in a group, positive code else */
	protected int group = 0;
			
	/**
	 * Instantiates a new element (for a list item).
	 * 
	 * @param name display name
	 * @param x abscissa position
	 * @param y ordinate position
	 * @param manager source model manager
	 */
	protected Element(String name, int x, int y, ModelManager manager) {
		// dx and dy are still 0 here, so the position is stored as given.
		this.x = x + dx;
		this.y = y + dy;
		this.name = name;
		// Copied while width and height are still 0; updateRenderingBox refreshes it.
		renderingBox = new Rectangle(this);
		this.manager = manager;
	}
	
	protected Element(Class<? extends Element> type, int x, int y, ModelManager manager) {
		this.x = x + dx;
		this.y = y + dy;
		renderingBox = new Rectangle(this);
		this.manager = manager;
		// The name comes from the library entry registered for this class, or "Unknown" if there
		// is none.
		ListItem listItem = Library.getInstance().getListItems().get(type);
		if(listItem != null) {
			this.name = listItem.getName();
		}
		else {
			this.name = "Unknown";
		}
	}
	
	/**
	 * Sets the relative abscissa.
	 * 
	 * @param dx the new dx
	 */
	public void setDX(int dx) {
		// Unlike setDx, this also moves the element, and each call adds to x: two calls with 5
		// shift it by 10.
		this.dx = dx;
		this.x += dx;
	}
	
	public int getDX() {
		return dx;
	}
	
	public int getDY() {
		return dy;
	}

	/**
	 * Sets the relative ordinate.
	 * 
	 * @param dy the new dy
	 */
	public void setDY(int dy) {
		// Unlike setDy, this also moves y, cumulatively.
		this.dy = dy;
		this.y += dy;
	}
	
	/**
	 * Translates the element up (decrease y).
	 * 
	 * @param dy visual offset (in sketch units)
	 */
	public void moveUp(int dy) {
		// Moves apply only to a selected, unlocked element; otherwise they do nothing.
		if(isSelected() && !isLocked()) translate(0, -dy);
	}
	
	/**
	 * Translates the element down (increase y).
	 * 
	 * @param dy visual offset (in sketch units)
	 */
	public void moveDown(int dy) {
		if(isSelected() && !isLocked()) translate(0, dy);
	}
	
	/**
	 * Translates the element right (increase x).
	 * 
	 * @param dx visual offset (in sketch units)
	 */
	public void moveRight(int dx) {
		if(isSelected() && !isLocked()) translate(dx, 0);
	}
	
	/**
	 * Translates the element left (decrease x).
	 * 
	 * @param dx visual offset (in sketch units)
	 */
	public void moveLeft(int dx) {
		if(isSelected() && !isLocked()) translate(-dx, 0);
	}
	
	/**
	 * Rotates the element. Default : do nothing.
	 * 
	 * @param step rotation offset
	 */
	public void rotate(double step) {
		
	}
	
	/**
	 * Selects the element (draw rectangle around).
	 * 
	 * @param g graphics object
	 * @param dx horizontal margin of the selection rectangle
	 * @param dy vertical margin of the selection rectangle
	 */
	public void select(Graphics g, int dx, int dy) {
		// Marks the element selected as a side effect. The frame lies dx and dy outside each edge
		// and is not drawn for ghosted or grouped elements.
		setSelected(true);
		g.setColor(new Color(150,150,150));
		if(!ghosted && !isGrouped()) {
			g.drawRect(x - dx, y - dy, width + dx * 2, height + dy * 2);
		}
	}
	
	/**
	 * Draws an element.
	 * 
	 * @param g graphics object
	 */
	public abstract void draw(Graphics2D g);
	
	/**
	 * Gets the display name with details.
	 * 
	 * @return the legend
	 */
	public String getLegend() {
		return getBundleKey();
	}
	
	/**
	 * Gets the wrapper class instance.
	 * 
	 * @return the wrapper instance
	 */
	public abstract ElementWrapper getWrapperInstance();
	
	/**
	 * Draw sketch bar components.
	 *
	 * @param sketchBar the sketch bar to draw in
	 */
	public abstract void drawSketchTools(JSketchBar sketchBar);
	
	/* Variants */
	
	/**
	 * Finds a variant (linear research).
	 * 
	 * @param variant variant to find
	 * @param variants variants to search in
	 * @return linear index of searched variant
	 * @throws VariantNotFoundException if the variant is not found
	 */
	protected int findCurrentVariant(String variant, String[] variants)
		throws VariantNotFoundException {
		boolean found = false;
		for(int i = 0; i < variants.length; i++) {
			// Returns the first equal entry; a null variant matches nothing and throws.
			if(found = variants[i].equals(variant)) {
				return i;
			}
		}
		if(!found) throw new VariantNotFoundException(variant, getClass().getName());
		return -1;
	}
	
	protected int findCurrentVariant(Variant variant, Variant[] variants)
			throws VariantNotFoundException {
			boolean found = false;
			for(int i = 0; i < variants.length; i++) {
				if(found = variants[i].equals(variant)) {
					return i;
				}
			}
			if(!found) throw new VariantNotFoundException(variant.toString(), getClass().getName());
			return -1;
	}
	
	/**
	 * Checks if is grouped.
	 * 
	 * @return true, if the element belongs to a group
	 */
	public boolean isGrouped() {
		// Negative codes count as not grouped.
		return group > 0;
	}
	
	/**
	 * Checks if is a polygon.
	 * 
	 * @return true, if the element is a polygon
	 */
	public boolean isPolygon() {
		return false;
	}
	
	/**
	 * Gets the x position for sorting. Useful for polygons.
	 * 
	 * @return the x position
	 */
	public double getPosition() {
		return getX();
	}
	
	/**
	 * Gets the element code.
	 * 
	 * @return the element code
	 */
	public int getElementCode() {
		return elementCode;
	}

	/**
	 * Sets the element code.
	 * 
	 * @param theElementCode the new element code
	 */
	public void setElementCode(int theElementCode) {
		this.elementCode = theElementCode;
	}

	/**
	 * Checks if is selected.
	 * 
	 * @return true, if is selected
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * Sets the selected status.
	 * 
	 * @param theSelected the new selected status
	 */
	public void setSelected(boolean theSelected) {
		this.selected = theSelected;
	}

	/**
	 * Checks if is ghosted.
	 * 
	 * @return true, if is ghosted
	 */
	public boolean isGhosted() {
		return ghosted;
	}

	/**
	 * Sets the ghosted status.
	 * 
	 * @param theGhosted the new ghosted status
	 */
	public void setGhosted(boolean theGhosted) {
		this.ghosted = theGhosted;
	}

	/**
	 * Checks if is locked.
	 * 
	 * @return true, if is locked
	 */
	public boolean isLocked() {
		return locked;
	}

	/**
	 * Sets the locked status.
	 * 
	 * @param theLocked the new locked status
	 */
	public void setLocked(boolean theLocked) {
		this.locked = theLocked;
	}
	
	/**
	 * Checks if is lockable.
	 * 
	 * @return true if the element can be locked
	 */
	public boolean isLockable() {
		return false;
	}

	/**
	 * Checks if is editable.
	 * 
	 * @return true if the element can be edited (variants)
	 */
	public boolean isEditable() {
		return false;
	}
	
	/**
	 * Gets the display name.
	 * 
	 * @return the element name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the display name.
	 * 
	 * @param theName the new element name
	 */
	public void setName(String theName) {
		this.name = theName;
	}

	/**
	 * Gets the relative abscissa.
	 * 
	 * @return the x value
	 */
	public int getDx() {
		return dx;
	}

	/**
	 * Sets the relative abscissa.
	 * 
	 * @param theDx the value to set
	 */
	public void setDx(int theDx) {
		// Stores the offset only, without moving the element as setDX does.
		this.dx = theDx;
	}
	
	/**
	 * Gets the relative ordinate.
	 * 
	 * @return the y value
	 */
	public int getDy() {
		return dy;
	}

	/**
	 * Sets the relative ordinate.
	 * 
	 * @param theDy the value to set
	 */
	public void setDy(int theDy) {
		this.dy = theDy;
	}
	
	/**
	 * Gets the relative abscissa for selection rectangle.
	 * 
	 * @return the selection rectangle x
	 */
	public int getAddDx() {
		return addDx;
	}

	/**
	 * Sets the relative abscissa for selection rectangle.
	 * 
	 * @param theAddDx the value to set
	 */
	public void setAddDx(int theAddDx) {
		this.addDx = theAddDx;
	}

	/**
	 * Gets the relative ordinate for selection rectangle.
	 * 
	 * @return the selection rectangle y
	 */
	public int getAddDy() {
		return addDy;
	}

	/**
	 * Sets the relative ordinate for selection rectangle.
	 * 
	 * @param theAddDy the value to set
	 */
	public void setAddDy(int theAddDy) {
		this.addDy = theAddDy;
	}

	/**
	 * Gets the (alpha) angle with horizontal axes.
	 * 
	 * @return the angle
	 */
	public double getAngle() {
		return angle;
	}

	/**
	 * Sets the angle with horizontal axes (alpha in plans schematics).
	 * 
	 * @param angle the new angle
	 */
	public void setAngle(double angle) {
		this.angle = angle;
	}
	
	/**
	 * Sets the rendering bounding box.
	 * 
	 * @param renderingBox bounding box (including rotation)
	 */
	public void setRenderingBox(Rectangle renderingBox) {
		// Stores the reference itself; clone passes a fresh copy so two elements do not share one
		// box.
		this.renderingBox = renderingBox;
	}
	
	/**
	 * Gets the rendering bounding box.
	 * 
	 * @return bounding box (including rotation)
	 */
	public Rectangle getRenderingBox() {
		return renderingBox;
	}
	
	/**
	 * Updates the rendering bounding box (given by {@link Element#getRenderingBox()}).
	 * Takes account of the rotation alpha angle with horizontal axes.
	 */
	public void updateRenderingBox() {
		// Without rotation the box equals the element bounds.
		int X = x, Y = y, W = width, H = height;
		// Example: width 100, height 40, angle 30 (sin 0.5, cos 0.866) gives W = 20 + 86.6 = 106
		// and H = 50 + 34.6 = 84 after truncation.
		double radAngle = AngleUtils.toRadian(angle);
		if(angle != 0.0) {
			W = (int) (height * Math.abs(Math.sin(radAngle)) + width * Math.abs(Math.cos(radAngle)));
			H = (int) (width * Math.abs(Math.sin(radAngle)) + height * Math.abs(Math.cos(radAngle)));
		}
		// Offsets follow a rotation about (x, y) as Graphics2D.rotate does, clockwise on screen
		// for positive angles: the bottom edge swings left of x by height * sin, or for negative
		// angles the right edge rises above y by width * sin. In the example above the box starts
		// at x - 20.
		if(angle > 0.0) {
			X = (int) (x - height * Math.abs(Math.sin(radAngle)));
			Y = y;
		}
		else if(angle < 0.0) {
			X = x;
			Y = (int) (y - width * Math.abs(Math.sin(radAngle)));
		}
		renderingBox.x = X;
		renderingBox.y = Y;
		renderingBox.width = W;
		renderingBox.height = H;
	}
	
	/**
	 * Gets the rendering minimum x (left).
	 * 
	 * @return the rendering min x
	 */
	public int getRenderingMinX() {
		return renderingBox.x;
	}
	
	/**
	 * Gets the rendering minimum y (top).
	 * 
	 * @return the rendering min y
	 */
	public int getRenderingMinY() {
		return renderingBox.y;
	}
	
	/**
	 * Gets the rendering maximum x (right).
	 * 
	 * @return the rendering max x
	 */
	public int getRenderingMaxX() {
		return renderingBox.x + renderingBox.width;
	}
	
	/**
	 * Gets the rendering maximum y. (bottom).
	 * 
	 * @return the rendering max y
	 */
	public int getRenderingMaxY() {
		return renderingBox.y + renderingBox.height;
	}

	/**
	 * Computes the element width and height regarding selected variants.
	 */
	public abstract void computeSize();
	
	/**
	 * Draw rotation (text with alpha value).
	 */
	public void drawRotation(Graphics2D g) {
		if(this.angle != 0.0) {
			g.setColor(Color.BLACK);
			g.setFont(new Font("Arial", Font.PLAIN, 11));
			int posX = getRenderingBox().x + getRenderingBox().width / 2 - 10;
			int posY = getRenderingBox().y + getRenderingBox().height / 2 + 3;
			// One decimal: 12.345 displays as 12.3.
			double angle = Math.round(this.angle*10)/10.0;
			g.drawString("\u03B1 = " + angle + "\u00B0", posX, posY);
		}
	}
	
	@Override
	public Object clone() {
		// Rectangle.clone is shallow; the rendering box is copied so the clone can move and rotate
		// on its own, while the manager stays shared.
		Element newElement = (Element) super.clone();
		newElement.setRenderingBox(new Rectangle(this.getRenderingBox()));
		return newElement;
	}
	
	/**
	 * Active or desactive the rotation legend.
	 * 
	 * @param active true to display the rotation legend
	 */
	public void displayRotation(boolean active) {
		setRotationActive(active);
	}

	/**
	 * Checks if the rotation legend is active (displayed).
	 * 
	 * @return true if active
	 */
	public boolean isRotationActive() {
		return rotationActive;
	}

	/**
	 * Sets the rotation legend activity.
	 * 
	 * @param rotationActive true if the rotation legend is active
	 */
	public void setRotationActive(boolean rotationActive) {
		this.rotationActive = rotationActive;
	}
	
	/**
	 * Gets the rotation legend.
	 * Default : empty.
	 * 
	 * @return the rotation legend
	 */
	public String getRotationLegend() {
		return "";
	}
	
	/**
	 * Checks if is rotatable.
	 *
	 * @return true if the element can rotate (alpha angle)
	 */
	public boolean isRotatable() {
		return false;
	}

	/**
	 * Gets the group code (element can belongs to a group)
	 * or 0 if no group (default).
	 *
	 * @return the group code
	 */
	public int getGroup() {
		return group;
	}

	/**
	 * Sets the group code (element can belongs to a group)
	 *
	 * @param group the new group
	 */
	public void setGroup(int group) {
		this.group = group;
	}
	
	@Override
	public boolean contains(Point p) {
		// Hit testing uses the rotated rendering box, which is only current after
		// updateRenderingBox.
		return getRenderingBox().contains(p);
	}
	
	/**
	 * Gets the resource bundle key for display name.
	 *
	 * @return the element name to show (display)
	 */
	public abstract String getBundleKey();
	
}
