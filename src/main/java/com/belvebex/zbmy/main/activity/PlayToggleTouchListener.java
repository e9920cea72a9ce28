/*
 * Toggles the player controls on each touch-down, reaching the activity through the prepared
 * listener: hidden controls are shown and shown controls are hidden.
 */
package com.belvebex.zbmy.main.activity;

import android.view.MotionEvent;
import android.view.View;

/** 
* 类说明 按下时切换控制栏的显示与隐藏 
*/
class PlayToggleTouchListener implements View.OnTouchListener {
	final VideoDBPreparedListener preparedListener;

	PlayToggleTouchListener(VideoDBPreparedListener videodbpreparedlistener) {
		super();
		preparedListener = videodbpreparedlistener;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
			if (preparedListener.activity.controlsShowing)
				preparedListener.activity.hideControls();
			else
				preparedListener.activity.showControls();
		}
		// Returning true consumes every touch event, including non-down actions, so the view gets
		// no click from these touches.
		return true;
	}
}
