/*
 * Builds a fixed-size combo box that offers a fixed palette of opaque border colours, drawn as
 * swatches by ColorComboRenderer.
 */
package gui.tools;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JComboBox;

/**
 * Combo de couleur pour les bordures
 */
public class BorderColorCombo extends JComboBox<Color>
{
	/** Serial version UID */
	private static final long serialVersionUID = -5751263824436150980L;

	/**
	 * Constructeur
	 */
	public BorderColorCombo()
	{
		setPreferredSize(new Dimension(58, 28));

		// Couleurs proposées
		addItem(new Color(0.0f, 0.0f, 0.0f));
		// Six greys from black to white, in steps of 0.2 on each channel.
		addItem(new Color(0.2f, 0.2f, 0.2f));
		addItem(new Color(0.4f, 0.4f, 0.4f));
		addItem(new Color(0.6f, 0.6f, 0.6f));
		addItem(new Color(0.8f, 0.8f, 0.8f));
		addItem(new Color(1.0f, 1.0f, 1.0f));

		// The hues come mostly in pairs, a colour and then a lighter one, e.g. 0.63/0.35/0.17 then
		// 0.83/0.55/0.37, each channel raised by 0.2.
		addItem(new Color(1.0f, 0, 0));
		addItem(new Color(1.0f, 0.33f, 0.33f));
		addItem(new Color(1.0f, 0.4f, 0.0f));
		addItem(new Color(1.0f, 0.6f, 0.33f));
		addItem(new Color(0.63f, 0.35f, 0.17f));
		addItem(new Color(0.83f, 0.55f, 0.37f));
		addItem(new Color(1.0f, 0.83f, 0.16f));
		addItem(new Color(0.54f, 0.63f, 0.17f));
		addItem(new Color(0.74f, 0.83f, 0.37f));
		addItem(new Color(0.17f, 0.54f, 0.63f));
		addItem(new Color(0.37f, 0.74f, 0.83f));
		addItem(new Color(0.17f, 0.35f, 0.63f));
		addItem(new Color(0.37f, 0.55f, 0.83f));

		// The renderer turns each Color item into a swatch instead of the Color's text form.
		setRenderer(new ColorComboRenderer());
	}
}
