// Replacement for the outside library com.ocean (no registry serves it), written from its callers.
package com.ocean.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (BaseApplication adds and removes them as they are created and
 * destroyed) so that exit can finish them all.
 */
public class ExitApplication {

	private static final ExitApplication INSTANCE = new ExitApplication();

	private final List<Activity> activities = new ArrayList<Activity>();

	public static ExitApplication getInstance() {
		return INSTANCE;
	}

	synchronized void addActivity(Activity activity) {
		activities.add(activity);
	}

	synchronized void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/** Finishes every open activity. */
	public synchronized void exit() {
		List<Activity> open = new ArrayList<Activity>(activities);
		activities.clear();
		for (Activity activity : open) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
