/*
 * Converts ledger elements, storing the position shifted by the element's own DX and DY, plus the
 * length variant and group.
 */
package persistent.wrappers;

import common.VariantNotFoundException;

import model.ModelManager;
import model.elements.Element;
import model.elements.LedgerElement;

import persistent.elements.ElementPO;
import persistent.elements.LedgerElementPO;

public class LedgerWrapper extends ElementWrapper {

	@Override
	public LedgerElementPO wrapToPO(Element theObj) {
		LedgerElement ledger = (LedgerElement) theObj;
		LedgerElementPO ledgerPO = new LedgerElementPO();
		// The offset comes from getDX and getDY, e.g. x=100 with DX=20 stores 80*5/400 = 1.0.
		wrapPosition(ledger, ledgerPO, ledger.getDX(), ledger.getDY());
		ledgerPO.setLength(ledger.getLengthVariant());
		ledgerPO.setGroup(theObj.getGroup() == 0 ? null : theObj.getGroup());
		return ledgerPO;
	}

	@Override
	public LedgerElement wrapFromPO(ElementPO theObj, ModelManager manager) throws VariantNotFoundException {
		// Reading applies no offset, so the new element starts at the stored coordinates, 80 in
		// that example, before setLengthVariant and computeSize run.
		int[] pos = unwrapPosition(theObj);
		LedgerElement ledger = new LedgerElement(pos[0], pos[1], manager);
		ledger.setGroup(theObj.getGroup() != null ? theObj.getGroup() : 0);
		LedgerElementPO ledgerPO = (LedgerElementPO) theObj;
		ledger.setLengthVariant(ledgerPO.getLength());
		ledger.computeSize();
		return ledger;
	}

}
