package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.EllipseWrapper;

/**
 * Classe pour les ellipses (et cercles).
 *
 */
@XStreamAlias("ellipse")
public class EllipseElementPO extends ElementPO{

    /** Core **/
    @XStreamAsAttribute
    private String stroke = null;
    /**
     * Stroke, fill and locked become attributes of the ellipse element, while rx and ry become
     * child elements.
     */
    @XStreamAsAttribute
    private String fill = null;
    /**
     * A Boolean, not boolean: null is a third state and leaves the attribute out.
     */
    @XStreamAsAttribute
    private Boolean locked = null;
    /**
     * Radii are stored as text, with no parsing or range check.
     */
    private String rx = null;
    private String ry = null;
    
    /**
     * Constructeur par défaut.
     */
	public EllipseElementPO() {
		this(null, null);
	}

	/**
	 * @param x : position en x du centre de l'ellipse
	 * @param y : position en y du centre de l'ellipse
	 */
	public EllipseElementPO(Float x, Float y) {
		// Radii start null here. No constructor sets stroke, fill or locked; only their setters
		// do.
		this(x, y, null, null);
	}

	/**
	 * @param x : position en x du centre de l'ellipse
	 * @param y : position en y du centre de l'ellipse
	 * @param rx : rayon horizontal
	 * @param ry : rayon vertical
	 */
	public EllipseElementPO(Float x, Float y, String rx, String ry) {
		super(x, y);
		this.rx = rx;
		this.ry = ry;
	}

	/**
	 * @return stroke
	 */
	public String getStroke() {
		return stroke;
	}

	/**
	 * @param theStroke : the stroke to set
	 */
	public void setStroke(String theStroke) {
		this.stroke = theStroke;
	}

	/**
	 * @return fill
	 */
	public String getFill() {
		return fill;
	}

	/**
	 * @param theFill : the fill to set
	 */
	public void setFill(String theFill) {
		this.fill = theFill;
	}

	/**
	 * @return rx
	 */
	public String getRx() {
		return rx;
	}

	/**
	 * @param rx : the rx to set
	 */
	public void setRx(String rx) {
		this.rx = rx;
	}

	/**
	 * @return ry
	 */
	public String getRy() {
		return ry;
	}

	/**
	 * @param ry : the ry to set
	 */
	public void setRy(String ry) {
		this.ry = ry;
	}

	/**
     * Récupère la wrapper pour cet élément.
     * @return wrapper
     */
	@Override
	public ElementWrapper getWrapperInstance() {
		return new EllipseWrapper();
	}

	public Boolean getLocked() {
		return locked;
	}

	public void setLocked(Boolean locked) {
		this.locked = locked;
	}
}
