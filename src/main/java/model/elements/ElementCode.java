/*
 * Integer type codes that elements store through setElementCode and return from getElementCode.
 */
package model.elements;

/**
 * Codes of all element types.
 * 
 */
public class ElementCode {
	public static final int MESH_CODE = 1;
	public static final int TOWER_CODE = 2;
	/**
	 * PLATE_CODE, LEDGER_CODE, RAILING_CODE and SKIRTING_CODE share the value 3, so a code of 3
	 * matches all four.
	 */
	public static final int PLATE_CODE = 3;
	public static final int LEDGER_CODE = 3;
	public static final int UPRIGHT_CODE = 5;
	public static final int SOCLE_CODE = 6;
	public static final int BASE_CODE = 7;
	public static final int CONSOLE_CODE = 8;
	public static final int STRONG_LEDGER_CODE = 9;
	public static final int COTE_CODE = 10;
	public static final int TEXT_CODE = 11;
	public static final int ELLIPSE_CODE = 12;
	public static final int RAILING_CODE = 3;
	public static final int STITCHING_CODE = 14;
	public static final int SKIRTING_CODE = 3;
	public static final int GATE_CODE = 16;
	public static final int STAIR_CODE = 17;
	public static final int BEAM_CODE = 18;
	public static final int SCALE_CODE = 19;
	public static final int WHEEL_CODE = 20;
	public static final int ANCHOR_CODE = 21;
}
