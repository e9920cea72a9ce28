// Replacement for the outside library com.ocean (no registry serves it), written from its callers.
package com.ocean.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts activities, with the given extras.
 */
public class TranTool {

	public static void toAct(Context context, Class<?> target) {
		toAct(context, target, null);
	}

	public static void toAct(Context context, Class<?> target, Bundle extras) {
		start(context, target, extras, 0);
	}

	/** Brings target back to the top, finishing the activities above it. */
	public static void toActClearTop(Context context, Class<?> target) {
		toActClearTop(context, target, null);
	}

	public static void toActClearTop(Context context, Class<?> target, Bundle extras) {
		start(context, target, extras, Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	/** For a push message: the activity starts in a new task, from any context. */
	public static void toPushAct(Context context, Class<?> target, Bundle extras) {
		start(context, target, extras, Intent.FLAG_ACTIVITY_NEW_TASK);
	}

	private static void start(Context context, Class<?> target, Bundle extras, int flags) {
		Intent intent = new Intent(context, target);
		if (extras != null) {
			intent.putExtras(extras);
		}
		if (!(context instanceof Activity)) {
			flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
		}
		intent.addFlags(flags);
		context.startActivity(intent);
	}
}
