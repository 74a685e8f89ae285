/*
 * Converts a strong ledger element to and from its persisted form: position, length variant and
 * optional group, with group 0 stored as null and null read back as 0.
 */
package persistent.wrappers;

import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.Element;
import model.elements.StrongLedgerElement;

import persistent.elements.ElementPO;
import persistent.elements.StrongLedgerElementPO;

public class StrongLedgerWrapper extends ElementWrapper {
	
	@Override
	public StrongLedgerElementPO wrapToPO (Element theObj) {
		StrongLedgerElement strongLedger = (StrongLedgerElement)theObj;
		StrongLedgerElementPO strongLedgerPO = new StrongLedgerElementPO();
		// Save offsets the position by the ledger's own DX and DY; load calls unwrapPosition
		// without an offset.
		wrapPosition(strongLedger, strongLedgerPO, strongLedger.getDX(), strongLedger.getDY());
		strongLedgerPO.setLength(strongLedger.getLengthVariant());
		strongLedgerPO.setGroup(theObj.getGroup() == 0 ? null : Integer.valueOf(theObj.getGroup()));
		return strongLedgerPO;
	}
	
	/**
	 * A VariantNotFoundException goes to the caller, as in the sketch loader, which records it and
	 * drops the element.
	 */
	@Override
	public StrongLedgerElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		int[] pos = unwrapPosition(theObj);
		StrongLedgerElement ledger = new StrongLedgerElement(pos[0], pos[1], manager);
		StrongLedgerElementPO ledgerPO = (StrongLedgerElementPO)theObj;
		ledger.setLengthVariant(ledgerPO.getLength());
		ledger.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		ledger.computeSize();
		return ledger;
	}
}
