package com.alnonia.mobiledissector.util;

import android.content.Context;

import com.alnonia.mobiledissector.storage.TrackerStorage;

import java.util.ArrayList;

/**
 * Process-wide settings of the tracker and the rule for when records may be sent.
 */
public class Config
{
	/**
	 * False makes the next canSend read the stored upload flag again.
	 */
	public static boolean uploadEnabledLoaded = false;
	private static boolean uploadEnabled = false;
	private static boolean debugMode = false;
	private static int sessionTimeout = 30000;
	private static int dispatchInterval = 0;
	private static long lastSendTime = 0;
	private static ArrayList<String> whitelist = null;

	public static void setDebugMode(boolean isDebug)
	{
		debugMode = isDebug;
	}

	public static boolean isDebugMode()
	{
		return debugMode;
	}

	public static void setSessionTimeout(int timeInMilliseconds)
	{
		sessionTimeout = timeInMilliseconds;
	}

	/**
	 * A start within this many milliseconds of the last end continues the same session.
	 */
	public static int getSessionTimeout()
	{
		return sessionTimeout;
	}

	public static void setDispatchInterval(int timeInMilliseconds)
	{
		dispatchInterval = timeInMilliseconds;
	}

	/**
	 * Package names of the apps that upload whatever their stored upload flag says.
	 */
	public static void setWhitelist(ArrayList<String> list)
	{
		whitelist = list;
	}

	/**
	 * Uploading must be enabled (setUploadEnabled, or the app in the whitelist), and the dispatch
	 * interval must have passed since the last send that this allowed.
	 */
	public static synchronized boolean canSend(Context context)
	{
		if (!uploadEnabledLoaded)
		{
			uploadEnabled = new TrackerStorage(context).isValuable();
			uploadEnabledLoaded = true;
		}
		if (!uploadEnabled && (whitelist == null || !whitelist.contains(context.getPackageName())))
			return false;
		long now = System.currentTimeMillis();
		if (now - lastSendTime < dispatchInterval)
			return false;
		lastSendTime = now;
		return true;
	}
}
