package common;

/**
 * This is the reference of all the elements possible in the tool.
 *
 */
public class Reference {
	
	/** The reference name for an upright tip **/
	public static final String UPRIGHT_TIP 			= "UT";
	
	/** The reference name for an upright of 0.5 meter **/
	public static final String UPRIGHT_05 			= "U05";
	
	/** The reference name for an upright of 1 meter **/
	public static final String UPRIGHT_1 			= "U1";
	
	/** The reference name for an upright of 2 meter **/
	public static final String UPRIGHT_2 			= "U2";

	/** The reference name for a socle simple **/
	public static final String SOCLE_SIMPLE 		= "SS";
	
	/** The reference name for a socle simple with wheel **/
	public static final String SOCLE_WHEEL 			= "SW";

	/** The reference name for a base **/
	public static final String BASE 				= "B";
	
	/** The reference name for a ledger of 0.3 **/
	public static final String LEDGER_03 			= "L03";
	
	/** The reference name for a ledger of 0.5 **/
	public static final String LEDGER_05 			= "L05";
	
	/** The reference name for a ledger of 0.7 **/
	public static final String LEDGER_07 			= "L07";
	
	/** The reference name for a ledger of 1 **/
	public static final String LEDGER_1 			= "L1";
	
	/** The reference name for a ledger of 1.5 **/
	public static final String LEDGER_15 			= "L15";
	
	/** The reference name for a ledger of 2 **/
	public static final String LEDGER_2 			= "L2";
	
	/** The reference name for a ledger of 2.5 **/
	public static final String LEDGER_25 			= "L25";
	
	/** The reference name for a ledger of 3 **/
	public static final String LEDGER_3 			= "L3";

	/** The reference name for a strong ledger 1.5 **/
	public static final String STRONG_LEDGER_15 	= "LS15";

	/** The reference name for a strong ledger 2 **/
	public static final String STRONG_LEDGER_2 		= "LS2";

	/** The reference name for a strong ledger 2.5 **/
	public static final String STRONG_LEDGER_25 	= "LS25";

	/** The reference name for a strong ledger 3 **/
	public static final String STRONG_LEDGER_3 		= "LS3";
}
