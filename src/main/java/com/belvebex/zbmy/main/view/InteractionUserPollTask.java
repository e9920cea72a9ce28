/*
 * Samples the recorder's current amplitude, passes it to updateDisplay, and posts mPollTask on
 * mHandler again after 300 ms, which gives a repeating poll.
 */
package com.belvebex.zbmy.main.view;

class InteractionUserPollTask implements Runnable {
    final InteractionUserMessageView messageView;

    InteractionUserPollTask(InteractionUserMessageView messageView) {
        this.messageView = messageView;
    }

    public void run() {
        double ampSize = this.messageView.mSensor.getCurrentAmplitude();
        this.messageView.updateDisplay(ampSize);
        this.messageView.mHandler.postDelayed(this.messageView.mPollTask, 300L);
    }
}
