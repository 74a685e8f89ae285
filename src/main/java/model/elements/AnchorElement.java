package model.elements;

import common.ClpBundleKeys;

import gui.tools.JSketchBar;

import java.awt.Color;
import java.awt.Graphics2D;

import model.ModelManager;

import persistent.wrappers.AnchorWrapper;
import persistent.wrappers.ElementWrapper;

/**
 * Anchor element drawn in the drawing area of the editor
 */
public class AnchorElement extends Element {

	private static final long serialVersionUID = 334112158257665L;

	/**
	 * Create a drawable AnchorElement
	 *  
	 * @param x : abscissa of top left corner
	 * @param y : ordinate of top left corner
	 * @param manager : references the ModelManager
	 */
	public AnchorElement(int x, int y, ModelManager manager) {
		super(ClpBundleKeys.ELEMENT_ANCHOR_LABEL, x, y, manager);
		setElementCode(ElementCode.ANCHOR_CODE);
	}		

	@Override
	public void drawSketchTools(JSketchBar sketchBar) {
	}

	@Override
	public void computeSize() {
		width = 20;
		height= 20;
	}

	@Override
	public void draw(Graphics2D g) {
		// Recomputing on each draw restores the fixed 20x20 size even if width or height were
		// changed elsewhere.
		computeSize();
		g.setColor(new Color(1f,0.6f,0.33f));
		g.fillOval(x,y,width,height);
		g.setColor(new Color(1f,1f,1f));
		g.drawOval(x,y,this.width,this.height);
		
		// 10 is half the fixed 20 px size; the other elements use round(size/16)*8, which would
		// give 8 here.
		setAddDx(10);
		setAddDy(10);

		if(selected) select(g,3,3);
	}

	@Override
	public String getBundleKey(){
		return ClpBundleKeys.ELEMENT_ANCHOR_LABEL;
	}


	@Override
	public ElementWrapper getWrapperInstance() {
		return new AnchorWrapper();
	}
}
