package model;

import java.awt.Color;

/**
 * Colour contract for an element: a fill colour, a border colour, and unfill to clear the fill.
 */
public interface IColorable {
	
	/**
	 * Fait la mise en couleur (fond) de l'element 
	 * @param color couleur de fond
	 */
	public void fill(Color color);
	
	/**
	 * Fait la mise en couleur des bordures de l'element
	 * @param color couleur des bordures
	 */
	public void setBorderColor(Color color);
	
	/**
	 * Getter pour la couleur des bordures de l'objet.
	 * @return couleur des bordures
	 */
	public Color getBorderColor();
	
	/**
	 * Getter pour la couleur d'interieur de l'objet.
	 * @return couleur de fond
	 */
	public Color getFillColor();
	
	/**
	 * Rend l'interieur de l'element non rempli.
	 */
	public void unfill();
}
