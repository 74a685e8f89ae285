package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.LedgerWrapper;

/**
 * Classe pour les traverses.
 *
 */
@XStreamAlias("ledger")
public class LedgerElementPO extends ElementPO {

    /** Different values **/
    private String length = null;

    /**
     * Constructeur par défaut.
     */
    public LedgerElementPO() {
        this(null, null);
    }

    /**
     * @param x : la position en x du point
     * @param y : la position en y du point
     */
    public LedgerElementPO(Float x, Float y) {
        // Chains with a null length; the default constructor leaves x, y and length null.
        this(x, y, null);
    }

    /**
     * @param x : la position en x du point
     * @param y : la position en y du point
     * @param l : la longueur de la traverse
     */
    public LedgerElementPO(Float x, Float y, String l) {
        super(x, y);
        // Length is stored as text, with no numeric check.
        this.length = l;
    }

    /**
     * @return length
     */
    public String getLength() {
        return length;
    }

    /**
     * @param theLength : the length to set
     */
    public void setLength(String theLength) {
        this.length = theLength;
    }
    

    @Override
    public ElementWrapper getWrapperInstance() {
        // Returns a new wrapper on each call.
        return new LedgerWrapper();
    }
}
