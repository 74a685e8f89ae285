/*
 * Converts plate elements, storing the position shifted by the plate's own DX and DY, plus its
 * length variant and group.
 */
package persistent.wrappers;

import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.Element;
import model.elements.PlateElement;

import persistent.elements.ElementPO;
import persistent.elements.PlateElementPO;

public class PlateWrapper extends ElementWrapper {

	@Override
	public PlateElementPO wrapToPO(Element theObj) {
		PlateElement plate = (PlateElement) theObj;
		PlateElementPO platePO = new PlateElementPO();
		// For example, y=60 with DY=-40 stores (60+40)*5/400 = 1.25.
		wrapPosition(plate, platePO, plate.getDX(), plate.getDY());
		platePO.setLength(plate.getLengthVariant());
		platePO.setGroup(theObj.getGroup() == 0 ? null : theObj.getGroup());
		return platePO;
	}

	@Override
	public PlateElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		// Reading applies no offset; the group is set and the length variant restored before
		// computeSize runs.
		int[] pos = unwrapPosition(theObj);
		PlateElement plate = new PlateElement(pos[0], pos[1], manager);
		plate.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		PlateElementPO platePO = (PlateElementPO) theObj;
		plate.setLengthVariant(platePO.getLength());
		plate.computeSize();
		return plate;
	}

}
