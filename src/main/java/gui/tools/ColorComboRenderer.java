/*
 * Renders each combo entry as a gray-framed 40 by 16 square of its color, with the label serving
 * as its own icon. The one label is reused for every cell, so each render call stores the color
 * that its next paint draws.
 */
package gui.tools;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Rendu des couleurs d'un combo : un carré de la couleur
 */
public class ColorComboRenderer extends JLabel implements ListCellRenderer<Color>, Icon
{
	/** Serial version UID */
	private static final long serialVersionUID = 3312489627195466051L;

	/** The color to draw */
	private Color color;

	public ColorComboRenderer()
	{
		setOpaque(true);
		setIcon(this);
	}

	@Override
	public Component getListCellRendererComponent(JList<? extends Color> list, Color value, int index,
			boolean isSelected, boolean cellHasFocus)
	{
		color = value;
		setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		return this;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		// A null color leaves the square empty, with only the frame drawn.
		if (color != null) {
			g.setColor(color);
			g.fillRect(x, y, getIconWidth(), getIconHeight());
		}
		g.setColor(Color.GRAY);
		// drawRect spans width plus one pixels, so subtracting one keeps the frame inside the
		// icon's box.
		g.drawRect(x, y, getIconWidth() - 1, getIconHeight() - 1);
	}

	@Override
	public int getIconWidth()
	{
		return 40;
	}

	@Override
	public int getIconHeight()
	{
		return 16;
	}
}
