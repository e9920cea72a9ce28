package com.belvebex.zbmy.main.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ocean.util.PhoneUtil;

import java.util.UUID;

/**
 * This install's id and the app's part of the user agent.
 */
public class DeviceInfo {
	/** A random id made on first use and kept for the life of the install. */
	public static String getUuid(Context context) {
		SharedPreferences sp = context.getSharedPreferences("DEVICE_INFO", Context.MODE_PRIVATE);
		String uuid = sp.getString("uuid", "");
		if (uuid.length() == 0) {
			uuid = UUID.randomUUID().toString();
			sp.edit().putString("uuid", uuid).commit();
		}
		return uuid;
	}

	/** The app's version name. */
	public static String getUserAgentSuffix(Context context) {
		return PhoneUtil.getApplicationVersion(context);
	}
}
