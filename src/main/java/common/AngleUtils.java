package common;

/**
 * Conversions of the angles
 */
public class AngleUtils {

	/**
	 * @param angle an angle in degrees
	 * @return the angle in radians
	 */
	public static double toRadian(double angle) {
		return Math.toRadians(angle);
	}

	/**
	 * @param angle an angle in radians
	 * @return the angle in degrees
	 */
	public static double toDegree(double angle) {
		return Math.toDegrees(angle);
	}

	/**
	 * @param angle an angle
	 * @return the angle rounded to one decimal
	 */
	public static double roundOneDecimal(double angle) {
		return Math.round(angle * 10.0) / 10.0;
	}
}
