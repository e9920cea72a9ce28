/*
 * Builds a full-screen, dimmed notice that shows the given text, with a cancel button and a close
 * fork. Each button and the touch interceptor gets its own listener class holding this popup.
 * Those classes reach the caller's PopupWindowListener through the package-visible listener field.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;

/**
 * Description: 定时提示 — tells when the sleep timer stops playback, with a button that cancels
 * the timer (the listener's left button) and a close fork.
 */
public class PopupWindowTiming extends PopupWindow {
    private View mPaneView;
    private Activity context;
    PopupWindowListener listener;
    /**
     * Package-visible next to listener so the listener classes holding this popup can reach them;
     * 0 until one of them sets them.
     */
    float x, y;

    public PopupWindowTiming(Activity context, String content, PopupWindowListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        mPaneView = LayoutInflater.from(context).inflate(R.layout.popup_timing, null);
        ((TextView) mPaneView.findViewById(R.id.timing_content)).setText(content);
        mPaneView.findViewById(R.id.timing_cancel).setOnClickListener(new TimingLeftClickListener(this));
        mPaneView.findViewById(R.id.timing_fork).setOnClickListener(new TimingForkClickListener(this));
        this.setContentView(mPaneView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        // Unlike the popups around it, this window is not focusable, so key focus and the back key
        // stay with the activity beneath while it shows.
        this.setFocusable(false);
        // The same translucent black backdrop as the selection popups, so the screen underneath
        // stays visible but dimmed.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setTouchInterceptor(new TimingTouchListener(this));
    }
}
