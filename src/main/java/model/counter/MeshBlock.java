/*
 * Groups one mesh with its floors and with the vertical elements (bases, socles, upright tips,
 * uprights) standing on its left and right sides. The constructor fills both side maps with an
 * empty list for each of the seven vertical references, so the add methods can call
 * get(reference).add without null checks. A side is passed as LEFT (-1) or RIGHT (1), and the
 * switches ignore any other value. setMesh must run before getWidthReference or
 * getLengthReference, because both read the bound mesh.
 */
package model.counter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.elements.Element;
import model.elements.MeshElement;
import model.elements.SocleElement;
import model.elements.UprightElement;

/**
 * Represents a block for a mesh, with its floors and the vertical elements
 * on its left and right sides
 */
public class MeshBlock extends Adjoinable {
	
	private static final long serialVersionUID = -1753928953966421894L;
	
	/**
	 * Any side other than these two makes the add methods drop the whole list without an error.
	 */
	public static final int LEFT = -1;
	public static final int RIGHT = 1;
	
	private MeshElement mesh;
	
	//All vertical elements, here to allow floor by floor evaluation
	private Map<EnumReference, List<Element>> leftVerticalElements;
	private Map<EnumReference, List<Element>> rightVerticalElements;
	
	private List<Floor> floors;
	
	/**
	 * Creates a new block environment that is not yet bound to any mesh
	 */
	public MeshBlock() {
		super();
		floors = new ArrayList<Floor>();
		// Each side gets its own map and lists, so an element added to the left is never counted
		// on the right.
		leftVerticalElements = new HashMap<EnumReference, List<Element>>();
		rightVerticalElements = new HashMap<EnumReference, List<Element>>();
		// Only these seven keys exist, so an element whose reference is anything else makes get
		// return null and the following add throws NullPointerException.
		leftVerticalElements.put(EnumReference.BASE, new ArrayList<Element>());
		leftVerticalElements.put(EnumReference.SOCLE_SIMPLE, new ArrayList<Element>());
		leftVerticalElements.put(EnumReference.SOCLE_WHEEL, new ArrayList<Element>());
		leftVerticalElements.put(EnumReference.UPRIGHT_TIP, new ArrayList<Element>());
		leftVerticalElements.put(EnumReference.UPRIGHT_05, new ArrayList<Element>());
		leftVerticalElements.put(EnumReference.UPRIGHT_1, new ArrayList<Element>());
		leftVerticalElements.put(EnumReference.UPRIGHT_2, new ArrayList<Element>());
		rightVerticalElements.put(EnumReference.BASE, new ArrayList<Element>());
		rightVerticalElements.put(EnumReference.SOCLE_SIMPLE, new ArrayList<Element>());
		rightVerticalElements.put(EnumReference.SOCLE_WHEEL, new ArrayList<Element>());
		rightVerticalElements.put(EnumReference.UPRIGHT_TIP, new ArrayList<Element>());
		rightVerticalElements.put(EnumReference.UPRIGHT_05, new ArrayList<Element>());
		rightVerticalElements.put(EnumReference.UPRIGHT_1, new ArrayList<Element>());
		rightVerticalElements.put(EnumReference.UPRIGHT_2, new ArrayList<Element>());
	}
	
	/**
	 * Add list of base decoded elements to the list of the given side
	 * @param list
	 */
	public void addBaseElements(List<Element> list, int side) {
		// Base elements all go under BASE, whatever their variant, unlike socles and uprights,
		// which are filed by their own reference.
		switch (side) {
		case MeshBlock.LEFT:
			leftVerticalElements.get(EnumReference.BASE).addAll(list);
			break;
		case MeshBlock.RIGHT:
			rightVerticalElements.get(EnumReference.BASE).addAll(list);
			break;
		}
	}
	
