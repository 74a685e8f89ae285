/*
 * Converts a railing element to and from its persisted form: position, length variant and optional
 * group, with group 0 stored as null.
 */
package persistent.wrappers;

import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.Element;
import model.elements.RailingElement;

import persistent.elements.ElementPO;
import persistent.elements.RailingElementPO;

public class RailingWrapper extends ElementWrapper {
	
	@Override
	public RailingElementPO wrapToPO (Element theObj) {
		RailingElement railing = (RailingElement)theObj;
		RailingElementPO railingPO = new RailingElementPO();
		// Save offsets the position by the railing's own DX and DY, while load calls
		// unwrapPosition without an offset.
		wrapPosition(railing, railingPO, railing.getDX(), railing.getDY());
		railingPO.setLength(railing.getLengthVariant());
		railingPO.setGroup(theObj.getGroup() == 0 ? null : Integer.valueOf(theObj.getGroup()));
		return railingPO;
	}
	
	/**
	 * Any VariantNotFoundException goes to the caller; the sketch loader records it and drops the
	 * element from the sketch.
	 */
	@Override
	public RailingElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		int[] pos = unwrapPosition(theObj);
		RailingElement railing = new RailingElement(pos[0], pos[1], manager);
		RailingElementPO railingPO = (RailingElementPO)theObj;
		railing.setLengthVariant(railingPO.getLength());
		railing.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		railing.computeSize();
		return railing;
	}
}
