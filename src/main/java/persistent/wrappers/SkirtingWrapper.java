/*
 * Converts a skirting element to and from its persisted form: position, length variant and
 * optional group.
 */
package persistent.wrappers;

import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.Element;
import model.elements.SkirtingElement;

import persistent.elements.ElementPO;
import persistent.elements.SkirtingElementPO;

public class SkirtingWrapper extends ElementWrapper {
	
	@Override
	public SkirtingElementPO wrapToPO(Element theObj) {
		SkirtingElement skirting = (SkirtingElement)theObj;
		SkirtingElementPO skirtingPO = new SkirtingElementPO();
		// The same offset, 0 in x and -20 in y, is passed on save and on load, so the two calls
		// pair up.
		wrapPosition(skirting, skirtingPO, 0, -20);
		skirtingPO.setLength(skirting.getLengthVariant());
		// Group 0 is stored as null; load reads null back as 0.
		skirtingPO.setGroup(theObj.getGroup() == 0 ? null : Integer.valueOf(theObj.getGroup()));
		return skirtingPO;
	}	
	
	@Override
	public SkirtingElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		int[] pos = unwrapPosition(theObj, 0, -20);
		SkirtingElement skirting = new SkirtingElement(pos[0], pos[1], manager);
		SkirtingElementPO skirtingPO = (SkirtingElementPO)theObj;
		skirting.setLengthVariant(skirtingPO.getLength());
		skirting.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		skirting.computeSize();
		return skirting;
	}
}
