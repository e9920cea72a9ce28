/*
 * Builds a full-screen, dimmed popup around an XChannelChooseView used to switch between TV and
 * radio, and hands the caller's pane listener straight to that view. TvFmTouchListener on the
 * content closes the popup when a touch ends above pop_layout. TvFmInterceptListener only logs
 * where touches begin.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.view.XChannelChooseView;

/**
 * <p/>
 * Description: 切换 电视、收音机 控制
 */

public class PopupWindowTvFm extends PopupWindow {
    private Activity context;
    /**
     * Package-visible so that TvFmTouchListener can find pop_layout inside it.
     */
    View mPaneView;
    XChannelChooseView cView;

    public PopupWindowTvFm(Activity context, XChannelChooseView.OnChannelPaneClickListener listener) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        mPaneView = inflater.inflate(R.layout.popup_tvfm, null);
        cView = (XChannelChooseView) mPaneView.findViewById(R.id.tvFmChooseView);
        // The listener goes to the choose view, so pane clicks reach the caller without passing
        // through this popup.
        cView.setPaneClickListener(listener);

        setContentView(mPaneView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // Focusable, so the window can receive key events such as Back while it is shown.
        setFocusable(true);
        // A semi-transparent black backdrop that covers the whole screen behind the pane.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        mPaneView.setOnTouchListener(new TvFmTouchListener(this));
        setTouchInterceptor(new TvFmInterceptListener(this));
    }
}
