package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import persistent.wrappers.ElementWrapper;
import persistent.wrappers.GateWrapper;

/**
 * Classe pour les portes.
 *
 */
@XStreamAlias("gate")
public class GateElementPO extends ElementPO {

	/** Different values **/
    private String length = null;
	private String orientation = null;

	/**
	 * Constructeur par défaut.
	 */
	public GateElementPO() {
		// Leaves x and y null.
		this(null, null);
	}

	/**
	 * @param x : la position en x du point
	 * @param y : la position en y du point
	 */
	public GateElementPO(Float x, Float y) {
		// Unlike the other sized elements, no constructor takes a length. Length and orientation
		// stay null until their setters are called.
		super(x, y);
	}

	/**
     * Récupère la wrapper pour cet élément.
     * @return wrapper
     */
	@Override
	public ElementWrapper getWrapperInstance() {
		return new GateWrapper();
	}

	public String getOrientation() {
		return orientation;
	}

	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}
}
