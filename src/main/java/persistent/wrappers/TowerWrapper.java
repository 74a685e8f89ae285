/*
 * Converts a tower element to and from its persisted form: position, rotation, length and width
 * variants and optional group.
 */
package persistent.wrappers;

import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.Element;
import model.elements.TowerElement;

import persistent.elements.ElementPO;
import persistent.elements.TowerElementPO;

public class TowerWrapper extends ElementWrapper {
	
	@Override
	public TowerElementPO wrapToPO(Element theObj) {
		TowerElement tower = (TowerElement)theObj;
		TowerElementPO towerPO = new TowerElementPO();
		// Position and rotation go through the inherited ElementWrapper helpers with no offset.
		wrapPosition(tower, towerPO);
		wrapRotation(tower, towerPO);
		towerPO.setLength(tower.getLengthVariant());
		towerPO.setWidth(tower.getWidthVariant());
		// Group 0 is stored as null; load reads null back as 0.
		towerPO.setGroup(theObj.getGroup() == 0 ? null : Integer.valueOf(theObj.getGroup()));
		return towerPO;
	}
	
	@Override
	public TowerElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		int[] pos = unwrapPosition(theObj);
		TowerElement tower = new TowerElement(pos[0], pos[1], manager);
		TowerElementPO towerPO = (TowerElementPO)theObj;
		tower.setLengthVariant(towerPO.getLength());
		tower.setWidthVariant(towerPO.getWidth());
		tower.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		tower.computeSize();
		// Rotation is restored only after both variants are set and computeSize has run.
		unwrapRotation(towerPO, tower);
		return tower;
	}
}
