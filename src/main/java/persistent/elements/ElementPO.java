package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import persistent.wrappers.ElementWrapper;

/**
 * Classe pour les éléments d'un sketch.
 * <p>
 * Liens avec bibliothèque XStream pour transcription de POJO en XML.
 * </p>
 * 
 * 
 */
public abstract class ElementPO {

	/** Core **/
	@XStreamAsAttribute
	private Float x = null;
	/**
	 * Boxed types let x, y and rotation be null, and a null one leaves its attribute out of the
	 * XML.
	 */
	@XStreamAsAttribute
	private Float y = null;
	@XStreamAsAttribute
	private Double rotation = null;
	/**
	 * Group is a child element, not an attribute. It is null when unset, and then omitted from the
	 * XML.
	 */
	private Integer group = null; // id dans le sketch de l'élément qui est le
									// parent de cet élément
	@XStreamAsAttribute
	@XStreamAlias("attr")
	private String attribute = null; // attributs des standards

	/**
	 * Constructeur par défaut, initilaise à null x et y.
	 */
	protected ElementPO() {
		this(null, null);
	}
	
	/**
	 * Constructeur positionnant l'élément en x et y.
	 * @param theX
	 * @param theY
	 */
	protected ElementPO(Float theX, Float theY) {
		super();

		this.x = theX;
		this.y = theY;
	}

	/**
	 * @return X to set
	 */
	public Float getX() {
		return this.x;
	}

	/**
	 * @param theX
	 *            : the X to set
	 */
	public void setX(Float theX) {
		this.x = theX;
	}

	/**
	 * @return Y to set
	 */
	public Float getY() {
		return this.y;
	}

	/**
	 * @param theY
	 *            : the Y to set
	 */
	public void setY(Float theY) {
		this.y = theY;
	}

	/**
	 * Récupère la wrapper pour cet élément.
	 * 
	 * @return wrapper
	 */
	public abstract ElementWrapper getWrapperInstance();
	
	
	/**
	 * @param rotation the rotation to set
	 */
	public void setRotation(Double rotation) {
		this.rotation = rotation;
	}
	
	/**
	 * @return rotation
	 */
	public Double getRotation() {
		return rotation;
	}

	public Integer getGroup() {
		return group;
	}

	public void setGroup(Integer group) {
		this.group = group;
	}

	public String getAttribute() {
		return this.attribute;
	}

	public void setAttribute(String attribute) {
		// An empty string is stored as null so no empty attr attribute is written; any other
		// value, null included, is kept as is.
		this.attribute = "".equals(attribute)?null:attribute;
	}
}
