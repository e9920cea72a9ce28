/*
 * Handles the video screen's exit dialog. The OK button keeps the screen open and reloads the
 * content. Cancel closes the dialog and finishes the activity.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.view.dialog.ExitDialog;

class VideoDBExitDialogListener implements ExitDialog.MyEOnclickListener {

    final VideoDBActivity activity;

    VideoDBExitDialogListener(VideoDBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_ok:
                this.activity.exitDialog.dismiss();
                // Watch history is saved before releasePlayer, in case saving reads from the
                // player. The content is then loaded again.
                this.activity.saveWatchHistory();
                this.activity.releasePlayer();
                this.activity.loadContent();
                break;
            case R.id.button_cancle:
                this.activity.exitDialog.dismiss();
                this.activity.finish();
                break;
        }
    }
}
