/*
 * Zooms the image view toward a target scale around focusX and focusY over a fixed time span. Each
 * frame recenters the image and reapplies the matrix. When done it clears the view's zooming flag.
 */
package com.belvebex.zbmy.main.view;

class ScaleRunnable implements Runnable {
    final ScaleableImageView view;
    final long startTime;
    final float startZoom;
    final float deltaZoom;
    final float focusX;
    final float focusY;
    final float startScale;

    ScaleRunnable(ScaleableImageView view, float startScale, long startTime, float startZoom, float deltaZoom, float focusX, float focusY) {
        this.view = view;
        this.startScale = startScale;
        this.startTime = startTime;
        this.startZoom = startZoom;
        this.deltaZoom = deltaZoom;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    // Animates the zoom step by step, reposting itself until the time span has passed
    public void run() {
        long now = System.currentTimeMillis();
        // startScale caps the elapsed milliseconds. With startScale 200, startZoom 1 and deltaZoom
        // 0.005, the scale is 1.5 at 100 ms and stays at 2 from 200 ms on.
        float elapsed = Math.min(this.startScale, (float)(now - this.startTime));
        float scale = this.startZoom + this.deltaZoom * elapsed;
        this.view.zoomTo(scale, this.focusX, this.focusY);
        this.view.center();
        this.view.setImageMatrix(this.view.matrix);
        // Once the cap is reached, the final frame has already been applied, so stopping here
        // lands exactly on startZoom + deltaZoom * startScale.
        if (elapsed < this.startScale) {
            this.view.post(this);
        } else {
            this.view.zooming = false;
        }

    }
}
