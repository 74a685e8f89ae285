/*
 * Draws a railing sized by its current length variant: draw first calls computeSize, which
 * converts the variant value to pixels, then draws one or two leg shapes below a 40-pixel frame
 * and outlines that frame.
 */
package model.elements;

import common.ClpBundleKeys;
import common.VariantNotFoundException;

import java.awt.Color;
import java.awt.Graphics2D;

import model.ModelManager;
import model.library.Variant;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.RailingWrapper;

public class RailingElement extends VariantElement {

	private static final long serialVersionUID = 16141785227456L;


	public RailingElement(int x, int y, ModelManager manager) {
		super(RailingElement.class, x, y, manager);
		setFirstVariantName(ClpBundleKeys.VARIANT_LENGTH);
		setElementCode(ElementCode.RAILING_CODE);
	}

	public void draw(Graphics2D g) {
		computeSize();
		g.setColor(new Color(0.55f, 0.55f, 0.55f, ghosted ? 0.5f : 1f));
		// Widths under 160 pixels, i.e. lengths whose rounded tenths are below 20, get one
		// centered leg; wider ones get a leg at each end.
		if(width < 160) {
			drawSimplePart(g);
		}
		else {
			drawDoublePart(g);
		}
		g.setColor(new Color(0.2f, 0.2f, 0.2f, ghosted ? 0.5f : 1f));
		g.fillRect(x, y, width, 1);
		g.fillRect(x, y + 40, width + 1, 1);
		g.fillRect(x, y, 1, 40);
		g.fillRect(x + width, y, 1, 40);
		// width / 16 is integer division, so width 96 gives 6 * 8 = 48.
		setAddDx(Math.round(width / 16) * 8);
		
		if(selected) {
			select(g, 3, 3);
		}
	}

	private void drawSimplePart(Graphics2D g) {
		int h = 48;
		// Integer arithmetic makes the * 8 and / 8 cancel, so w is width * 3 / 10; width 96 gives
		// w 28 and dx 34, centering the base.
		int w = Math.round(width * 3 / 10 * 8) / 8;
		int dx = (width - w) / 2;
		
		g.drawLine(x, y + 40 + 1, x + dx, y + 40 + h);
		g.drawLine(x + dx, y + 40 + h, x + dx + w, y + 40 + h);
		g.drawLine(x + dx + w, y + 40 + h, x + width, y + 40 + 1);		
	}

	private void drawDoublePart(Graphics2D g) {
		// left part
		int h = 48;
		int dx = 24;
		g.drawLine(x, y + 40 + 1, x + dx, y + 40 + h);
		g.drawLine(x + dx, y + 40 + h, x + dx + 8, y + 40 + h);
		g.drawLine(x + dx + 8, y + 40 + h, x + 2 * dx + 8, y + 40 + 1);
		g.drawLine(x + 2 * dx + 8, y + 40 + 1, x + 2 * dx + 8, y + 1);
		
		// right part
		int X = x + width - (2 * dx + 8);
		g.drawLine(X, y + 1, X, y + 40 + 1);
		g.drawLine(X, y + 40 + 1, X + dx, y + 40 + h);
		g.drawLine(X + dx, y + 40 + h, X + dx + 8, y + 40 + h);
		g.drawLine(X + dx + 8, y + 40 + h, X + 2 * dx + 8, y + 40 + 1);
	}

	public String getLengthVariant() {
		return getFirstVariants()[getFirstCurrentVariant()].getValue();
	}

	public ElementWrapper getWrapperInstance() {
		return new RailingWrapper();
	}

	public void setLengthVariant(String length) throws VariantNotFoundException {
		setFirstCurrentVariant(findCurrentVariant(new Variant(length), getFirstVariants()));
	}
	
	public void computeSize() {
		height = 88;
		// Length 1.2 parses to 12 tenths, giving a width of 96 pixels; a non-numeric value makes
		// parseFloat throw NumberFormatException.
		double value = Math.round(java.lang.Float.parseFloat(getCurrentValue()) * 10);
		width = (int) value * 8;
	}

	public String getBundleKey() {
		return ClpBundleKeys.ELEMENT_RAILING_LABEL;
	}
}
