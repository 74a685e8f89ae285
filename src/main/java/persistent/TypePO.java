package persistent;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Type correspondant au type d'échafaudage du projet.
 * <p>Liens avec bibliothèque XStream pour transcription de POJO en XML.</p>
 *
 */
@XStreamAlias("type")
public class TypePO {

	/** Core values **/
	private String code = null;
	/**
	 * Code and label are both written as child elements of type; neither is checked here.
	 */
	private String label = null;

	/**
	 * Constructeur par défaut. 
	 */
	public TypePO() {
		// Nothing to do
	}
	
	/**
	 * @return Code
	 */
	public String getCode() {
		return this.code;
	}

	/**
	 * @param theCode : the code to set
	 */
	public void setCode(String theCode) {
		this.code = theCode;
	}

	/**
	 * @return Label
	 */
	public String getLabel() {
		return this.label;
	}

	/**
	 * @param theLabel : the label to set
	 */
	public void setLabel(String theLabel) {
		this.label = theLabel;
	}
}
