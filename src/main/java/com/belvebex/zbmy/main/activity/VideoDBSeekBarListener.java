/*
 * Ties the seek bar to the player. Dragging pauses the progress and auto-hide messages. Each move
 * shows the target time in the controls for the current orientation. Releasing seeks the player,
 * restarts the progress loop and schedules the controls to hide after 3 seconds.
 */
package com.belvebex.zbmy.main.activity;

import android.content.pm.ActivityInfo;
import android.widget.SeekBar;

import com.ocean.util.StringTool;

class VideoDBSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    
    final VideoDBActivity activity;
    
    VideoDBSeekBarListener(VideoDBActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.activity.isSeeking = true;
        // Both pending messages are removed so the progress loop cannot move the bar and the
        // controls cannot hide while the user drags.
        this.activity.handler.removeMessages(990);
        this.activity.handler.removeMessages(991);
    }
    
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is read as thousandths of the duration: a 120000 ms video at progress 250 gives
        // 30000 ms.
        long newposition = (this.activity.mediaPlayer.getDuration() * progress) / 1000;
        // Only the landscape and portrait requested orientations update a time label; any other
        // requested orientation shows nothing while dragging.
        if (this.activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (this.activity.landscapeControls.timeText != null) {
                this.activity.landscapeControls.timeText.setText(StringTool.stringForTime(newposition));
            }
        } else if (this.activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (this.activity.portraitControls.timeText != null) {
                this.activity.portraitControls.timeText.setText(StringTool.stringForTime(newposition));
            }
        }
    }
    
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long newposition = (this.activity.mediaPlayer.getDuration() * seekBar.getProgress()) / 1000;
        // The long position is cast to int for seekTo.
        this.activity.mediaPlayer.seekTo((int) newposition);
        this.activity.isSeeking = false;
        // isSeeking is cleared before 990 is sent, so the progress loop is allowed to reschedule
        // itself again.
        this.activity.handler.sendEmptyMessage(990);
        this.activity.handler.sendEmptyMessageDelayed(991, 3000);
    }
}
