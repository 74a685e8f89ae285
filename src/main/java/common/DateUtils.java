package common;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions of the dates, in the French form whatever the machine, so that a saved date reads back the same
 */
public class DateUtils {

	/**
	 * @return the current date
	 */
	public static Date today() {
		return new Date();
	}

	/**
	 * @param date a date
	 * @param style a DateFormat style (1 LONG, 2 MEDIUM, 3 SHORT)
	 * @return the date written in that style, or an empty text for no date
	 */
	public static String dateToString(Date date, int style) {
		return date == null ? "" : DateFormat.getDateInstance(style, Locale.FRANCE).format(date);
	}

	/**
	 * @param text a date written in the style
	 * @param style a DateFormat style (1 LONG, 2 MEDIUM, 3 SHORT)
	 * @return the date
	 * @throws ParseException if the text is not a date of that style
	 */
	public static Date stringToDate(String text, int style) throws ParseException {
		if (text == null) {
			throw new ParseException("No date", 0);
		}
		DateFormat format = DateFormat.getDateInstance(style, Locale.FRANCE);
		format.setLenient(false);
		return format.parse(text);
	}
}
