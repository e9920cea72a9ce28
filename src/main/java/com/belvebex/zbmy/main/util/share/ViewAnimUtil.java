/*
 * Slides a view between the given x and y offsets with a 350 ms decelerating translate animation.
 */
package com.belvebex.zbmy.main.util.share;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class ViewAnimUtil {
	/**
	 * 使控件滑到某点
	 */
	public static void slideView(View view, int fromx, int tox, int fromy, int toy) {
		TranslateAnimation ta = new TranslateAnimation (fromx, tox, fromy, toy);
		ta.setDuration(350);
		// Fill-after keeps the view drawn at the end point, but only the drawing moves, and its
		// layout position and touch area stay where they were.
		ta.setFillAfter(true);
		ta.setInterpolator(new DecelerateInterpolator());
		
		view.startAnimation(ta);
	}
}
