/*
 * Converts a socle element to and from its persisted form: position, height variant and optional
 * group, with group 0 stored as null.
 */
package persistent.wrappers;

import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.Element;
import model.elements.SocleElement;

import persistent.elements.ElementPO;
import persistent.elements.SocleElementPO;

public class SocleWrapper extends ElementWrapper {
	
	@Override
	public SocleElementPO wrapToPO(Element theObj) {
		SocleElement socle = (SocleElement)theObj;
		SocleElementPO soclePO = new SocleElementPO();
		int xm = 15;
		// The y offset depends on the first current variant: index 4 or above gives 64 and lower
		// gives 40, so a variant of 2 saves with offset (-15, -40).
		int ym = socle.getFirstCurrentVariant() >= 4 ? 64 : 40;
		wrapPosition(socle, soclePO, -xm, -ym);
		soclePO.setHeight(socle.getHeightVariant());
		soclePO.setGroup(theObj.getGroup() == 0 ? null : Integer.valueOf(theObj.getGroup()));
		return soclePO;
	}
	
	@Override
	public SocleElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		SocleElementPO soclePO = (SocleElementPO)theObj;
		// Load passes no offset and shifts y instead, once the size is known.
		int[] pos = unwrapPosition(soclePO, 0, 0);
		SocleElement socle = new SocleElement(pos[0], pos[1], manager);
		socle.setHeightVariant(soclePO.getHeight());
		socle.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		// computeSize must run before the shift below, which reads the computed height.
		socle.computeSize();
		// The offset is the height that the variant's index gives, as on save.
		socle.y -= socle.height;
		return socle;
	}
}
