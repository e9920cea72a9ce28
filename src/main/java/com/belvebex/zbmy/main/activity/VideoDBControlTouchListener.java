/*
 * Consumes every touch on the view it is attached to, so that view's own touch and click handling
 * never runs.
 */
package com.belvebex.zbmy.main.activity;

import android.view.MotionEvent;
import android.view.View;

class VideoDBControlTouchListener implements View.OnTouchListener {
    
    final VideoDBActivity activity;
    
    VideoDBControlTouchListener(VideoDBActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
