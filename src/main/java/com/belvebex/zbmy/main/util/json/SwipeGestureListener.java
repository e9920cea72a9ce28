/*
 * Turns horizontal flings into swipe callbacks. onTouch feeds every event to a GestureDetector
 * that reports back to this object, and onFling calls onSwipeLeft or onSwipeRight once the finger
 * moved more than minDistance pixels with horizontal speed above minVelocity. Subclasses override
 * those two hooks, and their return values are ignored. onTouch always returns false, so the
 * view's own touch handling still runs.
 */
package com.belvebex.zbmy.main.util.json;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 
 * 说明：左右滑动--listener
 */
public class SwipeGestureListener extends  GestureDetector.SimpleOnGestureListener  implements View.OnTouchListener {

	private int minDistance = 100;
	private int minVelocity = 200;
	private GestureDetector gestureDetector;

	
	public SwipeGestureListener(Context context) {
		gestureDetector = new GestureDetector(context, this);
	}

	public boolean onSwipeLeft() {return false;}

	public boolean onSwipeRight() {return false;}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Example: a fling from x=400 to x=250 at -800 px/s moves 150 > 100 at speed 800 > 200, so
		// it counts as a left swipe; a 60-pixel move counts as neither. The two tests need
		// opposite signs, so at most one hook fires.
		if (e1.getX() - e2.getX() > minDistance && Math.abs(velocityX) > minVelocity) {
			onSwipeLeft();
		}
		if (e2.getX() - e1.getX() > minDistance && Math.abs(velocityX) > minVelocity) {
			onSwipeRight();
		}
		return false;
	}
	
	

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		return false;
	}
	
	
	public int getMinDistance() {
		return minDistance;
	}

	public void setMinDistance(int minDistance) {
		this.minDistance = minDistance;
	}

	public int getMinVelocity() {
		return minVelocity;
	}

	public void setMinVelocity(int minVelocity) {
		this.minVelocity = minVelocity;
	}

	public GestureDetector getGestureDetector() {
		return gestureDetector;
	}

	/**
	 * onTouch feeds whichever detector is set here, so a replacement must be built with this
	 * object as its listener for the swipe hooks to fire.
	 */
	public void setGestureDetector(GestureDetector gestureDetector) {
		this.gestureDetector = gestureDetector;
	}
	

}
