/*
 * Runs once per chronometer tick during voice recording. It counts timeLeftInS down by one and
 * ends the recording and hides its popup once the count drops below zero.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;
import android.widget.Chronometer;
import android.widget.Toast;

import com.ocean.util.LogUtils;

class InteractionUserChronometerListener implements Chronometer.OnChronometerTickListener {
    final InteractionUserMessageView messageView;

    InteractionUserChronometerListener(InteractionUserMessageView messageView) {
        this.messageView = messageView;
    }

    public void onChronometerTick(Chronometer chronometer) {
        LogUtils.e("________________" + this.messageView.timeLeftInS);
        // The check is below zero, so the tick that sees 0 still decrements, and recording stops
        // one tick later.
        if (this.messageView.timeLeftInS < 0L) {
            Toast.makeText(this.messageView.context, "录音时间到", Toast.LENGTH_SHORT).show();
            this.messageView.timedown.stop();
            this.messageView.stop();
            this.messageView.rcChat_popup.setVisibility(View.GONE);
        } else {
            // From 10 down, refreshTimeLeft updates the countdown display. Above 10, the fixed
            // hint text is shown instead.
            if (this.messageView.timeLeftInS <= 10L) {
                this.messageView.refreshTimeLeft();
            }

            if (this.messageView.timeLeftInS > 10L) {
                this.messageView.notic.setText("向上滑动取消发送");
            }

            --this.messageView.timeLeftInS;
        }
    }
}
