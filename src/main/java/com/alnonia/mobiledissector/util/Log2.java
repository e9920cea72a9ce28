package com.alnonia.mobiledissector.util;

import android.util.Log;

/**
 * Logging of the tracker: errors always, the rest only in debug mode.
 */
public class Log2
{
	public static void log(String tag, String message)
	{
		if (Config.isDebugMode())
			Log.i(tag, String.valueOf(message));
	}

	public static void debug(String tag, String message)
	{
		if (Config.isDebugMode())
			Log.d(tag, String.valueOf(message));
	}

	public static void error(String tag, String message)
	{
		Log.e(tag, String.valueOf(message));
	}
}
