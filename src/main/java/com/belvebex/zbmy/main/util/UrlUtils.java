package com.belvebex.zbmy.main.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Play-URL helpers of the audio service.
 */
public class UrlUtils {
	/** Start position handed to the audio service with a replay URL. */
	public static int position = 0;

	private static final Pattern TIME_SHIFT = Pattern.compile("[?&]wsStreamTimeABS=([^&]*)");

	/**
	 * Two stream URLs are the same stream when they match without their query strings and start at
	 * the same point of a replay (wsStreamTimeABS), so a new token doesn't restart a live stream
	 * while a seek in a replay does.
	 */
	public static boolean isSame(String url1, String url2) {
		if (url1 == null || url2 == null) {
			return url1 == url2;
		}
		return url1.split("\\?")[0].equals(url2.split("\\?")[0]) && timeShift(url1).equals(timeShift(url2));
	}

	private static String timeShift(String url) {
		Matcher m = TIME_SHIFT.matcher(url);
		return m.find() ? m.group(1) : "";
	}
}
