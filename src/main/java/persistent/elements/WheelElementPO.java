/*
 * Holds one wheel's position and height for XStream under the element name wheel. Both shorter
 * constructors end at the three-argument one, which passes x and y to ElementPO and then stores
 * height. getWrapperInstance returns a new WheelWrapper on each call.
 */
package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.WheelWrapper;

/**
 * Persistence object for wheels.
 */
@XStreamAlias("wheel")
public class WheelElementPO extends ElementPO {

    /**
     * Kept as text and copied through unchanged; null means no height was given.
     */
    private String height = null;

    /**
     * Convenience constructor.
     */
    public WheelElementPO() {
        this(null, null);
    }

    /**
     * Convenience constructor.
     */
    public WheelElementPO(Float x, Float y) {
        this(x, y, null);
    }

    /**
     * Convenience constructor.
     */
    public WheelElementPO(Float x, Float y, String height) {
        super(x, y);
        this.height = height;
    }

    /**
     * @return Height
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
        return new WheelWrapper();
    }
}
