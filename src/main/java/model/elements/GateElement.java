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

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.GateWrapper;

/**
 * Classe de porte isolée, héritée de VariantElement
 * Les variantes sont 'length' et 'orientation' (initialement à 'left')
 *
 */
public class GateElement extends VariantElement {
	private static final long serialVersionUID = 1614251457665123L;

	/**
	 * Construit une porte isolée aux coordonnées (x, y)
	 * @param x
	 * @param y
	 * @param modelManager 
	 */
	
	public GateElement(int x, int y, ModelManager modelManager) {
		super(GateElement.class, x, y, modelManager);
		
		setElementCode(ElementCode.GATE_CODE);
		
		// Index 0 is left and 1 is right. draw relies on 0 meaning the left-hand shape.
		setSecondVariants(ClpBundleKeys.VARIANT_LEFT, ClpBundleKeys.VARIANT_RIGHT);
		setSecondVariantName(ClpBundleKeys.VARIANT_DIRECTION);
		secondCurrentVariant = 0;
		
		setFirstVariantName(ClpBundleKeys.VARIANT_LENGTH);
	}
	
	/**
	 * Tracé de la porte isolée
	 */
	
	@Override
	public void draw(Graphics2D g) {
		computeSize();
		
		g.setColor(new Color(0.2f, 0.2f, 0.2f, (ghosted) ? 0.3f : 1.0f));
		if (getSecondCurrentVariant() == 0) {
			// The arcs have a 24 px diameter, so the vertical side runs from y+12 to y+height-12
			// to meet them.
			g.drawArc(x+8, y, 24, 24, 90, 90);
			g.drawArc(x+8, y+height-24, 24, 24, 180, 90);
			g.drawLine(x+20, y, x+width, y);
			g.drawLine(x+20, y+height, x+width, y+height);
			g.drawLine(x+8, y+12, x+8, y+height-12);
			g.fillRect(x+width-9, y, 3, height);
			g.drawLine(x+width-16, y+1, x+width-9, y+height);
		} else {
			g.drawArc(x+width-32, y, 24, 24, 90, -90);
			g.drawArc(x+width-32, y+height-24, 24, 24, 0, -90);
			g.drawLine(x, y, x+width-20, y);
			g.drawLine(x, y+height, x+width-20, y+height);
			g.drawLine(x+width-8, y+12, x+width-8, y+height-12);
			g.fillRect(x+8, y, 3, height);
			g.drawLine(x+17, y+1, x+10, y+height);
		}
		
		// width/16 is integer division, so the offset is half the width rounded down to a multiple
		// of 8. For example, 88 px gives 40.
		setAddDx(Math.round(width/16) * 8);
		setAddDy(height/2+4);
		
		// Ajout d'un contour de sélection si l'élément est sélectionné
		if (selected) select(g, 3, 3);
	}

	/**
	 * @return l'unité de longueur courante de la porte isolée
	 */
	
	public String getLengthVariant() {
		return getCurrentValue();
	}

	/**
	 * Change la longueur de la porte isolée
	 * @param length
	 * @throws VariantNotFoundException
	 */
	public void setLengthVariant(String length)
			throws VariantNotFoundException {
		
		// A missing length falls back to "1.0".
		if (length == null) length = "1.0";
		setFirstCurrentVariant(findCurrentVariant(new Variant(length), getFirstVariants()));
	}
	
	@Override
	public ElementWrapper getWrapperInstance() {
		return new GateWrapper();
	}

	/**
	 * @return l'orientation courante
	 */
	public String getOrientationVariant() {
		return getSecondVariants()[getSecondCurrentVariant()];
	}
	
	/**
	 * Change l'orientation de la porte isolée
	 * @param orientation
	 * @throws VariantNotFoundException
	 */
	
	public void setOrientationVariant(String orientation)
			throws VariantNotFoundException {
		
		// A missing orientation falls back to index 0 (left).
		if (orientation != null)
			setSecondCurrentVariant(findCurrentVariant(orientation, getSecondVariants()));
		else
			setSecondCurrentVariant(0);
	}
	
	/**
	 * @return la liste des légendes (tailles possibles)
	 */

	@Override
	public List<String> getFirstVariantLegends() {
		List<String> legends = new ArrayList<>();
		
		for (int i = 0; i < getFirstVariants().length; i++) {
			// Legends follow the order of the first variants, so a list index equals a variant
			// index.
			legends.add(getFirstVariants()[i].getValue()+"m");
		}
		
		return legends;
	}

	/**
	 * @return la légende à insérer en bas à gauche de la vue
	 */
	
	@Override
	public String getLegend() {
		Variant currentVariant = getFirstVariants()[getFirstCurrentVariant()];
		
		return getBundleKey()+" "+currentVariant.getValue()+"m";
	}
	
	@Override
	public List<String> getSecondVariantLegends() {
		return Arrays.asList(getSecondVariants());
	}

	@Override
	public void computeSize() {
		// Height is fixed at 40 px whatever the length.
		height = 40;
		
		// Length in metres is rounded to tenths and drawn at 80 px per metre: "1.5" gives 15, so
		// 120 px. A non-numeric value throws.
		double value = Math.round(java.lang.Float.parseFloat(getCurrentValue()) * 10);
		width = (int) value * 8;
	}

	@Override
	public String getBundleKey() {
		return ClpBundleKeys.ELEMENT_GATE_LABEL;
	}
}
