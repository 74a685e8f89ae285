/*
 * Converts beam elements, storing length, attribute and group, with a vertical offset of 0 for the
 * "nostitch" attribute and -40 otherwise.
 */
package persistent.wrappers;

import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.BeamElement;
import model.elements.Element;

import persistent.elements.BeamElementPO;
import persistent.elements.ElementPO;

public class BeamWrapper extends ElementWrapper {

	@Override
	public BeamElementPO wrapToPO(Element theObj) {
		BeamElement beam = (BeamElement) theObj;
		BeamElementPO beamPO = new BeamElementPO();
		// Writing checks the current variant's attributes, e.g. y=100 without "nostitch" stores
		// (100+40)*5/400 = 1.75, read back as 140 - 40 = 100.
		wrapPosition(beam, beamPO, 0, (beam.getCurrentVariant().hasAttribute("nostitch") ? 0 : -40));
		beamPO.setLength(beam.getLengthVariant());
		beamPO.setAttribute(beam.getAttribute());
		beamPO.setGroup(theObj.getGroup() == 0 ? null : theObj.getGroup());
		return beamPO;
	}

	@Override
	public BeamElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		BeamElementPO beamPO = (BeamElementPO) theObj;
		// Reading compares the stored attribute text exactly; a null attribute counts as not
		// "nostitch" and gets -40.
		int[] pos = unwrapPosition(beamPO, 0, "nostitch".equals(beamPO.getAttribute()) ? 0 : -40);
		BeamElement beam = new BeamElement(pos[0], pos[1], manager);
		beam.setLengthVariant(beamPO.getLength(), beamPO.getAttribute());
		beam.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		beam.computeSize();
		return beam;
	}

}
