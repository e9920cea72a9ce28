package com.belvebex.zbmy.main.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The app as the tests run it (robolectric.properties): after a test, the tasks, threads and
 * pictures it left loading land while its screens still stand, and then its windows close, so
 * that none of it reaches the next test.
 */
public class TestCustomApplication extends CustomApplication implements TestLifecycleApplication {
	private Set<Thread> before;

	@Override
	public void beforeTest(Method method) {
		before = Thread.getAllStackTraces().keySet();
	}

	@Override
	public void prepareTest(Object test) {
	}

	@Override
	public void afterTest(Method method) {
		long end = System.currentTimeMillis() + 10000;
		try {
			FutureTask<Void> queued = new FutureTask<Void>(() -> null);
			AsyncTask.SERIAL_EXECUTOR.execute(queued);
			queued.get(10, TimeUnit.SECONDS);
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
					thread.join(Math.max(1, end - System.currentTimeMillis()));
				}
			}
		} catch (Exception e) {
			throw new AssertionError("what the test started did not end", e);
		}
		ImageLoader.getInstance().stop();
		shadowOf(Looper.getMainLooper()).idle();
		WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
		for (String name : windows.getViewRootNames()) {
			View root = windows.getRootView(name);
			if (root != null) {
				windows.removeView(root, true);
			}
		}
	}
}
