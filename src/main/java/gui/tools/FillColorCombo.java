/*
 * Builds a fixed-size combo box of fill colours, drawn by ColorComboRenderer. The first item is
 * fully transparent (no visible fill) and the second is opaque white. Every later entry uses
 * TRANSPARENCY, a half alpha, so whatever lies under a filled shape shows through.
 */
package gui.tools;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JComboBox;

/**
 * Combo de couleur pour les couleurs de fond
 */
public class FillColorCombo extends JComboBox<Color>
{
	/** Serial version UID */
	private static final long serialVersionUID = -5751263824436150980L;

	/** Transparence */
	private static final float TRANSPARENCY = 0.5f;

	/**
	 * Constructeur
	 */
	public FillColorCombo()
	{
		setPreferredSize(new Dimension(58, 28));

		// Couleurs proposées
		addItem(new Color(1.0f, 1.0f, 1.0f, 0f));
		// This opaque white and the fully transparent white added just before it are the only two
		// items that do not use the half alpha.
		addItem(new Color(1.0f, 1.0f, 1.0f));
		// Greys at half alpha; with alpha 0.5, painting 0.3 grey over white blends to about 0.65
		// grey on screen.
		addItem(new Color(0.3f, 0.3f, 0.3f, TRANSPARENCY));
		addItem(new Color(0.5f, 0.5f, 0.5f, TRANSPARENCY));
		addItem(new Color(0.7f, 0.7f, 0.7f, TRANSPARENCY));
		addItem(new Color(1.0f, 1.0f, 1.0f, TRANSPARENCY));

		// The hue pairs follow the same pattern as the border palette, a stronger tone followed by
		// a lighter one, all at half alpha.
		addItem(new Color(1.0f, 0.16f, 0.16f, TRANSPARENCY));
		addItem(new Color(1.0f, 0.5f, 0.5f, TRANSPARENCY));
		addItem(new Color(1.0f, 0.4f, 0.0f, TRANSPARENCY));
		addItem(new Color(1.0f, 0.7f, 0.5f, TRANSPARENCY));
		addItem(new Color(0.78f, 0.44f, 0.22f, TRANSPARENCY));
		addItem(new Color(0.87f, 0.67f, 0.53f, TRANSPARENCY));
		addItem(new Color(1.0f, 0.83f, 0.16f, TRANSPARENCY));
		addItem(new Color(1.0f, 0.9f, 0.5f, TRANSPARENCY));
		addItem(new Color(0.67f, 0.78f, 0.22f, TRANSPARENCY));
		addItem(new Color(0.8f, 0.87f, 0.53f, TRANSPARENCY));
		addItem(new Color(0.17f, 0.54f, 0.63f, TRANSPARENCY));
		addItem(new Color(0.53f, 0.8f, 0.87f, TRANSPARENCY));
		addItem(new Color(0.22f, 0.44f, 0.78f, TRANSPARENCY));
		addItem(new Color(0.53f, 0.67f, 0.87f, TRANSPARENCY));

		setRenderer(new ColorComboRenderer());
	}
}
