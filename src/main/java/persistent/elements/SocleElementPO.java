/*
 * Holds one socle's position and height for XStream under the element name socle. The constructors
 * chain down to the three-argument one, which never sets type. Height is the only field of its own
 * that is written out. getWrapperInstance returns a new SocleWrapper on each call.
 */
package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.SocleWrapper;

/**
 * Persistence object for socles.
 */
@XStreamAlias("socle")
public class SocleElementPO extends ElementPO {

    private String height = null;
    /**
     * The transient modifier makes XStream skip this field, so a value set through setType is
     * neither saved nor restored by a load.
     */
    @Deprecated
    private transient String type = null;

    /**
     * Convenience constructor.
     */
    public SocleElementPO() {
        this(null, null);
    }

    /**
     * Convenience constructor.
     */
    public SocleElementPO(Float x, Float y) {
        this(x, y, null);
    }

    /**
     * Convenience constructor.
     */
    public SocleElementPO(Float x, Float y, String height) {
        super(x, y);
        // The type field stays null.
        this.height = height;
    }

    /**
     * @return Height.
     */
    public String getHeight() {
        return height;
    }

    /**
     * Sets the height.
     *
     * @param theHeight Height
     */
    public void setHeight(String theHeight) {
        this.height = theHeight;
    }

    @Override
    public ElementWrapper getWrapperInstance() {
        return new SocleWrapper();
    }

    /**
     * Returns only what setType stored in this instance in memory, or null otherwise.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
