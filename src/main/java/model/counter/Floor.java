package model.counter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.elements.Element;

/**
 * Represents a floor
 */
public class Floor extends Adjoinable {
	
	private static final int U2_HEIGHT = 185;
	private static final int B_HEIGHT = 40;
	
	private static final long serialVersionUID = 7723395385204678772L;

	private Map<EnumReference, List<Element>> horizontalElements;
	
	private List<EnumAdjoinType> smallerAdjoinTypes;
	
	
	/**
	 * Creates a new floor referenced in absolute coordinates
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public Floor(int x, int y, int w, int h) {
		super(x, y, w, h);
		smallerAdjoinTypes = new ArrayList<EnumAdjoinType>();
		// Only the LEDGER and PLATE keys exist. The add methods and isBelted read them without
		// checks, so a map passed to setHorizontalElements must contain both keys.
		horizontalElements = new HashMap<EnumReference, List<Element>>();
		horizontalElements.put(EnumReference.LEDGER, new ArrayList<Element>());
		horizontalElements.put(EnumReference.PLATE, new ArrayList<Element>());
	}
	
	/**
	 * Checks if floor is belted
	 * 
	 * @return true if it has ledgers or plates and its height is the one of a U2 upright or of a base,
	 * otherwise false
	 */
	public boolean isBelted() {
		// Heights are compared for exact equality, so a floor of any other height is never belted,
		// whatever its ledgers or plates.
		return ((horizontalElements.get(EnumReference.LEDGER).size() > 0 
				|| horizontalElements.get(EnumReference.PLATE).size() > 0)
				&& (height == U2_HEIGHT || height == Floor.B_HEIGHT));
	}
	
	/**
	 * Checks if the floor adjoins smaller meshes on the given side
	 * 
	 * @param adjoinType
	 * @return true if the adjoin type is among the smaller adjoin types
	 */
	public boolean isSmallAdjoined(EnumAdjoinType adjoinType) {
		for (EnumAdjoinType smallType : smallerAdjoinTypes) {
			// A null adjoinType throws only when the list is not empty; an empty list always returns
			// false.
			if (adjoinType.equals(smallType)) return true;
		}
		return false;
	}
	
	/**
	 * Add decoded ledger elements to list
	 * @param ledgerList
	 */
	public void addLedgerElements(List<Element> ledgerList) {
		horizontalElements.get(EnumReference.LEDGER).addAll(ledgerList);
	}
	
	/**
	 * Add decoded plate elements to list
	 * @param plateList
	 */
	public void addPlateElements(List<Element> plateList) {
		horizontalElements.get(EnumReference.PLATE).addAll(plateList);
	}

	public void setHorizontalElements(Map<EnumReference, List<Element>> horizontalElements) {
		this.horizontalElements = horizontalElements;
	}

	public Map<EnumReference, List<Element>> getHorizontalElements() {
		return horizontalElements;
	}

	public List<EnumAdjoinType> getSmallerAdjoinTypes() {
		return smallerAdjoinTypes;
	}

	public void setSmallerAdjoinTypes(List<EnumAdjoinType> smallerAdjoinTypes) {
		this.smallerAdjoinTypes = smallerAdjoinTypes;
	}
}
