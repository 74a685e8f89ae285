package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.PlateWrapper;

/**
 * Classe pour les plateaux.
 *
 */
@XStreamAlias("plate")
public class PlateElementPO extends ElementPO {

	/** Different values **/
	private String length = null;

	/**
	 * Constructeur par défaut.
	 */
	public PlateElementPO() {
		this(null, null);
	}

	/**
	 * @param x : la position en x du point
	 * @param y : la position en y du point
	 */
	public PlateElementPO(Float x, Float y) {
		// Chains with a null length; the default constructor also leaves x and y null.
		this(x, y, null);
	}

	/**
	 * @param x : la position en x du point
	 * @param y : la position en y du point
	 * @param length : la longueur du plateau
	 */
	public PlateElementPO(Float x, Float y, String length) {
		super(x, y);
		// Length is text, stored without a numeric check.
		this.length = length;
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
	 * Récupère la wrapper pour cet élément.
	 * @return wrapper
	 */
	@Override
	public ElementWrapper getWrapperInstance() {
		// A new wrapper is returned on each call.
		return new PlateWrapper();
	}
}
