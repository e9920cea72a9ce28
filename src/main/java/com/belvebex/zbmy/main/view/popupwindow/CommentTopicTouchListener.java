/*
 * Closes the topic comment popup when a touch ends above the pop_layout panel, treating the area
 * over the panel as outside space.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.MotionEvent;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class CommentTopicTouchListener implements View.OnTouchListener {
    private final PopupWindowCommentTopic commentTopicTouchPopup;

    CommentTopicTouchListener(PopupWindowCommentTopic instance) {
        this.commentTopicTouchPopup = instance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
//获取外部Layout的id为pop_layout的layout
        int height = commentTopicTouchPopup.mMenuView.findViewById(
                R.id.pop_layout).getTop();
        // The event's y is compared with the panel's top. For example, with the top at 800, a
        // release at y 300 dismisses the popup and a release at y 900 keeps it open.
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < height) {
                commentTopicTouchPopup.dismiss();
            }
        }
        // Returning true for every event makes this view consume the whole gesture, including
        // touches on the panel.
        return true;
    }
}
