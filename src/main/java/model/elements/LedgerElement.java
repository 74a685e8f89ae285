package model.elements;

import common.ClpBundleKeys;
import common.VariantNotFoundException;

import java.awt.Color;
import java.awt.Graphics2D;

import model.ModelManager;
import model.library.Variant;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.LedgerWrapper;

/**
 * Classe des éléments linéaires de type "blochet", héritée de VariantElement
 * La seule variante est 'length'
 *
 */

public class LedgerElement extends VariantElement {
	private static final long serialVersionUID = 1614251457665L;

	/**
	 * Construit un blochet à la taille par défaut aux coordonnées (x, y)
	 * @param x
	 * @param y
	 * @param modelManager 
	 */
	public LedgerElement(int x, int y, ModelManager modelManager) {
		super(LedgerElement.class, x, y, modelManager);
		
		setDX(0);
		setDY(-5);
		setElementCode(ElementCode.LEDGER_CODE);
		setFirstVariantName(ClpBundleKeys.VARIANT_LENGTH);
	}
	
	/**
	 * Tracé du blochet
	 */
	
	@Override
	public void draw(Graphics2D g) {
		g.setColor(new Color(0.2f, 0.2f, 0.2f, (ghosted) ? 0.5f : 1.0f));
		computeSize();
		
		// The 1 px line sits at y+5, the middle row of the 11 px height set by computeSize.
		g.fillRect(x, y+5, width, 1);
		
		// Integer division gives half the width rounded down to a multiple of 8: 160 px gives 80.
		setAddDx(Math.round(width/16) * 8);
		
		// Ajout d'un contour de sélection si l'élément est sélectionné
		if (selected) select(g, 3, 3);
	}
	
	/**
	 * @return l'unité de longueur du blochet
	 */
	
	public String getLengthVariant() {
		return getFirstVariants()[getFirstCurrentVariant()].getValue();
	}
	
	@Override
	public ElementWrapper getWrapperInstance() {
		return new LedgerWrapper();
	}

	/**
	 * Change la longueur du blochet
	 * @param length
	 * @throws VariantNotFoundException
	 */
	
	public void setLengthVariant(String length)
			throws VariantNotFoundException {
		
		// Unlike GateElement, a null length is passed on as is, with no default.
		setFirstCurrentVariant(findCurrentVariant(new Variant(length), getFirstVariants()));
	}

	@Override
	public void computeSize() {
		height = 11;
		
		double value = Math.round(java.lang.Float.parseFloat(getCurrentValue()) * 10);
		// 80 px per metre, rounded to tenths: "2.0" gives 160 px.
		width = (int) value * 8;
	}

	@Override
	public String getBundleKey() {
		return ClpBundleKeys.ELEMENT_LEDGER_LABEL;
	}
}
