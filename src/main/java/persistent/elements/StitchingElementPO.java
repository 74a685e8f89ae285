/*
 * Holds one stitching element's position and type for XStream under the element name stitching.
 * The shorter constructors chain to the three-argument one, which passes x and y to ElementPO and
 * then sets type. getWrapperInstance returns a new StitchingWrapper on each call.
 */
package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.StitchingWrapper;

/**
 * Persistence object for summerstitching.
 */
@XStreamAlias("stitching")
public class StitchingElementPO extends ElementPO {

    /**
     * Unlike the type field of the socle class, this field is not transient, so XStream saves and
     * restores it.
     */
    private String type = null;

    /**
     * Convenience constructor.
     */
    public StitchingElementPO() {
        this(null, null);
    }

    /**
     * Convenience constructor.
     */
    public StitchingElementPO(Float x, Float y) {
        this(x, y, null);
    }

    /**
     * Convenience constructor.
     */
    public StitchingElementPO(Float x, Float y, String type) {
        super(x, y);
        this.type = type;
    }

    /**
     * @return Type.
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the type.
     *
     * @param theType Type
     */
    public void setType(String theType) {
        this.type = theType;
    }

    @Override
    public ElementWrapper getWrapperInstance() {
        return new StitchingWrapper();
    }
}
