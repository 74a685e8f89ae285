/*
 * Converts gate elements with no position offset, storing orientation through the bundled-variant
 * helpers, plus the length variant and group.
 */
package persistent.wrappers;

import common.Utils;
import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.Element;
import model.elements.GateElement;

import persistent.elements.ElementPO;
import persistent.elements.GateElementPO;

public class GateWrapper extends ElementWrapper {

	@Override
	public GateElementPO wrapToPO(Element theObj) {
		GateElement gate = (GateElement) theObj;
		GateElementPO gatePO = new GateElementPO();
		// Zero offsets match the two-argument wrapPosition: x=40 stores 40*5/400 = 0.5, read back
		// as 200/5 = 40.
		wrapPosition(gate, gatePO, 0, 0);
		gatePO.setOrientation(Utils.getBundledOrientationVariantToPO(gate.getOrientationVariant()));
		gatePO.setLength(gate.getLengthVariant());
		gatePO.setGroup(theObj.getGroup() == 0 ? null : theObj.getGroup());
		return gatePO;
	}

	@Override
	public GateElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		int[] pos = unwrapPosition(theObj, 0, 0);
		GateElement gate = new GateElement(pos[0], pos[1], manager);
		GateElementPO gatePO = (GateElementPO) theObj;
		// Group is set before the variants, and computeSize runs last, after orientation and
		// length are restored.
		gate.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		gate.setOrientationVariant(Utils.getBundledOrientationVariantFromPO(gatePO.getOrientation()));
		gate.setLengthVariant(gatePO.getLength());
		gate.computeSize();
		return gate;
	}

}
