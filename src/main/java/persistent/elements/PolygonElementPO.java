package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.PolygonWrapper;

/**
 * Persistence object for polygons.
 */
@XStreamAlias("polygon")
public class PolygonElementPO extends ElementPO {

    /**
     * Arrows for the object are disabled.
     */
    public static final String NONE_ARROW = "none";
    /**
     * End node has an arrow attached.
     */
    public static final String END_ARROW = "end";
    /**
     * Start node has an arrow attached.
     */
    public static final String START_ARROW = "start";
    /**
     * Both nodes has an arrow attached.
     */
    public static final String BOTH_ARROW = "both";

    /**
     * Stroke and fill are written as XML attributes. Arrows has no attribute annotation, so it is
     * written as a child element.
     */
    @XStreamAsAttribute
    private String stroke = null;
    @XStreamAsAttribute
    private String fill = null;
    /**
     * Meant to hold one of the arrow constants above, but neither the constructor nor the setter
     * checks this, so any string is accepted.
     */
    private String arrows = null;
    @XStreamAsAttribute
    private Boolean locked = null;

    /**
     * Implicit list: each node is written as a direct child of the polygon element, with no
     * enclosing list element.
     */
    @XStreamImplicit
    private List<NodeElementPO> nodes = null;

    /**
     * Convenience constructor.
     */
    public PolygonElementPO() {
        // Every field is null, and the superclass also gets a null position.
        this(null, null, null, null, null);
    }

    /**
     * Convenience constructor.
     */
    public PolygonElementPO(String strokeColor, String fillColor, String arrowType, Boolean locked, List<NodeElementPO> myNodes) {
        // A polygon passes no position to the superclass; its shape is carried by the nodes list.
        super(null, null);
        stroke = strokeColor;
        fill = fillColor;
        arrows = arrowType;
        this.locked = locked;
        // The list is stored as given, not copied, so later changes by the caller show up here.
        nodes = myNodes;
    }

    /**
     * @return Stroke color.
     */
    public String getStroke() {
        return stroke;
    }

    /**
     * Sets the stroke color.
     *
     * @param theStroke Stroke color
     */
    public void setStroke(String theStroke) {
        this.stroke = theStroke;
    }

    /**
     * @return Fill color.
     */
    public String getFill() {
        return fill;
    }

    /**
     * Sets the fill color.
     *
     * @param theFill Fill color
     */
    public void setFill(String theFill) {
        this.fill = theFill;
    }

    /**
     * @return Arrows type.
     */
    public String getArrows() {
        return arrows;
    }

    /**
     * Sets the arrow type.
     *
     * @param arrows Arrow type
     */
    public void setArrows(String arrows) {
        this.arrows = arrows;
    }

    /**
     * @return Locked state.
     */
    public Boolean getLocked() {
        return locked;
    }

    /**
     * Sets the locked state.
     *
     * @param theLocked Locked state
     */
    public void setLocked(Boolean theLocked) {
        this.locked = theLocked;
    }

    /**
     * @return List of nodes.
     */
    public List<NodeElementPO> getNodes() {
        return nodes;
    }

    /**
     * Sets the list of nodes.
     *
     * @param theNodes List of nodes
     */
    public void setNodes(List<NodeElementPO> theNodes) {
        this.nodes = theNodes;
    }

    /**
     * Each call returns a new wrapper instance.
     */
    @Override
    public ElementWrapper getWrapperInstance() {
        return new PolygonWrapper();
    }
}
