/*
 * Runs when the player has prepared a video. It records timing text for display, sizes the video
 * view to the screen width using the video's aspect ratio, and applies the layout for the current
 * orientation. It then installs the play-toggle touch listener, starts playback at the saved
 * position, hides the controls and removes the loading view.
 */
package com.belvebex.zbmy.main.activity;

import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;

import com.ocean.util.PhoneUtil;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;

import io.vov.vitamio.MediaPlayer;

class VideoDBPreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoDBActivity activity;

    /**
     * Server time in milliseconds taken when playback was requested, used to measure load time.
     */
    final long startTime;

    VideoDBPreparedListener(VideoDBActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        this.activity.serverTimeText = "" + ServerTimeStore.getServerTime();
        // For example, a server time of 15500 and a start time of 11000 give 4500 ms, which
        // becomes "4s"; the integer division drops the fraction.
        this.activity.loadTimeText = "" + ((ServerTimeStore.getServerTime() - this.startTime) / 1000) + "s";

        this.activity.durationText = "" + (this.activity.mediaPlayer.getDuration() / 1000) + "s";

        // This is height over width. A 640x360 video gives 0.5625, which on a 1080-pixel-wide
        // screen makes a 607-pixel-tall view. A zero width keeps the previous ratio.
        if (player.getVideoWidth() > 0) {
            this.activity.videoAspectRatio = ((float) player.getVideoHeight()) / player.getVideoWidth();
        }
        // The width is the screen width and the height is that width times videoAspectRatio. The
        // view is pinned to the top of the parent and centred horizontally.
        this.activity.videoLayoutParams = new RelativeLayout.LayoutParams(PhoneUtil.getDMWidth(this.activity.context), (int) (PhoneUtil.getDMWidth(this.activity.context) * this.activity.videoAspectRatio));
        this.activity.videoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        this.activity.videoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        
        // Only landscape selects the landscape setup; any other orientation value gets the
        // portrait one.
        if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.activity.setupLandscape();
        } else {
            this.activity.setupPortrait();
        }

        this.activity.mediaPlayer.setOnTouchListener(new PlayToggleTouchListener(this));

        // seekTo runs after start, so playback resumes from seekPosition rather than staying at
        // the beginning.
        player.start();
        player.seekTo(this.activity.seekPosition);
        this.activity.hideControls();
        this.activity.loadingView.setVisibility(View.GONE);

    }

}
