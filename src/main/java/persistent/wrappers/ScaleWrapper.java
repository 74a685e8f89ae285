/*
 * Converts a scale element to and from its persisted form: position, height variant and optional
 * group, with group 0 written as null and read back as 0.
 */
package persistent.wrappers;

import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.Element;
import model.elements.ScaleElement;

import persistent.elements.ElementPO;
import persistent.elements.ScaleElementPO;

public class ScaleWrapper extends ElementWrapper {
	
	@Override
	public ScaleElementPO wrapToPO(Element theObj) {
		ScaleElement scale = (ScaleElement)theObj;
		ScaleElementPO scalePO = new ScaleElementPO();
		// Save passes a zero offset; load calls unwrapPosition with no offset arguments.
		wrapPosition(scale, scalePO, 0, 0);
		scalePO.setHeight(scale.getHeightVariant());
		scalePO.setGroup(theObj.getGroup() == 0 ? null : Integer.valueOf(theObj.getGroup()));
		return scalePO;
	}
	
	/**
	 * A VariantNotFoundException is left to the caller, as in the sketch loader, which records it
	 * and drops the element.
	 */
	@Override
	public ScaleElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		int[] pos = unwrapPosition(theObj);
		ScaleElement scale = new ScaleElement(pos[0], pos[1], manager);
		ScaleElementPO scalePO = (ScaleElementPO)theObj;
		scale.setHeightVariant(scalePO.getHeight());
		scale.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		scale.computeSize();
		return scale;
	}
}
