/*
 * Draws a skirting board 16 pixels high whose width comes from its current length variant; draw
 * calls computeSize first, then paints a body, two end ticks and four white corner dots.
 */
package model.elements;

import common.ClpBundleKeys;
import common.VariantNotFoundException;

import java.awt.Color;
import java.awt.Graphics2D;

import model.ModelManager;
import model.library.Variant;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.SkirtingWrapper;

/**
 * Skirting is a special board put on the bottom of the walls.
 */
public class SkirtingElement extends VariantElement {

	private static final long serialVersionUID = 1631251457865L;
	


	public SkirtingElement(int x, int y, ModelManager manager) {
		super(SkirtingElement.class, x, y, manager);
		setFirstVariantName(ClpBundleKeys.VARIANT_LENGTH);
		setElementCode(ElementCode.SKIRTING_CODE);
	}

	public void draw(Graphics2D g) {
		g.setColor(new Color(0.17f, 0.35f, 0.63f, ghosted ? 0.5f : 1f));
		computeSize();
		g.fillRect(x + 4, y, 1, 5);
		// The body spans x + 5 through x + width - 5, leaving room for the 1-pixel ticks at x + 4
		// and x + width - 4.
		g.fillRect(x + 5, y, width - 9, height);
		g.fillRect(x + width - 4, y, 1, 5);

		// white points near the four corners
		g.setColor(new Color(1f, 1f, 1f, ghosted ? 0.5f : 1f));
		g.fillRect(x + 7, y + 2, 1, 1);
		g.fillRect(x + 7, y + 13, 1, 1);
		g.fillRect(x + width - 7, y + 2, 1, 1);
		g.fillRect(x + width - 7, y + 13, 1, 1);
		// For width 80, integer division gives 5 * 8 = 40; the vertical value stays fixed at 4
		// since the height never changes.
		setAddDx(Math.round(width / 16) * 8);
		setAddDy(4);
		
		if(selected) {
			select(g, 3, 3);
		}
	}

	public String getLengthVariant() {

		return getCurrentValue();
	}

	public ElementWrapper getWrapperInstance() {
		return new SkirtingWrapper();
	}

	public void setLengthVariant(String length) throws VariantNotFoundException {
		setFirstCurrentVariant(findCurrentVariant(new Variant(length), getFirstVariants()));
	}
	
	public void computeSize() {
		height = 16;
		// Length 1.5 gives 15 tenths and a width of 120 pixels.
		double value = Math.round(java.lang.Float.parseFloat(getCurrentValue()) * 10);
		width = (int) value * 8;
	}

	public String getBundleKey() {
		return ClpBundleKeys.ELEMENT_SKIRTING_LABEL;
	}
}
