/*
 * Converts a stitching element to and from its persisted form: position, type variant and optional
 * group. The position offset depends on the element's height, which load has to infer from the
 * type before the element exists.
 */
package persistent.wrappers;

import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.Element;
import model.elements.StitchingElement;
import model.elements.VariantElement;
import model.library.ListItem;

import persistent.elements.ElementPO;
import persistent.elements.StitchingElementPO;

public class StitchingWrapper extends ElementWrapper {
	
	@Override
	public StitchingElementPO wrapToPO(Element theObj) {
		StitchingElement stitching = (StitchingElement)theObj;
		StitchingElementPO stitchingPO = new StitchingElementPO();
		int xm = 6;
		// The offset is (-6, -(height-4)); a stitching 44 high saves with (-6, -40).
		int ym = stitching.height-4;
		wrapPosition(stitching, stitchingPO, -xm, -ym);
		stitchingPO.setType(stitching.getTypeVariant());
		stitchingPO.setGroup(theObj.getGroup() == 0 ? null : Integer.valueOf(theObj.getGroup()));
		return stitchingPO;
	}
	
	@Override
	public StitchingElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		int height = 0;
		StitchingElementPO stitchingPO = (StitchingElementPO)theObj;
		ListItem items = VariantElement.getItems(StitchingElement.class);
		// The first listed type gives height 44 and the second gives 124; any other type, or an
		// empty list, leaves 0, so the y offset becomes +4.
		if (items.size() > 0 && stitchingPO.getType().equals(items.get(0).getValue())) {
			height = 44;
		} else if (items.size() > 1 && stitchingPO.getType().equals(items.get(1).getValue())) {
			height = 124;
		}
		int[] pos = unwrapPosition(theObj, -6, -height+4);
		StitchingElement stitching = new StitchingElement(pos[0], pos[1], manager);
		stitching.setTypeVariant(stitchingPO.getType());
		stitching.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		stitching.computeSize();
		return stitching;
	}
}
