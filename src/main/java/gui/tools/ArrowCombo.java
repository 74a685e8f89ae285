/*
 * Builds a fixed-size combo box whose Integer items are the four arrow modes of PolygonElement,
 * drawn by ArrowComboRenderer instead of as bare numbers.
 */
package gui.tools;

import java.awt.Dimension;

import javax.swing.JComboBox;

import model.elements.PolygonElement;

/**
 * Combo de choix des flèches
 */
public class ArrowCombo extends JComboBox<Integer>
{
	/** Serial version UID */
	private static final long serialVersionUID = -57512638241150980L;

	/**
	 * Constructeur
	 */
	public ArrowCombo()
	{
		setPreferredSize(new Dimension(80, 28));
		// The first item added becomes the initial selection, so the combo starts on the no-arrow
		// mode.
		addItem(PolygonElement.NO_ARROW);
		addItem(PolygonElement.END_ARROW);
		addItem(PolygonElement.START_ARROW);
		addItem(PolygonElement.BOTH_ARROW);

		setRenderer(new ArrowComboRenderer());
	}
}
