package com.belvebex.zbmy.main.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The app as the tests run it (robolectric.properties): after a test, the tasks and pictures it
 * left loading land while its screens still stand, so that none of it reaches the next test.
 */
public class TestCustomApplication extends CustomApplication implements TestLifecycleApplication {
	@Override
	public void beforeTest(Method method) {
	}

	@Override
	public void prepareTest(Object test) {
	}

	@Override
	public void afterTest(Method method) {
		FutureTask<Void> queued = new FutureTask<Void>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(queued);
		try {
			queued.get(10, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError("a task of the test did not end", e);
		}
		ImageLoader.getInstance().stop();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
