/*
 * Builds a full-screen, black, focusable popup from the image layout and hands taps on its picture
 * to ImageCloseListener. The picture is loaded only when initData is called, through the
 * application's shared image loader with its default options.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;

/**
 * 图片预览: one picture over the screen; a tap closes it and tells the listener (if any) by
 * forkListener.
 */
public class PopupWindowImage extends PopupWindow {
	View mPaneView;
	ImageView imageView;
	/**
	 * May be null; ImageCloseListener checks it before calling forkListener.
	 */
	PopupWindowListener listener;

	public PopupWindowImage(Activity context, PopupWindowListener listener) {
		super(context);
		this.listener = listener;
		mPaneView = LayoutInflater.from(context).inflate(R.layout.popup_image, null);
		imageView = (ImageView) mPaneView.findViewById(R.id.preview_iv);
		imageView.setOnClickListener(new ImageCloseListener(this));
		setContentView(mPaneView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xff000000));
	}

	public void initData(String url) {
		CustomApplication.instance.getImageLoader().displayImage(url, imageView, CustomApplication.defaultImageOptions);
	}
}
