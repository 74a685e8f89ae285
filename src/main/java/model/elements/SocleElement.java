/*
 * Draws a dark vertical post that ends in a narrower then wider step, sits on a coloured plate,
 * and has a short joint bar whose height follows the current height variant. computeSize fixes the
 * width at 32 and picks the height from the variant index, and draw calls it first so the drawing
 * always uses the current height. Height variants are set from strings through setHeightVariant
 * and read back through getHeightVariant.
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
import persistent.wrappers.SocleWrapper;

public class SocleElement extends VariantElement {

	private static final long serialVersionUID = 1614251457665L;

	public SocleElement(int x, int y, ModelManager manager) {
		// The origin is moved 16 pixels left, half the fixed width of 32, so the post drawn about
		// 15 pixels right of the origin lands near the given x.
		super(SocleElement.class, x - 16, y, manager);
		setDX(1);
		setFirstVariantName(ClpBundleKeys.VARIANT_HEIGHT);
		setElementCode(ElementCode.SOCLE_CODE);
	}

	@Override
	public void draw(Graphics2D g) {

		computeSize();
		
		g.setColor(new Color(0.2f, 0.2f, 0.2f, ghosted ? 0.5f : 1));

		int h = 0;
		int xm = 15;
		g.fillRect(x + xm - 2, y, 5, height - 5 );

		h += height - 5;
		g.fillRect(x + xm - 3, y + h, 7, 1 );
		h++;
		g.fillRect(x + xm - 6, y + h, 13, 1 );
		h++;

		g.setColor(new Color(0.78f, 0.67f, 0.22f, ghosted ? 0.5f : 1));
		g.fillRect( x + xm - 10, y+h, 21, 4);
		h+=3;

		// joint
		g.setColor(new Color(0.2f, 0.2f, 0.2f, ghosted ? 0.5f : 1));

		// After the steps above, h equals height, so the joint sits 7 pixels plus 8 per variant
		// index above the bottom; height 40 and index 2 give y+17.
		g.fillRect( x + xm - 7, y + h - firstCurrentVariant*8 - 7, 15, 2);

		// width / 16 is integer division, so Math.round changes nothing: width 32 gives 16, height
		// 40 gives 16 and height 64 gives 32.
		setAddDx( Math.round(width / 16) * 8 );
		setAddDy( Math.round(height / 16) * 8 );
		

		if ( this.selected ) {
			select(g, 3, 3);
		}
	}

	@Override
	public String getLegend() {
		return getFullName(firstCurrentVariant);
	}

	public String getFullName(int i) {
		return getBundleKey() + " (" + firstVariants[i] + " m)";
	}

	public String getHeightVariant() {
		return getFirstVariants()[getFirstCurrentVariant()].getValue();
	}

	@Override
	public ElementWrapper getWrapperInstance() {
		return new SocleWrapper();
	}

	public void setHeightVariant(String height)
			throws VariantNotFoundException {
		if(height == null) {
			// Without a value the lookup uses "0.2"; findCurrentVariant may still throw
			// VariantNotFoundException if nothing matches.
			height = "0.2";
		}
		setFirstCurrentVariant(findCurrentVariant(new Variant(height), getFirstVariants()));
	}
	
	@Override
	public double getPosition() {
		// The position moves to just left of the centre: with width 32 it adds 15.
		return super.getPosition() + getWidth() / 2 - 1;
	}

	public EnumReference getReference() {
		return EnumReference.SOCLE_SIMPLE;
	}

	@Override
	public void computeSize() {
		// Variant indices 0 to 3 give the short post; every later index gives the tall one.
		if ( this.firstCurrentVariant <= 3 ) {
			this.height = 40;
		} else {
			this.height = 64;
		}
		this.width = 32;
	}

	@Override
	public String getBundleKey() {
		return ClpBundleKeys.ELEMENT_SOCLE_LABEL;
	}
	
	
}