	/**
	 * Add list of socle decoded elements to list
	 * @param list
	 */
	public void addSocleElements(List<Element> list, int side) {
		for (Element e : list) {
			// The cast throws ClassCastException if the list holds any other element type, and the
			// socle's own reference selects the list.
			SocleElement socle = (SocleElement)e;
			switch (side) {
			case MeshBlock.LEFT:
				leftVerticalElements.get(socle.getReference()).add(socle);
				break;
			case MeshBlock.RIGHT:
				rightVerticalElements.get(socle.getReference()).add(socle);
				break;
			}
		}
	}
	
	/**
	 * Add list of upright decoded elements to list
	 * @param list
	 */
	public void addUprightElements(List<Element> list, int side) {
		for (Element e : list) {
			// Same rule as for socles: each upright is filed under the reference it reports, which
			// must be one of the prefilled keys.
			UprightElement upright = (UprightElement)e;
			switch (side) {
			case MeshBlock.LEFT:
				leftVerticalElements.get(upright.getReference()).add(upright);
				break;
			case MeshBlock.RIGHT:
				rightVerticalElements.get(upright.getReference()).add(upright);
				break;
			}
		}
	}
	
	/**
	 * Get ledger reference corresponding to mesh width
	 * @return the ledger reference, or null if the width is unknown
	 */
	public EnumReference getWidthReference() {
		// Matching is exact on the string, so "1.0" gives LEDGER_1 but "1" or "1.00" gives null. A
		// mesh that was never set throws NullPointerException here.
		String variant = getMesh().getWidthVariant();
		if ("0.3".equals(variant)) return EnumReference.LEDGER_03;
		if ("0.5".equals(variant)) return EnumReference.LEDGER_05;
		if ("0.7".equals(variant)) return EnumReference.LEDGER_07;
		if ("1.0".equals(variant)) return EnumReference.LEDGER_1;
		if ("1.5".equals(variant)) return EnumReference.LEDGER_15;
		if ("2.0".equals(variant)) return EnumReference.LEDGER_2;
		if ("2.5".equals(variant)) return EnumReference.LEDGER_25;
		if ("3.0".equals(variant)) return EnumReference.LEDGER_3;
		return null;
	}
	
	/**
	 * Uses the same table as the width lookup but reads the mesh's length variant. For example,
	 * "2.5" gives LEDGER_25, and an unknown length gives null.
	 */
	public EnumReference getLengthReference() {
		String variant = getMesh().getLengthVariant();
		if ("0.3".equals(variant)) return EnumReference.LEDGER_03;
		if ("0.5".equals(variant)) return EnumReference.LEDGER_05;
		if ("0.7".equals(variant)) return EnumReference.LEDGER_07;
		if ("1.0".equals(variant)) return EnumReference.LEDGER_1;
		if ("1.5".equals(variant)) return EnumReference.LEDGER_15;
		if ("2.0".equals(variant)) return EnumReference.LEDGER_2;
		if ("2.5".equals(variant)) return EnumReference.LEDGER_25;
		if ("3.0".equals(variant)) return EnumReference.LEDGER_3;
		return null;
	}

	public List<Floor> getFloors() {
		return floors;
	}

	public void setFloors(List<Floor> floors) {
		this.floors = floors;
	}

	public MeshElement getMesh() {
		return mesh;
	}

	public void setMesh(MeshElement mesh) {
		this.mesh = mesh;
		// Copies the mesh's rectangle into this block through the inherited setRect, so adjoin
		// geometry follows the mesh at the moment of binding.
		setRect(mesh);
	}

	public Map<EnumReference, List<Element>> getLeftVerticalElements() {
		return leftVerticalElements;
	}

	public void setLeftVerticalElements(Map<EnumReference, List<Element>> leftVerticalElements) {
		this.leftVerticalElements = leftVerticalElements;
	}

	public Map<EnumReference,List<Element>> getRightVerticalElements() {
		return rightVerticalElements;
	}

	public void setRightVerticalElements(Map<EnumReference,List<Element>> rightVerticalElements) {
		this.rightVerticalElements = rightVerticalElements;
	}
}
