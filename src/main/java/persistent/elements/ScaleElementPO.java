package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.ScaleWrapper;

/**
 * Persistence object for scaling.
 */
@XStreamAlias("scale")
public class ScaleElementPO extends ElementPO {

    /**
     * The height is kept as a string, not a number, and its format is never checked here.
     */
    private String height = null;

    /**
     * Convenience constructor.
     */
    public ScaleElementPO() {
        // Both shorter constructors lead into the three-argument one, so position and height are
        // all null.
        this(null, null);
    }

    /**
     * Convenience constructor.
     */
    public ScaleElementPO(Float x, Float y) {
        this(x, y, null);
    }

    /**
     * Convenience constructor.
     */
    public ScaleElementPO(Float x, Float y, String height) {
        super(x, y);
        this.height = height;
    }

    /**
     * @return Height scaling.
     */
    public String getHeight() {
        return height;
    }

    /**
     * Sets the height scaling.
     *
     * @param theHeight Height scaling
     */
    public void setHeight(String theHeight) {
        this.height = theHeight;
    }

    /**
     * Each call returns a new wrapper instance.
     */
    @Override
    public ElementWrapper getWrapperInstance() {
        return new ScaleWrapper();
    }
}
