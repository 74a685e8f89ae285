package persistent.elements;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import persistent.wrappers.ConsoleWrapper;
import persistent.wrappers.ElementWrapper;

/**
 * Classe pour les consoles.
 *
 */
@XStreamAlias("console")
public class ConsoleElementPO extends ElementPO {

	/** Different values **/
	private String length = null;
	/**
	 * No constructor sets orientation; it stays null until setOrientation is called.
	 */
	private String orientation = null;

	/**
	 * Constructeur par défaut.
	 */
	public ConsoleElementPO() {
		this(null, null);
	}

	/**
	 * @param x : la position en x du point
	 * @param y: la position en y du point
	 */
	public ConsoleElementPO(Float x, Float y) {
		// Length is null on this path; the default constructor leaves x, y and length all null.
		this(x, y, null);
	}

	/**
	 * @param x : la position en x du point
	 * @param y : la position en y du point
	 * @param length : la longueur de la console
	 */
	public ConsoleElementPO(Float x, Float y, String length) {
		super(x, y);
		// Length is stored as given, as text, with no numeric check.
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
		return new ConsoleWrapper();
	}

	public String getOrientation() {
		return orientation;
	}

	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}

}
