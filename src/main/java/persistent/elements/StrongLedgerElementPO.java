/*
 * Holds one strong ledger's position and length for XStream, using the hyphenated element name
 * strong-ledger. The no-argument and two-argument constructors pass nulls to the three-argument
 * one, so each instance reaches super(x, y) before length is set. getWrapperInstance returns a new
 * StrongLedgerWrapper on each call.
 */
package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.StrongLedgerWrapper;

/**
 * Persistence object for strong ledgers.
 */
@XStreamAlias("strong-ledger")
public class StrongLedgerElementPO extends ElementPO {

    /**
     * Kept as text and stored as given, with no parsing or range check; it stays null unless it is
     * supplied.
     */
    private String length = null;

    /**
     * Convenience constructor.
     */
    public StrongLedgerElementPO() {
        this(null, null);
    }

    /**
     * Convenience constructor.
     */
    public StrongLedgerElementPO(Float x, Float y) {
        this(x, y, null);
    }

    /**
     * Convenience constructor.
     */
    public StrongLedgerElementPO(Float x, Float y, String length) {
        super(x, y);
        this.length = length;
    }

    /**
     * @return Length.
     */
    public String getLength() {
        return length;
    }

    /**
     * Sets the length.
     *
     * @param theLength Length
     */
    public void setLength(String theLength) {
        this.length = theLength;
    }

    @Override
    public ElementWrapper getWrapperInstance() {
        return new StrongLedgerWrapper();
    }
}
