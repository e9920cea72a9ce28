package com.belvebex.zbmy.main.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its owner weakly: once the owner is gone, messages are dropped.
 */
public abstract class WeakHandler extends Handler {
	private final WeakReference<Object> owner;

	public WeakHandler(Object owner) {
		super(Looper.getMainLooper());
		this.owner = new WeakReference<Object>(owner);
	}

	@Override
	public void handleMessage(Message msg) {
		if (owner.get() != null) {
			dispatch(msg);
		}
	}

	protected abstract void dispatch(Message msg);
}
