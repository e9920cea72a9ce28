/*
 * Relays the outcome of a sound download to the shake screen's handler. Success sends message 1,
 * so the activity's sound URL is tried; failure sends message 2, so the bundled sound plays. Start
 * and cancel events are ignored.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.ITask;
import com.ocean.net.ITaskListener;

class SoundDownloadListener implements ITaskListener<ITask> {
    final NXShakeActivity.ChannelTaskListener listener;

    @Override
    public void onCanceled(ITask task, Object data) {

    }

    @Override
    public void onFail(ITask task, Object[] results) {
        this.listener.activity.handler.sendEmptyMessage(2);

    }

    @Override
    public void onStarted(ITask task, Object data) {

    }

    @Override
    public void onSuccess(ITask task, Object[] results) {
        this.listener.activity.handler.sendEmptyMessage(1);
    }

    SoundDownloadListener(NXShakeActivity.ChannelTaskListener channelTaskListener) {
        this.listener = channelTaskListener;

    }
}
