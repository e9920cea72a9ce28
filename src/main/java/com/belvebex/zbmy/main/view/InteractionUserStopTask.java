/*
 * A Runnable that calls the message view's stop(), so stopping the recording can be posted to run
 * later.
 */
package com.belvebex.zbmy.main.view;

class InteractionUserStopTask implements Runnable {
    final InteractionUserMessageView messageView;

    InteractionUserStopTask(InteractionUserMessageView messageView) {
        this.messageView = messageView;
    }

    public void run() {
        this.messageView.stop();
    }
}
