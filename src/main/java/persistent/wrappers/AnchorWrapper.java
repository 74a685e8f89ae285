/*
 * Converts anchor elements to and from their persistence objects, storing the position through the
 * inherited position helpers with the same (-10, -10) offset in both directions and mapping the
 * group number.
 */
package persistent.wrappers;

import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.AnchorElement;
import model.elements.Element;

import persistent.elements.AnchorElementPO;
import persistent.elements.ElementPO;

public class AnchorWrapper extends ElementWrapper {

	@Override
	public AnchorElementPO wrapToPO(Element theObj) {
		AnchorElement anchor = (AnchorElement) theObj;
		AnchorElementPO anchorPO = new AnchorElementPO();
		// Using the same offset as the read side makes the round trip exact: x=50 stores
		// (50+10)*5/400 = 0.75, and reading 0.75 gives 300/5 - 10 = 50.
		wrapPosition(anchor, anchorPO, -10, -10);
		// Group 0 in the model is written as null; wrapFromPO maps null back to 0.
		anchorPO.setGroup(theObj.getGroup() == 0 ? null : theObj.getGroup());
		return anchorPO;
	}

	@Override
	public AnchorElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		int[] pos = unwrapPosition(theObj, -10, -10);
		AnchorElement anchor = new AnchorElement(pos[0], pos[1], manager);
		anchor.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		anchor.computeSize();
		return anchor;
	}

}
