package common;

import java.awt.Color;

/**
 * The constants used to draw the sketches
 */
public class DrawingConstants {

	/** The color of the selection frame in rotation mode **/
	public static final Color ROTATION_COLOR = new Color(42, 127, 255);
}
