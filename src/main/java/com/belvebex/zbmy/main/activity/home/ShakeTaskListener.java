/*
 * Task listener for the channel sound fetch that turns the outcome into a handler message. Success
 * sends 1, which plays the channel's entry sound, and failure sends 2, which plays the bundled
 * sound. Start and cancel are ignored.
 */
package com.belvebex.zbmy.main.activity.home;

import com.ocean.net.ITask;
import com.ocean.net.ITaskListener;

class ShakeTaskListener implements ITaskListener<ITask> {

    ShakeTaskListener(ShakeFragment.TvSoundCallBack callback) {
        this.callback = callback;
    }

    final ShakeFragment.TvSoundCallBack callback;

    @Override
    public void onStarted(ITask task, Object tag) {
    }

    @Override
    public void onCanceled(ITask task, Object tag) {
    }

    @Override
    public void onFail(ITask task, Object[] values) {
        callback.fragment.handler.sendEmptyMessage(2);
    }

    @Override
    public void onSuccess(ITask task, Object[] values) {
        callback.fragment.handler.sendEmptyMessage(1);
    }
}
