package common;

/**
 * Thrown when the sketch picture exceeds the max size of authorized images
 *
 */
public class MaxSketchSizeException extends Exception {

	/** Serial UID **/
	private static final long serialVersionUID = 8052222539136543342L;

	/**
	 * Constructor for a new exception when the max image size is exceeded
	 * 
	 * @param size the size in px causing the issue
	 **/
	public MaxSketchSizeException(long size) {
		// The size is printed as given and followed by "px"; e.g. 5000 ends the message with ":
		// 5000 px".
		super("The current image exceeds the authorized image size : " + size + " px");
	}
}
