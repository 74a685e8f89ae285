package gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import model.ElementGroup;

/**
 * Panel that renders an ElementGroup on white with a 10-pixel margin on every side.
 */
public class CapturePanel extends JPanel {

	private static final long serialVersionUID = -8247901321813460269L;
	private ElementGroup elements;

	public CapturePanel(ElementGroup elements) {
		super();
		// The panel works on its own ElementGroup built from the argument, unselected, so
		// selection styling never shows here, and unlocked, so that paint moves every element.
		this.elements = new ElementGroup(elements);
		this.elements.setSelected(false);
		this.elements.lockElements(false);
		// The group is drawn once onto a 20x20 scratch image before its width and height are read
		// for sizing.
		BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		Graphics2D g2d = image.createGraphics();
		this.elements.draw(g2d);
		// An empty group gives a 20x20 panel; otherwise the size is the group's extent plus 10
		// pixels on each side.
		if (elements.isEmpty())
			this.setSize(20, 20);
		else
			this.setSize(this.elements.getWidth() + 20, this.elements.getHeight() + 20);
		this.setBackground(Color.WHITE);
	}

	@Override
	public void paint(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		ui.update(g2d, this);
		int dx = elements.getMinX();
		int dy = elements.getMinY();
		// Shifts the group so its minimum corner lands at (10,10), e.g. minX 50 moves by -40. This
		// changes the stored elements, so later paints move by zero.
		elements.move(-dx + 10, -dy + 10);
		elements.draw(g2d);
	}

	public ElementGroup getElements() {
		return elements;
	}

	public void setElements(ElementGroup elements) {
		this.elements = elements;
	}

}
