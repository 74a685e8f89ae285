package model.elements;

import common.ClpBundleKeys;
import common.VariantNotFoundException;

import java.awt.Color;
import java.awt.Graphics2D;

import model.ModelManager;
import model.library.Variant;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.PlateWrapper;

/**
 * Classes des éléments linéaires de type "plaque", hérité de VariantElement
 * La seule variante est 'length'
 *
 */

public class PlateElement extends VariantElement {
	private static final long serialVersionUID = 1614251457665L;
	
	/**
	 * Construit une plaque à la taille par défaut aux coordonnées (x, y)
	 * @param x
	 * @param y
	 * @param modelManager 
	 */

	public PlateElement(int x, int y, ModelManager modelManager) {
		super(PlateElement.class, x, y, modelManager);
		setFirstVariantName(ClpBundleKeys.VARIANT_LENGTH);
		setDY(-5);
		setElementCode(ElementCode.PLATE_CODE);
	}
	
	/**
	 * Tracé de la plaque
	 * 
	 */
	
	@Override
	public void draw(Graphics2D g) {
		g.setColor(new Color(0.2f, 0.2f, 0.2f, (ghosted) ? 0.5f : 1.0f));
		computeSize();
		
		// Two bars, 2 px at y+2 and 1 px at y+5, both inside the 9 px height from computeSize.
		g.fillRect(x, y+2, width, 2); // trait du haut
		g.fillRect(x, y+5, width, 1); // trait du bas
		
		// Integer division gives half the width rounded down to a multiple of 8, e.g. 120 px gives
		// 56.
		setAddDx(Math.round(width/16) * 8);
		
		// Ajout d'un contour de sélection si l'élément est sélectionné
		if (selected) select(g, 3, 3);
	}
	
	/**
	 * @return l'unité de longueur de la plaque
	 */
	
	public String getLengthVariant() {
		return getFirstVariants()[getFirstCurrentVariant()].getValue();
	}
	
	@Override
	public ElementWrapper getWrapperInstance() {
		return new PlateWrapper();
	}

	/**
	 * Change la longueur de la plaque
	 * @param length
	 * @throws VariantNotFoundException
	 */
	
	public void setLengthVariant(String length) throws VariantNotFoundException {
		setFirstCurrentVariant(findCurrentVariant(new Variant(length),
				getFirstVariants()));
	}
	
	@Override
	public void computeSize() {
		height = 9;
		
		double value = Math.round(java.lang.Float.parseFloat(getCurrentValue()) * 10);
		// 80 px per metre, rounded to tenths: "1.5" gives 120 px. A non-numeric value throws.
		width = (int) value * 8;
	}

	@Override
	public String getBundleKey() {
		return ClpBundleKeys.ELEMENT_PLATE_LABEL;
	}
}
