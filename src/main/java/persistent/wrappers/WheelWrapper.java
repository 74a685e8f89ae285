/*
 * Converts wheel elements to and from their persistent objects, using a fixed position offset and
 * storing group 0 as null.
 */
package persistent.wrappers;

import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.Element;
import model.elements.WheelElement;

import persistent.elements.ElementPO;
import persistent.elements.WheelElementPO;

public class WheelWrapper extends ElementWrapper {

    public WheelWrapper() { super(); }

    @Override
    public WheelElementPO wrapToPO(Element theObj) {
        WheelElement wheel = (WheelElement) theObj;
        WheelElementPO wheelPO = new WheelElementPO();
        // Unlike uprights, this offset is fixed and does not depend on the wheel's height variant.
        int xm = 15, ym = 64;
        this.wrapPosition(wheel, wheelPO, -xm, -ym);
        wheelPO.setHeight(wheel.getHeightVariant());
        wheelPO.setGroup(theObj.getGroup() == 0 ? null : theObj.getGroup());
        return wheelPO;
    }

    @Override
    public WheelElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
        // Reading applies only the vertical -64 offset, with no horizontal one, before the element
        // is built.
        int[] pos = this.unwrapPosition(theObj, 0, -64);
        WheelElement wheel = new WheelElement(pos[0], pos[1], manager);
        WheelElementPO wheelPO = (WheelElementPO) theObj;
        wheel.setHeightVariant(wheelPO.getHeight());
        // A null stored group reads back as 0, the reverse of the null written for group 0 in
        // wrapToPO.
        wheel.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
        wheel.computeSize();
        return wheel;
    }
}
