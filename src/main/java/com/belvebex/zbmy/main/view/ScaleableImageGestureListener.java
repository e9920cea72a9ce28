/*
 * Turns the detector's gestures on a ScaleableImageView into its actions: a double tap zooms, a
 * confirmed single tap clicks, and a scroll drags.
 */
package com.belvebex.zbmy.main.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScaleableImageGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ScaleableImageView view;

    ScaleableImageGestureListener(ScaleableImageView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claims every gesture from its first touch.
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        view.zoomAt(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return view.performClick();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        // The scroll distances are the old position minus the new, and drag negates them to move
        // the picture with the finger.
        view.drag(dx, dy);
        return true;
    }
}
