/*
 * Editor element for a base, drawn as one of two shapes chosen by the first variant index. Index 0
 * is a 16x40 dark facade departure, and any other index is a 16x128 green embase. computeSize runs
 * at the start of draw, so the size always matches the current variant before drawing and before
 * the snap offsets are set. The legend methods show the two French variant names as the element's
 * bundle key, and setTypeVariant selects a variant by its type text.
 */
package model.elements;

import common.ClpBundleKeys;
import common.VariantNotFoundException;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import model.ModelManager;
import model.library.Variant;

import persistent.wrappers.BaseWrapper;
import persistent.wrappers.ElementWrapper;

/**
 * Base element drawn in the drawing area of the editor
 */
public class BaseElement extends VariantElement {

	private static final long serialVersionUID = 1614251457665L;

	/**
	 * Create a drawable BaseElement
	 *  
	 * @param x : abscissa of top left corner
	 * @param y : ordinate of top left corner
	 * @param manager : references the ModelManager
	 */
	public BaseElement(int x, int y, ModelManager manager) {
		// Shifting x left by 8 places the 16-pixel-wide element centred on the clicked abscissa,
		// and getPosition undoes this to report the centre.
		super(BaseElement.class, x-8, y, manager);
		setDX(1);
		setElementCode(ElementCode.BASE_CODE);
		setFirstVariantName(ClpBundleKeys.VARIANT_TYPE);
	}

	@Override
	public void computeSize() {
		width=16;
		// Only index 0 is special, so every later variant in the list gets the embase size.
		if(firstCurrentVariant==0) height=40;//facade departure
		else height=128;//other base
	}

	@Override
	public void draw(Graphics2D g) {
		computeSize();

		int h=0; //height of the drawing from top to bottom.
		int xm=7; //middle abscissa

		// h is a running vertical offset. Traced: the rails cover 0..18, the upper block 16..32,
		// the two 8-pixel stubs join into a full-width line at 32, and the lower block covers
		// 33..41.
		if(firstCurrentVariant==0) //"Base": facade departure
		{
			g.setColor(new Color(0.2f,0.2f,0.2f,this.ghosted?0.3f:1f));

			g.fillRect(x+xm+4,y+h,1,18);
			g.fillRect(x+xm-4,y+h,1,18);
			h+=17;
			g.fillRect(x+xm-3,y+h-1-0,7,16);
			h+=15;
			g.fillRect(x,y+h,8,1);
			g.fillRect(x+xm+1,y+h,8,1);
			h+=1;
			g.fillRect(x+xm-3,y+h,7,8);
			h+=8;
		}
		else //Embase
		{
			// The stem covers 0..26 and the body 26..129, and h places the three full-width
			// crossbars at 40, 80 and 120.
			g.setColor(new Color(0.27f,0.47f,0.13f,this.ghosted?0.3f:1f));

			g.fillRect(x+xm-2,y,5,26);
			h+=26;
			g.fillRect(x+xm-3,y+h,7,103);
			h+=14;
			g.fillRect(x,y+h,16,1);
			h+=40;
			g.fillRect(x,y+h,16,1);
			h+=40;
			g.fillRect(x,y+h,16,1);

		}

		// Integer division runs before Math.round. For example, width 16 gives 8, height 40 gives
		// 16 and height 128 gives 64.
		setAddDx(Math.round(this.width/16)*8);
		setAddDy(Math.round(this.height/16)*8);
		if(selected) select(g,3,3);
	}

	@Override
	public String getBundleKey(){
		return ClpBundleKeys.ELEMENT_BASE_LABEL;
	}

	@Override
	public List<String> getFirstVariantLegends() {
		List<String> ret=new ArrayList<String>();
		for(int i=0;i<firstVariants.length;i++) {
			String legend=getFirstVariants()[i].toString();
			// Only these two exact strings are replaced by the bundle key, and any other variant
			// text is shown unchanged.
			if(legend.equals("Départ façade") ||legend.equals("Embase")) legend=getBundleKey();
			ret.add(legend);
		}
		return ret;
	}

	@Override
	public String getLegend() {
		String legend=getFirstVariants()[getFirstCurrentVariant()].toString();
		// Applies the same replacement rule as the legend list, but only to the current variant.
		if(legend.equals("Départ façade") ||legend.equals("Embase")) return getBundleKey();
		return getFirstVariants()[getFirstCurrentVariant()].toString();
	}


	public String getTypeVariant(){
		return getFirstVariants()[getFirstCurrentVariant()].getValue();
	}

	public void setTypeVariant(String type) throws VariantNotFoundException {
		// A null type falls back to the first shape's name, and findCurrentVariant throws
		// VariantNotFoundException if no variant matches.
		if(type==null) type="Départ façade";
		setFirstCurrentVariant(findCurrentVariant(new Variant(type), getFirstVariants()));
	}

	@Override
	public ElementWrapper getWrapperInstance() {
		return new BaseWrapper();
	}


	@Override
	public double getPosition(){
		// Moves from the stored left edge to just left of the centre. With width 16 it adds 7.0,
		// matching the x-8 shift made in the constructor after the rounding.
		return super.getPosition()+getWidth()/2.0-1.0;
	}
}
