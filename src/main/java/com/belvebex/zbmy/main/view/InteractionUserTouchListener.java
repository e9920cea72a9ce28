/*
 * Drives hold-to-talk recording on the record button, with flag 1 for idle and 2 for recording.
 * Down plays a sound and changes the button text; when flag is 1, it starts recording to a file
 * named from the server time, starts the countdown and sets flag to 2. Move switches between the
 * recording popup and the cancel view. Up stops the countdown, then either cancels or sends, and
 * finally resets flag and the button text.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.ocean.util.DateTool;
import com.ocean.util.LogUtils;

class InteractionUserTouchListener implements View.OnTouchListener {
    final InteractionUserMessageView messageView;
    final Context context;

    InteractionUserTouchListener(InteractionUserMessageView messageView, Context context) {
        this.messageView = messageView;
        this.context = context;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.messageView.playAudio(2);
            this.messageView.bntRecord.setText("松开  结束");
            int[] loaction = new int[2];
            this.messageView.bntRecord.getLocationInWindow(loaction);
            int px = loaction[1];
            int p = loaction[0];
            // Recording starts only from the idle state, so a second down event while recording
            // does not restart it.
            if (this.messageView.flag == 1) {
                // If external storage is missing, a toast is shown and flag stays 1, so nothing is
                // recorded or sent on release.
                if (!Environment.getExternalStorageDirectory().exists()) {
                    Toast.makeText(this.context, "No SDCard", Toast.LENGTH_LONG).show();
                } else if (event.getY() < (float)px && event.getX() > (float)p) {
                    LogUtils.e("LLLLLLLLL:开始录制");
                    this.messageView.rcChat_popup.setVisibility(View.VISIBLE);
                    // The file name comes from the current server time plus ".amr", so the up
                    // branch can pass the same voiceName to soundUse.
                    this.messageView.voiceName = DateTool.parseDateString(ServerTimeStore.getServerTime(), "yyyy-MM-dd HH:mm:ss") + ".amr";
                    this.messageView.start(this.messageView.voiceName);
                    this.messageView.initTimer(60L);
                    this.messageView.timedown.start();
                    this.messageView.flag = 2;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.messageView.playAudio(1);
            LogUtils.e("MotionEvent.ACTION_UP:" + event.getY());
            // A negative Y means the finger was released above the button's top edge. That
            // cancels: recording stops, and nothing is passed to soundUse.
            if (event.getY() < 0.0F) {
                this.messageView.timedown.stop();
                this.messageView.stop();
                this.messageView.rcChat_popup.setVisibility(View.GONE);
                this.messageView.quxiao.setVisibility(View.GONE);
            } else {
                LogUtils.e("flag:" + event.getY());
                this.messageView.timedown.stop();
                // Only a recording that actually started (flag 2) goes to soundUse. Otherwise the
                // recording hint is hidden and stop still runs.
                if (this.messageView.flag == 2) {
                    this.messageView.rcChat_popup.setVisibility(View.GONE);
                    this.messageView.stop();
                    this.messageView.soundUse(this.messageView.voiceName);
                } else {
                    this.messageView.voice_rcd_hint_rcding.setVisibility(View.GONE);
                    this.messageView.stop();
                }
            }

            this.messageView.flag = 1;
            this.messageView.bntRecord.setText("按住  说话");
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // This uses the same above-the-button test as the up branch, shown live so the user
            // sees whether releasing now would cancel.
            if (event.getY() < 0.0F) {
                this.messageView.rcChat_popup.setVisibility(View.GONE);
                this.messageView.quxiao.setVisibility(View.VISIBLE);
            } else {
                this.messageView.rcChat_popup.setVisibility(View.VISIBLE);
                this.messageView.quxiao.setVisibility(View.GONE);
            }
        }

        // Returning false leaves the event unconsumed, so the button's own touch handling still
        // runs.
        return false;
    }
}
