package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A picture that zooms: fitted in the view at first, a double tap zooms it to twice that size
 * about the tap (or back) in 200 ms, a zoomed picture is dragged with a finger, and a single tap
 * is a click.
 */
public class ScaleableImageView extends ImageView {
    static final float MAX_ZOOM = 2f;
    static final float ZOOM_MILLIS = 200f;

    /** The picture's matrix: fitted to the view, then zoomed and moved. */
    Matrix matrix = new Matrix();
    /** Set while a zoom runs; double taps wait for its end. */
    boolean zooming;
    private float zoom = 1f;
    private final GestureDetector detector;

    public ScaleableImageView(Context context) {
        this(context, null);
    }

    public ScaleableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        detector = new GestureDetector(context, new ScaleableImageGestureListener(this));
    }

    /** 1 for the fitted picture. */
    public float getZoom() {
        return zoom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }

    /** Fits the whole picture in the middle of the view, unzoomed. */
    private void fit() {
        Drawable picture = getDrawable();
        // the field is still unset while ImageView's constructor sets a picture
        if (matrix == null || picture == null || getWidth() == 0) {
            return;
        }
        matrix.setRectToRect(new RectF(0, 0, picture.getIntrinsicWidth(), picture.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        zoom = 1f;
        setImageMatrix(matrix);
    }

    /** Zooms to scale times the fitted size about the view's point (focusX, focusY). */
    void zoomTo(float scale, float focusX, float focusY) {
        matrix.postScale(scale / zoom, scale / zoom, focusX, focusY);
        zoom = scale;
    }

    /** Keeps the picture in the view: in the middle along a side where it is smaller, against the edges where it is larger. */
    void center() {
        Drawable picture = getDrawable();
        if (picture == null) {
            return;
        }
        RectF rect = new RectF(0, 0, picture.getIntrinsicWidth(), picture.getIntrinsicHeight());
        matrix.mapRect(rect);
        matrix.postTranslate(shift(rect.left, rect.right, getWidth()), shift(rect.top, rect.bottom, getHeight()));
    }

    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - end - start) / 2;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    /** Zooms in about (x, y), or back to the fit when zoomed. */
    void zoomAt(float x, float y) {
        if (zooming) {
            return;
        }
        zooming = true;
        float target = zoom > 1f ? 1f : MAX_ZOOM;
        post(new ScaleRunnable(this, ZOOM_MILLIS, System.currentTimeMillis(), zoom, (target - zoom) / ZOOM_MILLIS, x, y));
    }

    /** Moves a zoomed picture by the finger's way. */
    void drag(float dx, float dy) {
        if (zoom > 1f && !zooming) {
            matrix.postTranslate(-dx, -dy);
            center();
            setImageMatrix(matrix);
        }
    }
}
