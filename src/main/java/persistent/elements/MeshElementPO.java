package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.MeshWrapper;

/**
 * Classe pour les mailles (rectangles).
 *
 */
@XStreamAlias("mesh")
public class MeshElementPO extends ElementPO {

    /** Different values **/
    private String length = null;
    private String width = null;
    /**
     * Plates is an attribute, unlike length and width, which are child elements.
     */
    @XStreamAsAttribute
    private String plates = null;

    /**
     * Constants for plates. setPlates does not enforce them, so any string or null is stored.
     */
    public static final String HORIZONTAL_PLATES = "horizontal";
    public static final String VERTICAL_PLATES = "vertical";

    /**
     * Constructeur par défaut.
     */
    public MeshElementPO() {
        // Goes straight to the four-argument constructor, so x, y, length and width all start
        // null.
        this(null, null, null, null);
    }

    /**
     * @param x : la position en x du point
     * @param y : la position en y du point
     */
    public MeshElementPO(Float x, Float y) {
        this(x, y, null, null);
    }

    /**
     * @param x : la position en x du point
     * @param y : la position en y du point
     * @param l : la longueur de la maille
     * @param w : la largeur de la maille
     */
    public MeshElementPO(Float x, Float y, String l, String w) {
        super(x, y);
        // Length and width are kept as text and are not parsed.
        this.length = l;
        this.width = w;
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

    /**
     * @return width
     */
    public String getWidth() {
        return width;
    }

    /**
     * @param theWidth : the width to set
     */
    public void setWidth(String theWidth) {
        this.width = theWidth;
    }

    @Override
    public ElementWrapper getWrapperInstance() {
        return new MeshWrapper();
    }

    public String getPlates() {
        return plates;
    }

    public void setPlates(String plates) {
        this.plates = plates;
    }
}
