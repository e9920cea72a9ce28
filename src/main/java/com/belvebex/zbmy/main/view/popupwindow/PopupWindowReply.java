package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 回复弹出框: a small "回复" button shown at a comment; tapping it closes the window and tells the
 * listener that a reply is wanted.
 */
public class PopupWindowReply extends PopupWindow {

	/** Called with the reply's text so far ("" from the button). */
	public interface OnReplyListener {
		void onReplyListener(String reply);
	}

	OnReplyListener listener;

	public PopupWindowReply(Activity context, OnReplyListener listener) {
		super(context);
		this.listener = listener;
		TextView replyText = new TextView(context);
		replyText.setText("回复");
		replyText.setTextColor(0xffffffff);
		replyText.setPadding(24, 12, 24, 12);
		replyText.setBackgroundColor(0xff333333);
		replyText.setOnClickListener(new ReplyClickListener(this));
		setContentView(replyText);
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0));
		setTouchInterceptor(new ReplyTouchListener(this));
	}
}
