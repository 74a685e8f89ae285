/*
 * Draws a vertical fitting: a dark tube and wider collar, an optional 80-pixel extension with two
 * cross bars when the first variant index is 1, then a grey foot with a white inner. draw builds
 * the height as it paints and stores it in place of the value computeSize set. Legends replace
 * certain fixed variant strings with bundle keys, both for the current variant and for the whole
 * selector list.
 */
package model.elements;

import common.ClpBundleKeys;
import common.VariantNotFoundException;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import model.ModelManager;
import model.library.ListItem;
import model.library.Variant;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.StitchingWrapper;

public class StitchingElement extends VariantElement {

private static final long serialVersionUID = 16166516644112L;
	
	public StitchingElement(int x, int y, ModelManager manager) {
		super(StitchingElement.class, x, y, manager);
		setFirstVariantName(ClpBundleKeys.VARIANT_TYPE);
		setElementCode(ElementCode.STITCHING_CODE);
	}

	@Override
	public void draw(Graphics2D g) {
		computeSize();
		
		int h = 0;
		g.setColor(new Color(0.2f, 0.2f, 0.2f, ghosted ? 0.5f : 1));

		// tube
		g.fillRect(x+4, y, 5, 26);
		// h tracks the depth drawn so far: 26 for the tube plus 10 for the collar gives 36.
		h += 26;
		g.fillRect(x+3, y+h, 7, 10);
		h += 10;
		
		// Only index 1 adds the 80-pixel extension, so the final height is 44 without it and 124
		// with it.
		if (firstCurrentVariant == 1)
		{
			// potelet parallel bars
			g.fillRect(x-1, y+h+4, 15, 1);
			g.fillRect(x-1, y+h+44, 15, 1);
			g.fillRect( x+3, y+h, 7, 80);
			h+=80;
		}
		
		g.setColor(new Color(0.55f, 0.55f, 0.55f, ghosted ? 0.5f : 1));
		g.fillRect( x+3, y+h, 7, 8 );
		
		g.fillRect(x-1, y+h+4, 15, 1);
		
		g.setColor(new Color(1.0f, 1.0f, 1.0f));
		g.fillRect( x+4, y+h, 5, 7 );
		
		h += 8;
		// draw overwrites the height, which agrees with computeSize only when index 0 and 1 match
		// the first two library items.
		height = h;
		// With the fixed width of 14 this gives an offset of 6.
		setAddDx(width / 2 - 1);

		if (selected) {
			select(g, 3, 3);
		}
	}

	@Override
	public String getLegend() {
		String legend = this.firstVariants[this.firstCurrentVariant].toString();
		// Two strings map to the same stitching key, the third maps to the bollard key plus " 1.0
		// m", and any other string is shown as it is.
		if (legend.equals("Piquage")) {
			legend = ClpBundleKeys.VARIANT_STITCHING;
		} else if (legend.equals("Goujon universel")) {
			legend = ClpBundleKeys.VARIANT_STITCHING;
		} else if (legend.equals("Potelet 1.0 m")) {
			legend = ClpBundleKeys.VARIANT_BOLLARD + " 1.0 m";
		}
		return legend;
	}

	public String getTypeVariant() {
		return getFirstVariants()[getFirstCurrentVariant()].toString();
	}

	@Override
	public ElementWrapper getWrapperInstance() {
		return new StitchingWrapper();
	}

	public void setTypeVariant(String type)
			throws VariantNotFoundException {
		setFirstCurrentVariant(findCurrentVariant(new Variant(type), getFirstVariants()));
	}

	@Override
	public List<String> getFirstVariantLegends() {
		List<String> legends = new ArrayList<String>();
		for(int i = 0; i < getFirstVariants().length; i++) {
			// The same mapping as getLegend, applied to every variant for the selector list.
			String legend = getFirstVariants()[i].toString();
			if (legend.equals("Piquage")) {
				legend = ClpBundleKeys.VARIANT_STITCHING;
			} else if (legend.equals("Goujon universel")) {
				legend = ClpBundleKeys.VARIANT_STITCHING;
			} else if (legend.equals("Potelet 1.0 m")) {
				legend = ClpBundleKeys.VARIANT_BOLLARD + " 1.0 m";
			}
			legends.add(legend);
		}
		return legends;
	}

	@Override
	public void computeSize() {
		this.width = 14;
		ListItem items = VariantElement.getItems(StitchingElement.class);
		// The height is chosen by comparing the current type with the first two library items; if
		// the list is empty or neither matches, the height keeps its earlier value.
		if (items.size() > 0 && this.getTypeVariant().equals(items.get(0).getValue())) {
			this.height = 44;
		} else if (items.size() > 1 && this.getTypeVariant().equals(items.get(1).getValue())) {
			this.height = 124;
		}
		
	}
	
	@Override
	public String getBundleKey() {
		return ClpBundleKeys.ELEMENT_STITCHING_LABEL;
	}
}
