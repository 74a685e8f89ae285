package common;

/**
 * The types of project
 */
public enum EnumType {

	SCAFFOLDING("E", "Echafaudage");

	/** The code of the type */
	private final String code;

	/** The name of the type */
	private final String label;

	private EnumType(String code, String label) {
		this.code = code;
		this.label = label;
	}

	public String getCode() {
		return code;
	}

	public String getLabel() {
		return label;
	}
}
