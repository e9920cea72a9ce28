/*
 * Builds a full-screen, focusable popup around one remote picture. The constructor inflates the
 * layout and hands the image view to the app's shared image loader. It then wires a click listener
 * on the image and a touch interceptor over the whole window, both holding this popup.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.view.ScaleableImageView;

/**
 * Description: 单张大图: one picture over the whole screen, zoomed with a double tap; a tap closes it.
 */
public class PopupWindowOneImageView extends PopupWindow {
    View mPaneView;
    ScaleableImageView imageView;

    /**
     * Package-visible so the listener classes holding this popup can reach them; they stay 0 until
     * one of them sets them.
     */
    float x, y;

    public PopupWindowOneImageView(Activity context, String url) {
        super(context);
        mPaneView = LayoutInflater.from(context).inflate(R.layout.popup_one_image, null);
        imageView = (ScaleableImageView) mPaneView.findViewById(R.id.one_image_iv);
        imageView.setOnClickListener(new OneImageClickListener(this));
        // The app-wide loader fills the view with its default options and listener, so the picture
        // can arrive after the window is already shown.
        CustomApplication.instance.getImageLoader().displayImage(url, imageView, CustomApplication.defaultImageOptions, CustomApplication.imageLoadingListener);
        setContentView(mPaneView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xff000000));
        setTouchInterceptor(new OneImageTouchListener(this));
    }
}
