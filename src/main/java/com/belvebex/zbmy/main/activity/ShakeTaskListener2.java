/*
 * Reports an image save started by NXXCYShakeActivity.ImageSaver by posting 1 on success and 2 on
 * failure to the activity's downloadHandler; start and cancel events are ignored.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.ITask;
import com.ocean.net.ITaskListener;

class ShakeTaskListener2 implements ITaskListener<ITask> {

	final NXXCYShakeActivity.ImageSaver holder;

	ShakeTaskListener2(NXXCYShakeActivity.ImageSaver holder) {
		this.holder = holder;
	}

	@Override
	public void onStarted(ITask task, Object handler) {
	}

	@Override
	public void onCanceled(ITask task, Object handler) {
	}

	@Override
	public void onFail(ITask task, Object[] results) {
		holder.activity.downloadHandler.sendEmptyMessage(2);
	}

	@Override
	public void onSuccess(ITask task, Object[] results) {
		holder.activity.downloadHandler.sendEmptyMessage(1);
	}

}
