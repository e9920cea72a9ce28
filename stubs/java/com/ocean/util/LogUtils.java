// Replacement for the outside library com.ocean (no registry serves it), written from its callers.
package com.ocean.util;

import android.util.Log;

public class LogUtils {

	private static final String TAG = "ocean";

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
