/*
 * Converts upright elements to and from their persistent objects. Writing shifts the position by
 * an offset that depends on the element's height, and reading rebuilds the element from the stored
 * height variant. Group 0 is stored as null, and null is read back as 0.
 */
package persistent.wrappers;

import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.Element;
import model.elements.UprightElement;
import model.elements.VariantElement;

import persistent.elements.ElementPO;
import persistent.elements.UprightElementPO;

public class UprightWrapper extends ElementWrapper {

    public UprightWrapper() { super(); }

    @Override
    public UprightElementPO wrapToPO(Element theObj) {
        UprightElement upright = (UprightElement) theObj;
        UprightElementPO uprightPO = new UprightElementPO();
        // The vertical offset follows the element's current height field: a height of 224 gives
        // offsets (-7, -223).
        int xm = 7, ym = upright.height-1;
        this.wrapPosition(upright, uprightPO, -xm, -ym);
        uprightPO.setHeight(upright.getHeightVariant());
        // Group 0 is written as null, so a missing group and group 0 both read back as 0.
        uprightPO.setGroup(theObj.getGroup() == 0 ? null : theObj.getGroup());
        uprightPO.setAttribute(((VariantElement) theObj).getAttribute());
        return uprightPO;
    }

    @Override
    public UprightElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
        String heightStr = ((UprightElementPO) theObj).getHeight();
        int height = 0;
        // Numeric variants are scaled to pixels plus the base height; the end piece has only the base
        try {
            double value = Float.parseFloat(heightStr);
            // Example: "2.5" gives 2.5 * 400 / 5 = 200, plus the 24 base, so 224.
            height = (int) (value * 400.0 / 5.0) + 24;
        } catch (NumberFormatException e) {
            // Any other text that is not a number leaves height at 0, so the stored y is used
            // without an upward shift.
            if (heightStr.equals("Embout")) {
                height = 24;
            }
        }
        int[] pos = this.unwrapPosition(theObj);
        UprightElement upright = new UprightElement(pos[0], pos[1] - height, manager);
        UprightElementPO uprightPO = (UprightElementPO) theObj;
        upright.setHeightVariant(uprightPO.getHeight(), uprightPO.getAttribute());
        upright.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
        upright.computeSize();
        return upright;
    }
}
