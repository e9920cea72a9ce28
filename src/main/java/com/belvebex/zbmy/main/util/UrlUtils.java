package com.belvebex.zbmy.main.util;

/**
 * Play-URL helpers of the audio service.
 */
public class UrlUtils {
	/** Start position handed to the audio service with a replay URL. */
	public static int position = 0;

	/** Two stream URLs are the same stream when they match without their query strings. */
	public static boolean isSame(String url1, String url2) {
		if (url1 == null || url2 == null) {
			return url1 == url2;
		}
		return url1.split("\\?")[0].equals(url2.split("\\?")[0]);
	}
}
