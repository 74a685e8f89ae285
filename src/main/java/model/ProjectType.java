package model;

/**
 * A code and label pair naming a project's type.
 */
public class ProjectType {

	/** Code of the project's type */
	private String code = "";

	/** Name of the project's type */
	private String label = "";

	/**
	 * Constructor
	 * 
	 * @param theCode  Code of the project's type
	 * @param theLabel Name of the project's type
	 */
	public ProjectType(String theCode, String theLabel) {
		this.setCode(theCode);
		this.setLabel(theLabel);
	}

	/**
	 * Leaves code and label at their empty-string defaults.
	 */
	public ProjectType() {

	}

	// *** GETTERS / SETTERS ***//

	public String getCode() {
		return code;
	}

	public void setCode(String theCode) {
		this.code = theCode;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String theLabel) {
		this.label = theLabel;
	}

}
