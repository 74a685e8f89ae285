package model;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A rectangle anchored at a point; width and height stay 0 until set.
 */
public class SelectZone extends Rectangle {

	private static final long serialVersionUID = 984651651651L;

	/**
	 * Constructor
	 * 
	 * @param x Coordinate on X axis
	 * @param y Coordinate on Y axis
	 */
	public SelectZone(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * draw the selection zone
	 * 
	 * @param g Graphics component
	 */
	public void draw(Graphics g) {
		g.setColor(new Color(0.4f, 0.6f, 0.8f));
		g.drawRect(this.x, this.y, this.width, this.height);
		// The 0.3 alpha fill is drawn after the opaque outline, so whatever lies beneath stays
		// visible.
		g.setColor(new Color(0.4f, 0.6f, 0.8f, 0.3f));
		g.fillRect(this.x, this.y, this.width, this.height);
	}

}
