package common;

import java.awt.Color;

/**
 * Conversions of the colors to and from their hexadecimal form #RRGGBBAA
 */
public class ColorUtils {

	/**
	 * @param color a color
	 * @return its form #RRGGBBAA
	 */
	public static String toHexString(Color color) {
		return String.format("#%02X%02X%02X%02X", color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
	}

	/**
	 * @param hex a color written #RRGGBB or #RRGGBBAA
	 * @return the color, opaque when no alpha is written
	 */
	public static Color fromHexString(String hex) {
		long value = Long.parseLong(hex.substring(1), 16);
		if (hex.length() == 7) {
			return new Color((int) value);
		}
		return new Color((int) (value >> 24), (int) (value >> 16) & 0xFF, (int) (value >> 8) & 0xFF, (int) value & 0xFF);
	}

	/**
	 * @param color a color
	 * @return true if the color is not fully transparent
	 */
	public static boolean isVisibleColor(Color color) {
		return color.getAlpha() > 0;
	}
}
