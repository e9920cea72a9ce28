// Replacement for the outside library com.ocean (no registry serves it), written from its callers.
package com.ocean.util;

import android.net.Uri;
import android.util.Base64;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public class StringTool {

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	/** Server time less device time, in seconds. */
	private static long sysGapTime = 0;

	public static void setSysGapTime(long seconds) {
		sysGapTime = seconds;
	}

	/**
	 * A time given as a millisecond string, shown against the server's now: "刚刚" within a
	 * minute, "N分钟前" within an hour, "N小时前" within a day, else its day "yyyy-MM-dd". "" when
	 * the text is no number.
	 */
	public static String timeToStrDay(String millisText) {
		long millis;
		try {
			millis = Long.parseLong(millisText.trim());
		} catch (RuntimeException e) {
			return "";
		}
		long ago = System.currentTimeMillis() + sysGapTime * 1000L - millis;
		if (ago >= 0 && ago < 60 * 1000L) {
			return "刚刚";
		}
		if (ago >= 0 && ago < 60 * 60 * 1000L) {
			return ago / (60 * 1000L) + "分钟前";
		}
		if (ago >= 0 && ago < 24 * 60 * 60 * 1000L) {
			return ago / (60 * 60 * 1000L) + "小时前";
		}
		return DateTool.parseDateString(millis, "yyyy-MM-dd");
	}

	/** A time in milliseconds as "yyyy-MM-dd HH:mm". */
	public static String myTimeStr(long millis) {
		return DateTool.parseDateString(millis, "yyyy-MM-dd HH:mm");
	}

	/** Milliseconds since 1970 of a "yyyy-MM-dd HH:mm:ss" date. */
	public static long strDateToTimeStamp(String date) throws ParseException {
		return DateTool.strDateToTimeStamp(date);
	}

	/** A play position in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
	public static String stringForTime(long millis) {
		long total = millis / 1000;
		long hours = total / 3600;
		long minutes = total / 60 % 60;
		long seconds = total % 60;
		if (hours > 0) {
			return String.format("%d:%02d:%02d", hours, minutes, seconds);
		}
		return String.format("%02d:%02d", minutes, seconds);
	}

	public static int strIntoInt(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	public static long strIntoLong(String text) {
		try {
			return Long.parseLong(text.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	public static double strIntoDouble(String text) {
		try {
			return Double.parseDouble(text.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	public static String getNoNullString(String text) {
		return text == null ? "" : text;
	}

	/** Chinese mainland mobile number: 11 digits starting 13 to 19. */
	public static boolean validateMoblie(String phone) {
		return phone != null && MOBILE.matcher(phone).matches();
	}

	public static ArrayList<String> stringArrayToList(String[] items) {
		return new ArrayList<String>(Arrays.asList(items));
	}

	/** The bytes of Base64 text; null when it is not Base64. */
	public static byte[] getFromBASE64(String text) {
		if (text == null) {
			return null;
		}
		try {
			return Base64.decode(text, Base64.DEFAULT);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** The host of a URL, or null when it has none. */
	public static String getDomainName(String url) {
		return url == null ? null : Uri.parse(url.trim()).getHost();
	}

	/** The suffix of the image file a URL names, dot included (".png"); ".jpg" when it has none. */
	public static String getImageSuffix(String url) {
		String name = FileTool.getFileNameWithType(url);
		if (name != null && name.lastIndexOf('.') > 0) {
			return name.substring(name.lastIndexOf('.'));
		}
		return ".jpg";
	}

	/** A category's full path ("新闻/本地/时政") without its last part ("新闻/本地"); "" at the top. */
	public static String getParentPath(String fullPath) {
		String path = trimSlashes(fullPath);
		int cut = path.lastIndexOf('/');
		return cut < 0 ? "" : path.substring(0, cut);
	}

	/** The name of the parent category in a full path ("新闻/本地/时政" gives "本地"). */
	public static String getParentCatName(String fullPath) {
		String parent = getParentPath(fullPath);
		return parent.substring(parent.lastIndexOf('/') + 1);
	}

	private static String trimSlashes(String path) {
		String p = path == null ? "" : path.trim();
		while (p.startsWith("/")) {
			p = p.substring(1);
		}
		while (p.endsWith("/")) {
			p = p.substring(0, p.length() - 1);
		}
		return p;
	}
}
