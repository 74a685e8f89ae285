package persistent.wrappers;

import common.AngleUtils;
import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.Element;

import persistent.elements.ElementPO;

/**
 * Holds the shared position and rotation conversions; its own wrapToPO and wrapFromPO return null,
 * so each element type needs a subclass.
 */
public class ElementWrapper implements IWrapper<Element, ElementPO> {

	public ElementWrapper() {
	}

	@Override
	public ElementPO wrapToPO(Element theObj) {
		return null;
	}

	@Override
	public Element wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		return null;
	}

	/**
	 * Take one element position and wrap to a PO object
	 * 
	 * @param element   the model element
	 * @param elementPO the po object to which copy the position
	 */
	public void wrapPosition(Element element, ElementPO elementPO) {
		wrapPosition(element, elementPO, 0, 0);
	}

	/**
	 * Take one element position and wrap to a PO object with an adjustment
	 * corresponding to the height/offset on svg files
	 * 
	 * @param element   the model element
	 * @param elementPO the po object to which copy the position
	 * @param dx        the x adjustment (center on svg files)
	 * @param dy        the y adjustment (top on svg files)
	 */
	public void wrapPosition(Element element, ElementPO elementPO, int dx, int dy) {
		// Convert to svg 400 scale grid.
		elementPO.setX(((element.x - dx) * 4 / 4 * 5) / 400f);
		// The *4/4 cancels in integer math, so each axis is stored as (v - d) * 5 / 400; x=90 with
		// dx=-10 gives 1.25.
		elementPO.setY(((element.y - dy) * 4 / 4 * 5) / 400f);
	}

	/**
	 * Take back one element position from a PO object
	 * 
	 * @param elementPO the position object
	 * @return an x,y positions array
	 */
	public int[] unwrapPosition(ElementPO elementPO) {
		return unwrapPosition(elementPO, 0, 0);
	}

	/**
	 * Take back one element position from a PO object with an adjustment
	 * corresponding to the height/offset on svg files
	 * 
	 * @param elementPO the position object
	 * @param dx        the x adjustment (center on svg files)
	 * @param dy        the y adjustment (top on svg files)
	 * @return an x,y positions array
	 */
	public int[] unwrapPosition(ElementPO elementPO, int dx, int dy) {
		int[] pos = new int[2];
		// Inverse of wrapPosition when given the same offsets: -10 + round(1.25*400)/5 = 90. The
		// /5 is integer division, so values between 0.0125 steps truncate toward zero.
		pos[0] = dx + Math.round(elementPO.getX() * 400) / 5;
		pos[1] = dy + Math.round(elementPO.getY() * 400) / 5;
		return pos;
	}

	/**
	 * Take one rotated element and wrap its angle to the persistence format
	 * 
	 * @param element   the model element
	 * @param elementPO the current po object
	 */
	public void wrapRotation(Element element, ElementPO elementPO) {
		double angle = element.getAngle();
		// A zero angle leaves the rotation unset; unwrapRotation reads null back as 0.
		if (angle != 0) {
			elementPO.setRotation(AngleUtils.roundOneDecimal(angle));
		}
	}

	/**
	 * Take back the angle of an element from the persistence format
	 * 
	 * @param elementPO current po object
	 * @param element   current model element
	 */
	public void unwrapRotation(ElementPO elementPO, Element element) {
		double angle = 0;
		if (elementPO.getRotation() != null) {
			angle = elementPO.getRotation();
		}
		element.setAngle(angle);
	}

}
