/*
 * Models a console drawn as a bracket whose pixel size follows the selected length variant, which
 * may carry a stitch attribute, while the direction variant mirrors the shape left or right.
 * computeSize turns the current length value into width and height, draw calls it first and then
 * paints filled rectangles and two diagonal lines, and the legend methods format the same variants
 * as text with an m suffix.
 */
package model.elements;

import common.ClpBundleKeys;
import common.VariantNotFoundException;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.ModelManager;
import model.library.Variant;

import persistent.wrappers.ConsoleWrapper;
import persistent.wrappers.ElementWrapper;

/**
 * Console element. 
 * 
 */
public class ConsoleElement extends VariantElement {
	private static final long serialVersionUID = 1614251457665L;
	
	/**
	 * Instantiates a new console element.
	 * 
	 * @param x abscissa position
	 * @param y ordinate position
	 * @param manager source model manager
	 */
	public ConsoleElement(int x, int y, ModelManager manager) {
		super(ConsoleElement.class, x, y, manager);
		setFirstVariantName(ClpBundleKeys.VARIANT_LENGTH);
		// Shifts y up by 5 through Element.setDY, which adds the offset to the current position.
		setDY(-5);
		setElementCode(ElementCode.CONSOLE_CODE);
		setSecondVariantName(ClpBundleKeys.VARIANT_DIRECTION);
		// Index 0 is right and index 1 is left; draw and setLengthVariant rely on this order.
		setSecondVariants(ClpBundleKeys.VARIANT_RIGHT, ClpBundleKeys.VARIANT_LEFT);
		setSecondCurrentVariant(0);
	}
	
	@Override
	public void draw(Graphics2D g) {
		g.setColor(new Color(0.2f, 0.2f, 0.2f, ghosted ? 0.5f : 1.0f));
		computeSize();
		int h = 0;
		// X and w leave an 8 pixel margin on each side of the computed width; xtop is the wall
		// side, the right edge for index 0 and the left edge for index 1.
		int X = x + 8;
		int w = width - 16;
		int xtop = X + w;
		if(getSecondCurrentVariant() == 1) {
			xtop = X;
		}
		// Stitch
		if(firstVariants[firstCurrentVariant].hasAttribute("stitch")) {
			// The stitch part ends with h at 5 + 26 + 9 = 40, matching the 40 pixels that
			// computeSize adds to height for a stitch.
			h = 5;
			g.fillRect(xtop - 2, y + h, 5, 26);
			h += 26;
			g.fillRect(xtop - 3, y + h, 7, 24);
			h += 9;
		}
		// Wall connection
		g.fillRect(xtop, y + h, 1, 2);
		h += 2;
		// Base
		g.fillRect(X, y + h, w + 1, 2);
		h += 3;
		// Support
		g.fillRect(X, y + h, w + 1, 1);
		h += 1;
		// Diagonals
		if(getSecondCurrentVariant() == 0) {
			// Two parallel lines run from near the bottom of the far side up to the support line,
			// giving a brace two pixels thick.
			g.drawLine(X, y + height - 4, X + w - 4, y + h - 1);
			g.drawLine(X, y + height - 3, X + w - 4, y + h);
		}
		else {
			g.drawLine(X + 3, y + h - 1, X + w - 1, y + height - 4);
			g.drawLine(X + 3, y + h, X + w - 1, y + height - 3);
		}

		// width / 16 is integer division before rounding, so a width of 136 gives 8 * 8 = 64.
		setAddDx(Math.round(width / 16) * 8);
		setAddDy(Math.round(height / 16) * 8);
		if(selected) select(g, 3, 3);
	}
	
	/* Variants */
	
	public String getLengthVariant() {
		return getCurrentValue();
	}
	
	@Override
	public List<String> getFirstVariantLegends() {
		List<String> legends = new ArrayList<String>();
		for(int i = 0;  i < getFirstVariants().length; i++) {
			Variant variant = getFirstVariants()[i];
			String str = variant.getValue() + "m";
			if(variant.hasAttribute("stitch")) {
				str += " (" +  ClpBundleKeys.VARIANT_CONSOLE_STITCH + ")";
			}
			legends.add(str);
		}
		return legends;
	}

	@Override
	public List<String> getSecondVariantLegends() {
		return Arrays.asList(getSecondVariants());
	}
	
	@Override
	public String getLegend() {
		Variant currentVariant = getFirstVariants()[getFirstCurrentVariant()];
		String legend = getBundleKey() + " " + currentVariant.getValue() + "m";
		if(currentVariant.hasAttribute("stitch")) {
			legend += " (" +  ClpBundleKeys.VARIANT_CONSOLE_STITCH + ")";
		}
		return legend;
	}
	
	@Override
	public ElementWrapper getWrapperInstance() {
		return new ConsoleWrapper();
	}
	
	public String getOrientationVariant() {
		return getSecondVariants()[getSecondCurrentVariant()];
	}

	public void setOrientationVariant(String orientation)
			throws VariantNotFoundException {
		// A null orientation keeps the current direction.
		if(orientation != null) {
			setSecondCurrentVariant(findCurrentVariant(orientation, getSecondVariants()));
		}
	}
	
	public void setLengthVariant(String length, String attribute)
		throws VariantNotFoundException {
		// A null attribute becomes empty so the Variant built below can be compared with variants
		// that have no attribute.
		if(attribute == null) attribute = "";
		// A minus sign encodes the left direction: "-1.5" searches for "1.5" and selects index 1;
		// without it the direction stays as it was.
		if(length.contains("-")) {
			length = length.replace("-", "");
			setSecondCurrentVariant(1);
		}
		// Throws VariantNotFoundException when no first variant equals this length and attribute.
		setFirstCurrentVariant(findCurrentVariant(new Variant(length, attribute), getFirstVariants()));
	}
	
	@Override
	public void computeSize() {
		// The length in meters is scaled to tenths: "1.5" gives 15, so width is 15 * 8 + 16 = 136
		// and height 88; "0.7" gives 7, width 72 and height 40.
		double value = Math.round(java.lang.Float.parseFloat(getCurrentValue()) * 10);
		width = (int) ((value * 8.0) + 16);
		if(value < 10) {
			height = 40;
		}
		else {
			height = 88;
		}
		if(firstVariants[firstCurrentVariant].hasAttribute("stitch")) height += 40;
	}
	
	@Override
	public String getBundleKey() {
		return ClpBundleKeys.ELEMENT_CONSOLE_LABEL;
	}
	
}
