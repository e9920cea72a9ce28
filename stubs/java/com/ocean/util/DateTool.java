// Replacement for the outside library com.ocean (no registry serves it), written from its callers.
package com.ocean.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTool {

	/** Formats the time millis (milliseconds since 1970) with pattern. */
	public static String parseDateString(long millis, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
	}

	/** Milliseconds since 1970 of a "yyyy-MM-dd HH:mm:ss" date. */
	public static long strDateToTimeStamp(String date) throws ParseException {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
	}
}
