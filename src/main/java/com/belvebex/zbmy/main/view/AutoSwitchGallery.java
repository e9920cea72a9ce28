/*
 * Drives the switching with a Handler: goSwitchGallery drops any pending MSG_SWITCH and posts a
 * fresh one SWITCH_DELAY ms later. doSwitch moves on one picture and reposts, so at most one
 * switch is pending at a time. setData and attaching to the window start the cycle, and detaching
 * stops it.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import java.util.List;

import com.belvebex.zbmy.main.model.ContentStruct;

/**
 * The gallery that turns to its next picture by itself every few seconds, back to the first after
 * the last; it holds still while a finger is on it.
 */
public class AutoSwitchGallery extends AutoNoSwitchGallery {
    static final int MSG_SWITCH = 33;
    static final long SWITCH_DELAY = 5000;
    final Handler handler = new AutoSwitchGalleryHandler(this);

    public AutoSwitchGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void initListeners() {
        gallery.setOnItemClickListener(new AutoSwitchGalleryItemClickListener(this));
        gallery.setOnItemSelectedListener(new AutoSwitchGalleryItemSelectedListener(this));
        gallery.setOnTouchListener(new AutoSwitchGalleryTouchListener(this));
    }

    @Override
    public void setData(List<ContentStruct> list, String mLabel, String wCat) {
        super.setData(list, mLabel, wCat);
        goSwitchGallery();
    }

    void doSwitch() {
        // The modulo wraps the selection back to the start: with 5 items, position 4 goes to 0.
        gallery.setSelection((gallery.getSelectedItemPosition() + 1) % topGalleryList.size());
        goSwitchGallery();
    }

    void goSwitchGallery() {
        stopSwitchGallery();
        // With one item or none no message is posted, since there is nothing to switch to.
        if (topGalleryList.size() > 1) {
            handler.sendEmptyMessageDelayed(MSG_SWITCH, SWITCH_DELAY);
        }
    }

    void stopSwitchGallery() {
        handler.removeMessages(MSG_SWITCH);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (topGalleryList != null) {
            goSwitchGallery();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending messages are dropped before detaching so the handler does not keep switching a
        // view that is off screen.
        stopSwitchGallery();
        super.onDetachedFromWindow();
    }
}
