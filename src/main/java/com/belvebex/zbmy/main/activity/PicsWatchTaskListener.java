/*
 * Reports the image save task for the picture gallery by posting code 1 on success and 2 on
 * failure to the activity's saveHandler, which turns them into toasts; start and cancel events are
 * ignored.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.ITask;
import com.ocean.net.ITaskListener;

class PicsWatchTaskListener implements ITaskListener<ITask> {

	final PicsWatchGalleryActivity activity;

	PicsWatchTaskListener(PicsWatchGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStarted(ITask task, Object handler) {
	}

	@Override
	public void onCanceled(ITask task, Object handler) {
	}

	@Override
	public void onFail(ITask task, Object[] results) {
		activity.saveHandler.sendEmptyMessage(2);
	}

	@Override
	public void onSuccess(ITask task, Object[] results) {
		activity.saveHandler.sendEmptyMessage(1);
	}

}
