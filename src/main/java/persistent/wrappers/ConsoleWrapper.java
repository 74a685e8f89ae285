/*
 * Converts console elements, storing length, orientation, attribute and group; x is shifted by -8
 * and y by the element's DY, with a further 40 when the variant has the "stitch" attribute.
 */
package persistent.wrappers;

import common.Utils;
import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.ConsoleElement;
import model.elements.Element;

import persistent.elements.ConsoleElementPO;
import persistent.elements.ElementPO;

public class ConsoleWrapper extends ElementWrapper {

	@Override
	public ConsoleElementPO wrapToPO(Element theObj) {
		ConsoleElement console = (ConsoleElement) theObj;
		ConsoleElementPO consolePO = new ConsoleElementPO();
		wrapPosition(console, consolePO, -8,
				(console.getCurrentVariant().hasAttribute("stitch") ? console.getDY() - 40 : console.getDY()));
		consolePO.setLength(console.getLengthVariant());
		// Orientation goes through the bundled-variant helper in Utils rather than being stored
		// directly; reading uses the matching FromPO helper.
		consolePO.setOrientation(Utils.getBundledOrientationVariantToPO(console.getOrientationVariant()));
		consolePO.setAttribute(console.getAttribute());
		consolePO.setGroup(theObj.getGroup() == 0 ? null : theObj.getGroup());
		return consolePO;
	}

	@Override
	public ConsoleElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		ConsoleElementPO consolePO = (ConsoleElementPO) theObj;
		// Reading uses -40 for "stitch" and 0 otherwise, with no DY term; a null attribute counts
		// as no stitch.
		int[] pos = unwrapPosition(consolePO, -8, "stitch".equals(consolePO.getAttribute()) ? -40 : 0);
		ConsoleElement console = new ConsoleElement(pos[0], pos[1], manager);
		console.setLengthVariant(consolePO.getLength(), consolePO.getAttribute());
		console.setOrientationVariant(Utils.getBundledOrientationVariantFromPO(consolePO.getOrientation()));
		console.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		console.computeSize();
		return console;
	}

}
