/*
 * Draws a beam as a one-pixel dark line with a grey lattice below it, its length coming from the
 * current length variant in metres. computeSize turns that length into a width of 8 pixels per
 * tenth of a metre, and draw calls it before painting so the lattice spans the current width.
 */
package model.elements;

import common.ClpBundleKeys;
import common.VariantNotFoundException;

import java.awt.Color;
import java.awt.Graphics2D;

import model.ModelManager;
import model.library.Variant;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.StrongLedgerWrapper;

public class StrongLedgerElement extends VariantElement {

	private static final long serialVersionUID = 16141785227665L;

	public StrongLedgerElement(int x, int y, ModelManager manager) {
		super(StrongLedgerElement.class, x, y, manager);
		setFirstVariantName(ClpBundleKeys.VARIANT_LENGTH);
		setDX(0);
		setDY(-5);
		setElementCode(ElementCode.STRONG_LEDGER_CODE);
	}

	@Override
	public void draw(Graphics2D g) {
		g.setColor(new Color(140, 140, 140));
		// This colour replaces the one set on the line above, adding transparency when ghosted.
		g.setColor(new Color(0.55f, 0.55f, 0.55f, ghosted ? 0.5f : 1));

		computeSize();

		// lattice below the beam
		int stepX = 40;
		int stepY = 16;
		
		g.drawLine(x+stepX, y+stepY, x+width-stepX, y+stepY);
		
		g.drawLine(x+8, y+5+1, x+stepX, y+stepY);
		g.drawLine(x+width-stepX, y+stepY, x+width-8, y+5+1);
		
		// Vertical struts go every 40 pixels and stop both before x + 240 and 8 pixels short of
		// the right end, so a beam wider than 240 pixels has struts only over its first 240.
		for (int i = x+stepX; i < x+240  && i < x+width-8 ; i+=stepX) {
			g.drawLine(i, y+5+1, i, y+stepY);			
		}

		// Poutre
		g.setColor(new Color(0.2f, 0.2f, 0.2f, ghosted ? 0.5f : 1));
		g.fillRect(x, y+5, width, 1);
		// width / 16 is integer division, so 200 gives 12 * 8 = 96.
		setAddDx( Math.round(width / 16) * 8 );
		
		if (selected) {
			select(g, 3, 3);
		}
	}

	public String getLengthVariant() {
		return getCurrentValue();
	}

	@Override
	public ElementWrapper getWrapperInstance() {
		return new StrongLedgerWrapper();
	}

	public void setLengthVariant(String length)
			throws VariantNotFoundException {
		setFirstCurrentVariant(findCurrentVariant(new Variant(length), getFirstVariants()));
	}

	@Override
	public void computeSize() {
		this.height = 21;
		// A length of "2.5" becomes 25 tenths and a width of 200; parseFloat throws
		// NumberFormatException on text that is not a number.
		double value = Math.round(java.lang.Float.parseFloat(getCurrentValue()) * 10); // .Dixième de mètres
		this.width = (int) value * 8;
	}
	
	@Override
	public String getBundleKey() {
		return ClpBundleKeys.ELEMENT_STRONG_LEDGER_LABEL;
	}
}
