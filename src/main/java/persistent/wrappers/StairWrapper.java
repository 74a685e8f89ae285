/*
 * Converts a stair element to and from its persisted form: position, steps variant, direction and
 * optional group. The position offset depends on the direction, and the direction itself is
 * converted between its bundled and persisted forms through Utils.
 */
package persistent.wrappers;

import common.ClpBundleKeys;
import common.Utils;
import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.Element;
import model.elements.StairElement;

import persistent.elements.ElementPO;
import persistent.elements.StairElementPO;

public class StairWrapper extends ElementWrapper {
	
	@Override
	public StairElementPO wrapToPO(Element theObj) {
		StairElement stair = (StairElement)theObj;
		StairElementPO stairPO = new StairElementPO();
		// A left stair is saved with no offset; every other direction shifts x by -8.
		if (stair.getDirectionVariant().equals(ClpBundleKeys.VARIANT_LEFT)) {
			wrapPosition(stair, stairPO, 0, 0);
		} else {
			wrapPosition(stair, stairPO, -8, 0);
		}
		stairPO.setSteps(stair.getStepsVariant());
		stairPO.setDirection(Utils.getBundledOrientationVariantToPO(stair.getDirectionVariant()));
		stairPO.setGroup(theObj.getGroup() == 0 ? null : Integer.valueOf(theObj.getGroup()));
		return stairPO;
	}
	
	@Override
	public StairElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException{
		int[] pos;
		StairElementPO stairPO = (StairElementPO)theObj;
		// The offset is chosen from the stored direction before that direction is converted back
		// to its bundled form.
		if (stairPO.getDirection().equals(ClpBundleKeys.VARIANT_LEFT)) {
			pos = unwrapPosition(theObj, 0, 0);
		} else {
			pos = unwrapPosition(theObj, -8, 0);
		}
		StairElement stair = new StairElement(pos[0], pos[1], manager);
		stair.setStepsVariant(stairPO.getSteps());
		stair.setDirectionVariant(Utils.getBundledOrientationVariantFromPO(stairPO.getDirection()));
		stair.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		stair.computeSize();
		return stair;
	}
}
