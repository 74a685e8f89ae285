/*
 * Converts cote elements: a position offset chosen by the second variant, rotation, a numeric
 * value stored as text, and a direction that must match one of two bundle keys. Reading rebuilds
 * the element with the matching direction constant and stops with VariantNotFoundException on an
 * unknown direction or an unparsable value.
 */
package persistent.wrappers;

import common.ClpBundleKeys;
import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.CoteElement;
import model.elements.Element;

import persistent.elements.CoteElementPO;
import persistent.elements.ElementPO;

public class CoteWrapper extends ElementWrapper {

	/**
	 * Bundle keys that the stored direction is compared with to pick NORTH or EAST in wrapFromPO.
	 */
	private static final String NORTH_DIRECTION = ClpBundleKeys.VARIANT_NORTH;

	private static final String EAST_DIRECTION = ClpBundleKeys.VARIANT_EAST;

	@Override
	public CoteElementPO wrapToPO(Element theObj) {
		CoteElement cote = (CoteElement) theObj;
		CoteElementPO cotePO = new CoteElementPO();
		// NORTH shifts y by -16 and EAST shifts x by -8; any other variant skips wrapPosition
		// entirely.
		switch (cote.getSecondCurrentVariant()) {
		case CoteElement.NORTH:
			wrapPosition(cote, cotePO, 0, -16);
			break;
		case CoteElement.EAST:
			wrapPosition(cote, cotePO, -8, 0);
			break;
		}
		wrapRotation(cote, cotePO);
		cotePO.setValue(cote.getValue().toString());
		cotePO.setDirection(cote.getDirectionVariant());
		cotePO.setGroup(theObj.getGroup() == 0 ? null : theObj.getGroup());
		return cotePO;
	}

	@Override
	public CoteElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		int[] pos = unwrapPosition(theObj);
		CoteElementPO cotePO = (CoteElementPO) theObj;
		CoteElement cote = null;
		if (NORTH_DIRECTION.equals(cotePO.getDirection())) {
			cote = new CoteElement(pos[0], pos[1], CoteElement.NORTH, manager);
		} else if (EAST_DIRECTION.equals(cotePO.getDirection())) {
			cote = new CoteElement(pos[0], pos[1], CoteElement.EAST, manager);
		} else {
			// A null or unknown direction is rejected here, before the value is parsed.
			throw new VariantNotFoundException(cotePO.getDirection(), CoteElement.class.getName());
		}
		// Adjust value
		if (cote != null) {
			try {
				// A value such as "12.5" parses to 12.5; text that is not a number is rethrown as
				// VariantNotFoundException carrying that text.
				cote.setValue(Double.parseDouble(cotePO.getValue()));
			} catch (NumberFormatException nfe) {
				throw new VariantNotFoundException(cotePO.getValue(), cote.getClass().getName());
			}
		}
		// Adjust angle
		unwrapRotation(cotePO, cote);
		cote.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		cote.computeSize();
		return cote;
	}

}
