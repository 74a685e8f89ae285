/*
 * Converts base elements, whose vertical offset depends on the type variant: 40 for the first type
 * in the library list, 128 for any other type.
 */
package persistent.wrappers;

import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.BaseElement;
import model.elements.Element;
import model.elements.VariantElement;

import persistent.elements.BaseElementPO;
import persistent.elements.ElementPO;

public class BaseWrapper extends ElementWrapper {

	@Override
	public BaseElementPO wrapToPO(Element theObj) {
		BaseElement base = (BaseElement) theObj;
		BaseElementPO basePO = new BaseElementPO();
		int xm = 7;
		// A first current variant of 0 picks 40, e.g. y=100 stores (100+40)*5/400 = 1.75; any
		// other variant picks 128.
		int ym = (base.getFirstCurrentVariant() == 0 ? 40 : 128);
		wrapPosition(base, basePO, -xm, -ym);
		basePO.setType(base.getTypeVariant());
		basePO.setGroup(theObj.getGroup() == 0 ? null : theObj.getGroup());
		return basePO;
	}

	@Override
	public BaseElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		BaseElementPO basePO = (BaseElementPO) theObj;
		int ym = 40;
		// A missing type keeps 40; otherwise the stored type is compared with the first
		// BaseElement item value in the library lists, and any other type selects 128.
		if (basePO.getType() != null) {
			if (!VariantElement.getItems(BaseElement.class).get(0).getValue().equals(basePO.getType())) {
				ym = 128;
			}
		}
		int[] pos = unwrapPosition(theObj, 0, -ym);
		BaseElement base = new BaseElement(pos[0], pos[1], manager);
		base.setTypeVariant(basePO.getType());
		base.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		base.computeSize();
		return base;
	}

}
