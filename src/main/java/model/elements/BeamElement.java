package model.elements;

import common.ClpBundleKeys;
import common.VariantNotFoundException;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.ArrayList;
import java.util.List;

import model.ModelManager;
import model.library.Variant;

import persistent.wrappers.BeamWrapper;
import persistent.wrappers.ElementWrapper;

/**
 * Beam element drawn in the drawing area of the editor
 */
public class BeamElement extends VariantElement {

	private static final long serialVersionUID = -11541785227665L;

	/**
	 * Create a drawable BeamElement
	 *  
	 * @param x : abscissa of top left corner
	 * @param y : ordinate of top left corner
	 * @param manager : references the ModelManager
	 */
	public BeamElement(int x, int y, ModelManager manager) {
		super(BeamElement.class, x, y, manager);
		setFirstVariantName(ClpBundleKeys.VARIANT_LENGTH);
		setElementCode(ElementCode.BEAM_CODE);
	}

	@Override
	public void computeSize() {
		// A "nostitch" variant has no upper section drawn, so it is 40 high. Otherwise it is 80
		// high, and draw shifts the truss down by 40.
		if(getFirstVariants()[getFirstCurrentVariant()].hasAttribute("nostitch")) height=40;
		else height=80;
		// The length in metres is scaled by 10, rounded up and multiplied by 8 px. For example,
		// "2.5" gives 25 and so 200 px. A value parseFloat cannot read throws
		// NumberFormatException.
		double value=Math.ceil(java.lang.Float.parseFloat(getCurrentValue())*10);
		width=((int)value)*8;
	}

	@Override
	public void draw(Graphics2D g) {
		computeSize();

		int w=width;
		int dh=0; //height of the drawing from top to bottom.

		g.setColor(new Color(0.2f,0.2f,0.2f,ghosted?0.5f:1f));

		if(!getFirstVariants()[getFirstCurrentVariant()].hasAttribute("nostitch"))
		{
			//Reprise
			g.fillRect(x+w/2-2,y,5,26);
			g.fillRect(x+w/2-3,y+26,7,55);
			dh+=40;
		}

		//Treilli=truss
		Polygon treilli=new Polygon();
		//with a step that adapts to the width,
		//with a half truss at extremity.
		treilli.addPoint(x+8,y+dh);
		int dy=0;
		// Requires a width of at least 80 px, i.e. a length of 1.0 m or more; below that width/80
		// is 0 and the divisor is zero. For example, width 200 gives 200/80=2 and so dx=200/4=50.
		int dx=width/(2*Math.round(width/80));
		//truss from left to middle
		for(int i=dx;i<=w/2;i+=dx){
			// dy alternates between 0 and 40 so the truss zigzags between the two tubes, which are
			// 40 apart.
			if(dy==0) dy=40; else dy=0;
			treilli.addPoint(x+i,y+dh+dy);
		}
		//truss from middle to right end.
		for(int i=w/2;i<w;i+=dx){
			// A point within 8 px of the right end is pulled in by 8 px so the truss ends on the
			// right mandrel, as the first point starts at x+8.
			if(i>=w-8) treilli.addPoint(x+i-8,y+dh+dy);
			else treilli.addPoint(x+i,y+dh+dy);
			if(dy==0) dy=40; else dy=0;
		}
		//end if needed.
		if(dy==0) treilli.addPoint(x+w-8,y+dh);

		g.setColor(new Color(0.55f,0.55f,0.55f,ghosted?0.5f:1f));
		g.draw(treilli);


		//tubes
		g.setColor(new Color(0.2f,0.2f,0.2f,ghosted?0.5f:1f));
		g.fillRect(x,y+dh,w,1);
		g.fillRect(x,y+dh+40,w,1);

		//mandrins
		g.fillRect(x+8,y+dh,3,40);
		g.fillRect(x+w-10,y+dh,3,40);

		// width/16 is integer division done before Math.round. For example, width 200 gives
		// 12*8=96, and height 80 gives 40.
		setAddDx(Math.round(width/16)*8);
		setAddDy(Math.round(height/16)*8);
		if(selected) select(g,3,3);
	}

	@Override
	public String getBundleKey(){
		return ClpBundleKeys.ELEMENT_BEAM_LABEL;
	}

	@Override
	public List<String> getFirstVariantLegends() {
		List<String> ret=new ArrayList<String>();
		for(int i=0;i<getFirstVariants().length;i++){
			Variant variant=getFirstVariants()[i];
			String s=variant.getValue()+"m";
			if(variant.hasAttribute("nostitch")) s+=" (Sans reprise)";
			ret.add(s);
		}
		return ret;
	}

	public String getLengthVariant(){
		return getCurrentValue();
	}

	@Override
	public ElementWrapper getWrapperInstance() {
		return new BeamWrapper();
	}

	public void setLengthVariant(String length, String isNoStitch) throws VariantNotFoundException{
		if(isNoStitch==null)isNoStitch="";
		setFirstCurrentVariant(findCurrentVariant(new Variant(length,isNoStitch), getFirstVariants()));
	}
}
