// Replacement for the outside library com.ocean (no registry serves it), written from its callers.
package com.ocean.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ocean.app.ExitApplication;

public class AppTool {

	/** Shows msg in a short Toast. */
	public static void tsMsg(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/** Shows msg in a long Toast. */
	public static void tlMsg(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	/** Ends the app: every open activity is finished, context's own included. */
	public static void exitApk(Context context) {
		ExitApplication.getInstance().exit();
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	/**
	 * Starts the launcher activity of the installed app packageName (its caller hands it the
	 * package of a plug-in found installed); nothing when it has none.
	 */
	public static void startApkActivity(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
