package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import persistent.wrappers.CoteWrapper;
import persistent.wrappers.ElementWrapper;

/**
 * Classe pour les côtes.
 *
 */
@XStreamAlias("cote")
public class CoteElementPO extends ElementPO{

	/** Different values **/
	private String value = null;
	/**
	 * Value holds the caption text and direction the orientation, both as plain strings with no
	 * checks.
	 */
	private String direction = null;

    /**
     * Constructeur par défaut.
     */
	public CoteElementPO() {
		this(null, null);
	}

    /**
     * @param x : la position en x de la côte
     * @param y : la position en y de la côte
     */
	public CoteElementPO(Float x, Float y) {
		// Value and direction both start null on this path and on the no-argument one.
		this(x, y, null, null);
	}

    /**
     * Constructeur.
     * @param x : la position en x de la côte
     * @param y : la position en y de la côte
     * @param value : valeur (légende du texte)
     * @param direction : orientation de la côte
     */
	public CoteElementPO(Float x, Float y, String value, String direction) {
		super(x, y);
		// Stored as given; null values are left out of the XML.
		this.value = value;
		this.direction = direction;
	}

    /**
     * @return value
     */
	public String getValue() {
		return value;
	}

    /**
     * @param theValue : the value to set
     */
	public void setValue(String theValue) {
		this.value = theValue;
	}

    /**
     * @return direction
     */
	public String getDirection() {
		return direction;
	}

    /**
     * @param theDirection : the direction to set
     */
	public void setDirection(String theDirection) {
		this.direction = theDirection;
	}

    /**
     * Récupère la wrapper pour cet élément.
     * @return wrapper
     */
	@Override
	public ElementWrapper getWrapperInstance() {
		return new CoteWrapper();
	}
}
