/*
 * Catalogue of part references. Each constant has a short code, a display label, a catalogue
 * reference string and a unit weight, all set once by the private constructor. LEDGER and PLATE
 * have ref "No ref" and weight 0, and Floor uses them only as grouping keys for its horizontal
 * element lists. The sized constants are the items the counter model files elements under. The
 * setters are public and enum constants are singletons, so a setter call changes the value for
 * every holder of that constant across the program.
 */
package model.counter;

public enum EnumReference {

	//Bases
	BASE("B", "Base", "F451245-235", 2.53),
	SOCLE_SIMPLE("SS", "Socle simple", "F451245-235", 2.53),
	SOCLE_WHEEL("SW", "Socle wheel", "F451245-235", 2.53),
	UPRIGHT_TIP("UT", "Upright tip", "F451245-235", 2.53),
	
	//Uprights
	UPRIGHT_05("U05", "Upright H:0.5m", "F451245-235", 2.53),
	UPRIGHT_1("U1", "Upright H:1m", "F451245-235", 2.53),
	UPRIGHT_2("U2", "Upright H:2m", "F451245-235", 2.53),
	
	/**
	 * Category key for all ledger lengths, not a countable part, which is why its weight is 0;
	 * Floor keys its ledger list under this constant.
	 */
	LEDGER("L", "Ledger", "No ref", 0),
	//Ledgers
	LEDGER_03("L03", "Ledger L:0.3m", "F451245-235", 2.53),
	LEDGER_05("L05", "Ledger L:0.5m", "F451245-235", 2.53),
	LEDGER_07("L07", "Ledger L:0.7m", "F451245-235", 2.53),
	LEDGER_1("L1", "Ledger L:1m", "F451245-235", 2.53),
	LEDGER_15("L15", "Ledger L:1.5m", "F451245-235", 2.53),
	LEDGER_2("L2", "Ledger L:2m", "F451245-235", 2.53),
	LEDGER_25("L25", "Ledger L:2.5m", "F451245-235", 2.53),
	LEDGER_3("L3", "Ledger L:3m", "F451245-235", 2.53),
	
	/**
	 * Strong ledgers have their own codes ("LS" prefix), so MeshBlock's width and length lookups
	 * never return them.
	 */
	STRONG_LEDGER_15("LS15", "Strong ledger L:1.5m", "F451245-235", 2.53),
	STRONG_LEDGER_2("LS2", "Strong ledger L:2m", "F451245-235", 2.53),
	STRONG_LEDGER_25("LS25", "Strong ledger L:2.5m", "F451245-235", 2.53),
	STRONG_LEDGER_3("LS3", "Strong ledger L:3m", "F451245-235", 2.53),
	
	/**
	 * Category key for all plate sizes, used the same way as LEDGER; Floor keys its plate list
	 * under it.
	 */
	PLATE("P", "Plate", "No ref", 0),
	//Plates
	PLATE_03_07("P0307", "Plate l:0.3 L:0.7m", "F451245-235", 2.53),
	PLATE_03_1("P031", "Plate l:0.3 L:1m", "F451245-235", 2.53),
	PLATE_03_15("P0315", "Plate l:0.3 L:1.5m", "F451245-235", 2.53),
	PLATE_03_2("P032", "Plate l:0.3 L:2m", "F451245-235", 2.53),
	PLATE_03_25("P0325", "Plate l:0.3 L:2.5m", "F451245-235", 2.53),
	PLATE_03_3("P033", "Plate l:0.3 L:3m", "F451245-235", 2.53),
	PLATE_02_07("P0207", "Plate l:0.2 L:0.7m", "F451245-235", 2.53),
	PLATE_02_1("P021", "Plate l:0.2 L:1m", "F451245-235", 2.53),
	PLATE_02_15("P0215", "Plate l:0.2 L:1.5m", "F451245-235", 2.53),
	PLATE_02_2("P022", "Plate l:0.2 L:2m", "F451245-235", 2.53),
	PLATE_02_25("P0225", "Plate l:0.2 L:2.5m", "F451245-235", 2.53),
	PLATE_02_3("P023", "Plate l:0.2 L:3m", "F451245-235", 2.53);
	
	/**
	 * These fields are mutable instance state of shared singletons, so changes made through the
	 * setters last for the whole run.
	 */
	private String code;
	private String label;
	private String ref;
	private double unitWeight;
	
	/**
	 * The constructor goes through the public setters, so any logic later added to a setter also
	 * runs for every constant when the enum class loads.
	 */
	private EnumReference(String code, String label, String ref, double weight) {
		setCode(code);
		setLabel(label);
		setRef(ref);
		setUnitWeight(weight);
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getRef() {
		return ref;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	public double getUnitWeight() {
		return unitWeight;
	}

	public void setUnitWeight(double unitWeight) {
		this.unitWeight = unitWeight;
	}
}
