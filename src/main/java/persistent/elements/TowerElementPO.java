package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.TowerWrapper;

/**
 * Persistence object for towers
 */
@XStreamAlias("tower")
public class TowerElementPO extends ElementPO {

    /**
     * Length and width are both kept as strings, not numbers, and their format is never checked
     * here.
     */
    private String length = null;
    private String width = null;

    /**
     * Convenience constructor.
     */
    public TowerElementPO() {
        this(null, null);
    }

    /**
     * Convenience constructor.
     */
    public TowerElementPO(Float x, Float y) {
        // Length and width stay null.
        this(x, y, null, null);
    }

    /**
     * Convenience constructor.
     */
    public TowerElementPO(Float x, Float y, String length, String width) {
        super(x, y);
        this.length = length;
        this.width = width;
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

    /**
     * @return Width.
     */
    public String getWidth() {
        return width;
    }

    /**
     * Sets the width.
     *
     * @param theWidth Width
     */
    public void setWidth(String theWidth) {
        this.width = theWidth;
    }

    /**
     * Each call returns a new wrapper instance.
     */
    @Override
    public ElementWrapper getWrapperInstance() {
        return new TowerWrapper();
    }
}
