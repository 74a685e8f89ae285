package model.elements;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Sous-classe de java.awt.Point servant comme noeud
 *
 */
public class Node extends Point {
	private static final long serialVersionUID = 163546161561L;
	
	public static final int NORMAL = 0;
	public static final int HOVERED = 1;
	public static final int GRABBED = 2;
	public static final int HIDDEN = 3;
	
	/**
	 * Transient, so after deserialization this is 0 (NORMAL) and not restored.
	 */
	private transient int currentStyle = NORMAL;
	private Rectangle rectangle;
	
	/**
	 * rectangle stays null here, so setLocation and updateRectangle need setRectangle first.
	 */
	public Node() {
		
	}
	
	/**
	 * Construit un noeud à partir des coordonnées
	 * @param x
	 * @param y
	 */
	
	public Node(int x, int y) {
		this.x = x;
		this.y = y;
		// The hit area is 12×12 centred on the point, larger than the 6×6 square drawn.
		this.rectangle = new Rectangle(x-6, y-6, 12, 12);
	}
	
	/**
	 * Clonage de noeud
	 * @param n
	 */
	
	public Node(Node n) {
		// The copy gets its own rectangle and does not share the source's.
		this(n.x, n.y);
	}
	
	/**
	 * Tracé suivant le style courant
	 * @param g
	 */
	
	public void draw(Graphics g) {
		draw(g, getCurrentStyle());
	}
	
	/**
	 * Tracé selon le style spécifié :
	 * 	NORMAL : point
	 * 	HOVERED : point plein
	 * 	GRABBED : grand point plein
	 * 	HIDDEN : (invisible)
	 * @param g
	 * @param style
	 */

	public void draw(Graphics g, int style) {
		// Hiding follows the stored style, not the style argument.
		if (currentStyle != HIDDEN) {
			g.setColor(new Color(255, 127, 42));
			g.drawRect(x-3, y-3, 6, 6);
			
			switch (style) {
				case HOVERED:
					g.fillRect(x-1, y-1, 3, 3);
					break;
				case GRABBED:
					g.fillRect(x-2, y-2, 5, 5);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void setLocation(Point point) {
		// Only this overload refreshes the rectangle. Moves through move or direct x/y writes need
		// updateRectangle.
		super.setLocation(point);
		
		// Il faut impérativement actualiser le rectangle s'il y a changement de localisation
		updateRectangle();
	}
	
	public void updateRectangle() {
		rectangle.setBounds(x-6, y-6, 12, 12);
	}

	public int getCurrentStyle() {
		return currentStyle;
	}

	public void setCurrentStyle(int currentStyle) {
		this.currentStyle = currentStyle;
	}

	public Rectangle getRectangle() {
		return rectangle;
	}

	public void setRectangle(Rectangle rectangle) {
		this.rectangle = rectangle;
	}
}
