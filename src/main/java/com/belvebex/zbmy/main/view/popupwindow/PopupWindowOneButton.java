/*
 * Builds a full-screen, dimmed, non-focusable prompt with a title, a message and one button whose
 * text the caller sets. The button and the close mark share one OneButtonClickListener, which
 * tells them apart by view id. OneButtonTouchListener writes each touch-down's raw screen position
 * into x and y, and the click handler passes those on.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;

/**
 * <p>
 * Description: 单按钮提示框; the button reports to leftButListener, the close mark to
 * forkListener, each with the last touch-down position.
 */
public class PopupWindowOneButton extends PopupWindow {
    /**
     * Called without a null check from the click handler, so a listener has to be given.
     */
    PopupWindowListener listener;
    /**
     * Screen position of the last touch-down; stays 0 until one is seen.
     */
    float x, y;

    public PopupWindowOneButton(Activity context, String titleS, String contentS, String button,
                                PopupWindowListener listener) {
        super(context);
        this.listener = listener;
        View paneView = LayoutInflater.from(context).inflate(R.layout.popup_one_button, null);
        ((TextView) paneView.findViewById(R.id.title)).setText(titleS);
        ((TextView) paneView.findViewById(R.id.content)).setText(contentS);
        Button ok = (Button) paneView.findViewById(R.id.botton_ok);
        ok.setText(button);
        OneButtonClickListener clickListener = new OneButtonClickListener(this);
        ok.setOnClickListener(clickListener);
        paneView.findViewById(R.id.fork).setOnClickListener(clickListener);
        this.setContentView(paneView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setFocusable(false);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // The interceptor sees each touch before the button or close mark does, so x and y already
        // hold the down position when the click reports them.
        setTouchInterceptor(new OneButtonTouchListener(this));
    }
}
