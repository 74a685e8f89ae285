/*
 * Draws a wheeled base as a vertical bar, a height-adjustment notch and a two-tone wheel inside a
 * fixed 32 by 64 box, with variants taken from the library list registered for WheelElement. The
 * current variant index only moves the notch, and getReference maps the current value to a counter
 * reference.
 */
package model.elements;

import common.ClpBundleKeys;
import common.VariantNotFoundException;

import java.awt.Color;
import java.awt.Graphics2D;

import model.ModelManager;
import model.counter.EnumReference;
import model.library.Variant;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.WheelWrapper;

/**
 * Un socle rouleur.
 */
public class WheelElement extends VariantElement {

	private static final long serialVersionUID = 1614251457665L;

	/**
	 * Construit un nouveau socle rouleur
	 */
	public WheelElement(int x, int y, ModelManager modelManager) {
		// Shifting x left by 16, half the fixed width, centres the shape on the given point.
		super(WheelElement.class, x - 16, y, modelManager);
		setDX(1);
		setFirstVariantName(ClpBundleKeys.VARIANT_HEIGHT);
		setElementCode(ElementCode.WHEEL_CODE);
	}

	/** {@inheritDoc} */
	@Override
	public void draw(Graphics2D g) {
		computeSize();
		g.setColor(new Color(0.2f, 0.2f, 0.2f, ghosted ? 0.5f : 1f));

		int xm = 15;
		int h = 0;
		g.fillRect(x + xm - 2, y + h, 5, 50); // un grand rectangle
		// With h at 50, the notch drawn next sits at y + 48 for index 0 and rises 8 pixels per
		// index, so index 2 puts it at y + 32.
		h += 50;

		// le cran de reglage
		g.fillRect(x + xm - 7, y + h - 2 - firstCurrentVariant * 8, 15, 2);

		// la roue
                g.setColor(new Color(0.2f, 0.2f, 0.2f, ghosted ? 0.5f : 1f));
		g.fillOval(x + xm - 8, y + h - 2, 17, 17);

                g.setColor(new Color(0.8f, 0.8f, 0.8f, ghosted ? 0.5f : 1f));
		// The inner disc is inset 3 pixels on each side of the 17-pixel wheel, leaving a dark rim.
		g.fillOval(x + xm - 5, y + h + 1, 11, 11);

		// ##########################################
		// tools pour la selection et le drag n droop
		setAddDx(Math.round(width / 16) * 8);
		// Because draw first fixes the size at 32 by 64, the handle offsets here are always 16 and
		// 32.
		setAddDy(Math.round(height / 16) * 8);

		if (selected) select(g, 3, 3);
	}

	/** {@inheritDoc} */
	@Override
	public String getLegend() {
		return getFullName(firstCurrentVariant);
	}

	public String getFullName(int index) {
		return getBundleKey() + " (" + firstVariants[index] + " m)";
	}

	public String getHeightVariant() {
		return getFirstVariants()[getFirstCurrentVariant()].getValue();
	}

	/** {@inheritDoc} */
	@Override
	public ElementWrapper getWrapperInstance() {
		return new WheelWrapper();
	}

	public void setHeightVariant(String height)
			throws VariantNotFoundException {
		setFirstCurrentVariant(findCurrentVariant(new Variant(height), getFirstVariants()));
	}

	/** {@inheritDoc} */
	@Override
	public double getPosition() {
		// on ajoute au point d'ancrage horizontal la demi-largeur
		return super.getPosition() +
				getWidth() / 2.0 - 1;
	}

	public EnumReference getReference() {
		EnumReference result = null;
		String variant = getHeightVariant();
		// Values matching neither key give null.
		if (variant.equals(ClpBundleKeys.VARIANT_SOCLE)) result = EnumReference.SOCLE_SIMPLE;
		else if (variant.equals(ClpBundleKeys.VARIANT_WHEEL)) result = EnumReference.SOCLE_WHEEL;
		return result;
	}

	/** {@inheritDoc} */
	@Override
	public void computeSize() {
		height = 64;
		width = 32;

	}

        /** {@inheritDoc} */
        @Override
        public String getBundleKey() {
            return ClpBundleKeys.ELEMENT_WHEEL_LABEL;
        }
}
