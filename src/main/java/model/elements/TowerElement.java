/*
 * Models a rotatable rectangular tower whose length choices are the Variant objects of the library
 * list registered for LedgerElement and whose width choices are that list's distinct value
 * strings, both starting at the list's default index. draw calls computeSize first, so the pixel
 * size follows the current variants on every repaint.
 */
package model.elements;

import common.AngleUtils;
import common.ClpBundleKeys;
import common.VariantNotFoundException;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;

import model.ModelManager;
import model.library.Variant;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.TowerWrapper;

public class TowerElement extends VariantElement {

	private static final long serialVersionUID = 65465165165L;

	/**
	 * Construit une nouvelle tour.
	 */
	public TowerElement(int x, int y, ModelManager modelManager) {
		super(ClpBundleKeys.ELEMENT_TOWER_LABEL, x, y, modelManager);

		setFirstVariantName(ClpBundleKeys.VARIANT_LENGTH);
		setSecondVariantName(ClpBundleKeys.VARIANT_WIDTH);

		setElementCode(ElementCode.TOWER_CODE);

		String[] values = getItems(LedgerElement.class).getDistinctValues();
		Variant[] variants =
				getItems(LedgerElement.class).toArray(
						new Variant[values.length]);

		setFirstVariants(variants);
		setFirstVariantName(ClpBundleKeys.VARIANT_LENGTH);
		firstCurrentVariant = getItems(LedgerElement.class).getDefaultIndex();

		setSecondVariants(values);
		setSecondVariantName(ClpBundleKeys.VARIANT_WIDTH);
		// The width index reuses the length default, so that index must also fall inside the
		// distinct-values array.
		secondCurrentVariant = firstCurrentVariant;
	}

	/** {@inheritDoc} */
	@Override
	public void draw(Graphics2D g) {

		computeSize();
		int w = width, h = height;
		Shape rect = new Rectangle(x, y, w, h);

		// Rotation pivots on the top-left corner and is undone at the end of draw, so later
		// painting on the same context is not rotated.
		g.rotate(AngleUtils.toRadian(angle), x, y);

		g.setColor(new Color(1.0f, 0.6f, 0.33f, ghosted ? 0.3f : 1f));
		g.fill(rect);
		g.setColor(new Color(0.2f, 0.2f, 0.2f, ghosted ? 0.3f : 1f));
		g.draw(rect);

		g.setColor(new Color(0.2f, 0.2f, 0.2f, ghosted ? 0.3f : 1f));
		g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 12));
		// The acronym starts 10 pixels left of the horizontal centre, and its baseline sits at
		// mid-height.
		g.drawString(ClpBundleKeys.ELEMENT_TOWER_ACRONYM, x + (w - 20) / 2, y + h / 2);

		// tools de selection et de manipulation
		setAddDx(Math.round(width / 16) * 8);
		// Integer division by 16 runs before Math.round, so each handle offset is half the size
		// floored to a multiple of 8: a 200-pixel height gives 12 * 8 = 96.
		setAddDy(Math.round(height / 16) * 8);

		if (selected) select(g, 3, 3);

		g.rotate(-AngleUtils.toRadian(angle), x, y);
	}

	public String getLengthVariant() {
		return getFirstVariants()[getFirstCurrentVariant()].getValue();
	}

	/**
	 * Retourne la largeur de la tour.
	 */
	public String getWidthVariant() {
		return getSecondVariants()[getSecondCurrentVariant()];
	}

	@Override
	public ElementWrapper getWrapperInstance() {
		return new TowerWrapper();
	}

	/**
	 * Change la longueur de la tour.
	 */
	public void setLengthVariant(String lengthString)
			throws VariantNotFoundException {
		setFirstCurrentVariant(findCurrentVariant(new Variant(lengthString), getFirstVariants()));
	}

	/**
	 * Change la largeur de la tour.
	 */
	public void setWidthVariant(String widthString)
			throws VariantNotFoundException {
		setSecondCurrentVariant(findCurrentVariant(widthString, getSecondVariants()));
	}

	/** {@inheritDoc} */
	@Override
	public void rotate(double step) {
		// The limit is tested before adding, so the angle can pass 90 or -90 by up to one step: 88
		// plus 5 gives 93, after which further positive steps are ignored.
		if ((step > 0 && angle < 90) || (step < 0 && angle > -90)) angle += step;
	}

	/** {@inheritDoc} */
	@Override
	public String getRotationLegend() {
		double angle = AngleUtils.roundOneDecimal(this.angle);
		return ClpBundleKeys.LEGEND_ROTATION + " \u03B1 = " + angle + "\u00B0";
	}

	/** {@inheritDoc} */
	@Override
	public boolean isRotatable() {
		return true;
	}

        /** {@inheritDoc} */
	@Override
	public void computeSize() {
            // on passe en metres
            double value = Math.round((java.lang.Float.parseFloat(getCurrentValue()))*10);
            // Metres become pixels at 80 per metre: "2.5" gives round(25.0) = 25, then 25 * 8 =
            // 200, and the height below uses the same scale. A value that is not a number makes
            // parseFloat throw.
            width = ((int)value) * 8;

            // idem
            value = Math.round((java.lang.Float.parseFloat(secondVariants[secondCurrentVariant]))*10);
            height = ((int)value) * 8;
	}

        /** {@inheritDoc} */
        @Override
        public String getBundleKey() {
            return ClpBundleKeys.ELEMENT_TOWER_LABEL;
        }
}
