package com.belvebex.zbmy.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ocean.net.NetCallBack;

import java.util.function.BooleanSupplier;

/**
 * Waits for what the app does on its background threads, running the main looper meanwhile.
 */
public class Await {
	public static void until(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A callback that keeps what a task handed it. */
	public static class Result implements NetCallBack {
		public Boolean success;
		public Object[] values;

		@Override
		public void onSuccess(Object... values) {
			this.values = values;
			success = true;
		}

		@Override
		public void onError(Object... values) {
			this.values = values;
			success = false;
		}

		public Result await() {
			until("the task's answer", () -> success != null);
			return this;
		}
	}
}
