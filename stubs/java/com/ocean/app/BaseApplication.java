// Replacement for the outside library com.ocean (no registry serves it), written from its callers.
package com.ocean.app;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

/**
 * Application base: holds the User-Agent the app sends, and records each activity in
 * ExitApplication while it lives.
 */
public class BaseApplication extends Application {

	public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; "
			+ Build.MODEL + ") AppleWebKit/537.36 (KHTML, like Gecko) Mobile Safari/537.36";

	@Override
	public void onCreate() {
		super.onCreate();
		registerActivityLifecycleCallbacks(new ActivityRecorder());
	}
}

/**
 * Adds each created activity to ExitApplication and removes it when it is destroyed.
 */
class ActivityRecorder implements Application.ActivityLifecycleCallbacks {

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		ExitApplication.getInstance().addActivity(activity);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		ExitApplication.getInstance().removeActivity(activity);
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
