package common;

/**
 * This class is here in order to store all the preference keys of the application
 *
 */
public class PrefKeys {

	/** The key for the display of the welcome dialog **/
	public static final String DISPLAY_WELCOME 				= "clp.display.welcome.dialog";
	
	/** The key for the display of the new features welcome dialog **/
	public static final String DISPLAY_NEW_FEATURES 		= "clp.display.new.features.dialog";

	/** The key for the display of the new features plus dialog **/
	public static final String DISPLAY_NEW_FEATURES_PLUS 	= "clp.display.new.features.plus.dialog";
	
	/** The key to indicate this is the first use of the licence **/
	public static final String LICENSE_FIRST_USE 			= "clp.license.first.use";
	
	/** The key to get back a licence file key **/
	public static final String LICENSE_FILE_KEY 			= "clp.license.file.key";
	
	/** The key to get back a licence file start date **/
	public static final String LICENSE_FILE_START			= "clp.license.file.start";
	
	/** The key to get back a licence file end date **/
	public static final String LICENSE_FILE_END 			= "clp.license.file.end";
	
	/** The key to get back a licence file name **/
	public static final String LICENSE_FILE_NAME			= "clp.license.file.name";
	
	/** The key to get back a licence file number **/
	public static final String LICENSE_FILE_NUMBER 			= "clp.license.file.number";
	
	/** The key to get back a boolean to indicate if the server has granted a licence or not **/
	public static final String LICENSE_SERVER_GRANTED 		= "clp.license.server.granted";
}
