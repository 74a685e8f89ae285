package common;

/**
 * This class handles the version number of the App
 *
 */
public class Version {

	/** The big version number of the app **/
	private int appNumber 	= 1;
	
	/** The middle version number of the app **/
	private int toolsNumber = 0;
	
	/** The small version number of the app **/
	private int bugsNumber 	= 0;
	
	/**
	 * Create a version object from its three numbers. Ex: 1.2.3
	 * 
	 * @param appNumber the big number of the version
	 * @param toolsNumber the middle number of the version
	 * @param bugsNumber the small number of the version
	 */
	public Version(int appNumber, int toolsNumber, int bugsNumber) {
		this.appNumber 	= appNumber;
		this.toolsNumber = toolsNumber;
		this.bugsNumber 	= bugsNumber;
	}
	
	/**
	 * Create a version object from a short version String. Ex: 1.2
	 * 
	 * @param shortVersion the short version String
	 */
	public Version(String shortVersion) {
		// The dot is escaped because split takes a regex. E.g. "1.2" gives 1 and 2; bugsNumber
		// keeps its default 0. Any part after the second is ignored. "1" throws
		// ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
		String[] numbers = shortVersion.split("\\.");
		appNumber 	= Integer.parseInt(numbers[0]);
		toolsNumber = Integer.parseInt(numbers[1]);
	}
	
	/**
	 * This method is used to compare two versions.
	 * Only returns a int. 1 if the current version is greater than the given one.
	 * 0 if both versions are equals. -1 otherwise.
	 * 
	 * @param version the version to compare with the current one
	 * @return an integer value indicating if the current version is greater than the given one
	 */
	public int compareShort(Version version) {
		// Only the first two numbers count, so 1.2.5 and 1.2.0 compare as 0. This matches versions
		// built from a short String, whose small number is always 0. A null argument throws
		// NullPointerException.
		if(getAppNumber() > version.getAppNumber()) {
			return 1;
		} else if(getAppNumber() == version.getAppNumber()) {
			if(getToolsNumber() > version.getToolsNumber()) {
				return 1;
			} else if(getToolsNumber() == version.getToolsNumber()) {
				//The small number is ignored
				return 0;
			} else {
				return -1;
			}
		} else {
			return -1;
		}
	}

	/**
	 * This method returns the complete version String from this version object
	 * 
	 * @return the complete version String
	 */
	public String getCompleteVersion() {
		// E.g. Version(1, 2, 3) gives "1.2.3".
		return new StringBuilder().append(getAppNumber()).append(".")
									.append(getToolsNumber()).append(".")
									.append(getBugsNumber()).toString();
	}
	
	/**
	 * This method returns the short version String from this version object
	 * 
	 * @return the short version String (should contain two digits only)
	 */
	public String getShortVersion() {
		// E.g. Version(1, 2, 3) gives "1.2". Passing this to the String constructor yields the
		// same first two numbers with a small number of 0.
		return new StringBuilder().append(getAppNumber()).append(".")
				.append(getToolsNumber()).toString();		
	}
	
	/** @return the appNumber **/
	public int getAppNumber() {
		return appNumber;
	}

	/** Sets appNumber **/
	public void setAppNumber(int theAppNumber) {
		this.appNumber = theAppNumber;
	}

	/** @return the toolsNumber **/
	public int getToolsNumber() {
		return toolsNumber;
	}

	/** Sets toolsNumber **/
	public void setToolsNumber(int theToolsNumber) {
		this.toolsNumber = theToolsNumber;
	}

	/** @return the bugsNumber **/
	public int getBugsNumber() {
		return bugsNumber;
	}

	/** Sets bugsNumber **/
	public void setBugsNumber(int theBugsNumber) {
		this.bugsNumber = theBugsNumber;
	}
}
