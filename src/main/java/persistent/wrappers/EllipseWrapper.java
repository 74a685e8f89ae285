/*
 * Converts ellipse shapes: position without offset, rotation, radii as text, fill and stroke
 * colors as hex strings, lock flag and group.
 */
package persistent.wrappers;

import common.ColorUtils;
import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.Element;
import model.elements.EllipseElement;

import persistent.elements.ElementPO;
import persistent.elements.EllipseElementPO;

public class EllipseWrapper extends ElementWrapper {

	@Override
	public EllipseElementPO wrapToPO(Element theObj) {
		EllipseElement ellipse = (EllipseElement) theObj;
		EllipseElementPO ellipsePO = new EllipseElementPO();
		wrapPosition(ellipse, ellipsePO);
		wrapRotation(ellipse, ellipsePO);
		// Radii are written with toString and parsed back with Double.parseDouble in wrapFromPO.
		ellipsePO.setRx(ellipse.getRX().toString());
		ellipsePO.setRy(ellipse.getRY().toString());
		ellipsePO.setFill(ColorUtils.toHexString(ellipse.getFillColor()));
		ellipsePO.setStroke(ColorUtils.toHexString(ellipse.getBorderColor()));
		ellipsePO.setLocked(ellipse.isLocked());
		ellipsePO.setGroup(theObj.getGroup() == 0 ? null : theObj.getGroup());
		return ellipsePO;
	}

	@Override
	public EllipseElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		int[] pos = unwrapPosition(theObj);
		EllipseElementPO ellipsePO = (EllipseElementPO) theObj;
		EllipseElement ellipse = new EllipseElement(pos[0], pos[1], manager);
		try {
			ellipse.setRX(Double.parseDouble(ellipsePO.getRx()));
			ellipse.setRY(Double.parseDouble(ellipsePO.getRy()));
		} catch (NumberFormatException nfe) {
			// A parse failure on either radius is rethrown as VariantNotFoundException carrying
			// the rx text.
			throw new VariantNotFoundException(ellipsePO.getRx(), ellipse.getClass().getName());
		}
		ellipse.setBorderColor(ColorUtils.fromHexString(ellipsePO.getStroke()));
		// The filled flag comes from whether the stored fill color is visible according to
		// ColorUtils, and the fill color is applied only in that case.
		ellipse.setFilled(ColorUtils.isVisibleColor(ColorUtils.fromHexString(ellipsePO.getFill())));
		if (ellipse.isFilled()) {
			ellipse.fill(ColorUtils.fromHexString(ellipsePO.getFill()));
		}
		ellipse.setLocked(ellipsePO.getLocked());
		// A missing rotation gives angle 0; wrapRotation writes one only when nonzero, rounded to
		// one decimal.
		unwrapRotation(ellipsePO, ellipse);
		ellipse.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		ellipse.computeSize();
		return ellipse;
	}

}
