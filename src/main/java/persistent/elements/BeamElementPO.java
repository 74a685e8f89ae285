package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import persistent.wrappers.BeamWrapper;
import persistent.wrappers.ElementWrapper;

/**
 * Classe pour les poutres.
 *
 */
@XStreamAlias("beam")
public class BeamElementPO extends ElementPO {

	/** Different values **/
	private String length = null;

	/**
	 * Constructeur par défaut.
	 */
	public BeamElementPO() {
		this(null, null);
	}

	/**
	 * Constructeur par paramètres.
	 * 
	 * @param x : la position en x du point
	 * @param y : la position en y du point
	 */
	public BeamElementPO(Float x, Float y) {
		// Chains to the full constructor with a null length, so every path ends in super(x, y).
		this(x, y, null);
	}

	/**
	 * Constructeur par paramètres.
	 * 
	 * @param x : la position en x du point
	 * @param y : la position en y du point
	 * @param length : la longueur de la poutre
	 */
	public BeamElementPO(Float x, Float y, String length) {
		super(x, y);
		// Length is kept as text; no numeric check or conversion happens here.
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
	 * 
	 * @return wrapper
	 */
	@Override
	public ElementWrapper getWrapperInstance() {
		return new BeamWrapper();
	}

}
