/*
 * Draws a measuring scale 32 pixels wide whose height comes from its current height variant; draw
 * calls computeSize first, then paints two side bars and evenly spaced rungs.
 */
package model.elements;

import common.ClpBundleKeys;
import common.VariantNotFoundException;

import java.awt.Color;
import java.awt.Graphics2D;

import model.ModelManager;
import model.library.Variant;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.ScaleWrapper;

public class ScaleElement extends VariantElement {

	private static final long serialVersionUID = -457855165165L;


	public ScaleElement(int x, int y, ModelManager manager) {
		super(ScaleElement.class, x, y, manager);
		setFirstVariantName(ClpBundleKeys.VARIANT_HEIGHT);
		setElementCode(ElementCode.SCALE_CODE);
	}

	public void draw(Graphics2D g) {
		g.setColor(new Color(0.17f, 0.35f, 0.63f, ghosted ? 0.3f : 1f));
		computeSize();
		g.fillRect(x, y, 2, height);
		g.fillRect(x + width - 1, y, 2, height);
		// Rungs start 8 pixels down and repeat every 24, so height 80 gives rungs at 8, 32 and 56.
		for(int i = 8; i < height; i+=24) {
			g.fillRect(x + 2, y + i, width - 2, 1);
		}
		// Both use integer division by 16, so height 80 gives 5 * 8 = 40.
		setAddDx(Math.round(width / 16) * 8);
		setAddDy(Math.round(height / 16) * 8);
		if(selected) {
			select(g, 3, 3);
		}
	}

	public String getHeightVariant() {
		return getCurrentValue();
	}

	public ElementWrapper getWrapperInstance() {
		return new ScaleWrapper();
	}

	public void setHeightVariant(String heightString) throws VariantNotFoundException {
		setFirstCurrentVariant(findCurrentVariant(new Variant(heightString), getFirstVariants()));
	}
	
	public void computeSize() {
		width = 32;
		// A value of 1.0 gives 10 tenths and a height of 80 pixels, 8 pixels per tenth.
		double value = Math.round(java.lang.Float.parseFloat(getCurrentValue()) * 10);
		height = (int) value * 8;
	}

	public String getBundleKey() {
		return ClpBundleKeys.ELEMENT_SCALE_LABEL;
	}
}
