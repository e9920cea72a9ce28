/*
 * Shows a full-screen, dimmed input panel that enters with the AnimBottom style and sends its text
 * to one channel. The send button, touches on the panel and keys in the text field each go to
 * their own listener class. The send path ends in submitComment, which posts the text with the
 * session's op auth through SendMessageTask and leaves the answer to SendMessageCallback.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.task.SendMessageTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

/**
 * 发言弹出框: sends a text to a station's interaction; an empty one is refused.
 */
public class PopupWindowSendMessage extends PopupWindow {

	/** Told whether the text was taken. */
	public interface SendMessageListener {
		void result(boolean success);
	}

	Activity context;
	String channel;
	SendMessageListener commentListener;
	View mMenuView;
	public EditText messageEt;

	public PopupWindowSendMessage(Activity context, String channel, SendMessageListener listener) {
		super(context);
		this.context = context;
		this.channel = channel;
		this.commentListener = listener;
		mMenuView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_send_message, null);
		messageEt = (EditText) mMenuView.findViewById(R.id.v_b_edittext);
		mMenuView.findViewById(R.id.send).setOnClickListener(new SendMessageClickListener(this));
		mMenuView.setOnTouchListener(new SendMessageTouchListener(this));
		messageEt.setOnKeyListener(new SendMessageKeyListener(this));
		setContentView(mMenuView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
	}

	/**
	 * Reads the field when called. A text that ObjTool.isNotNull rejects only shows a toast:
	 * nothing is posted, and this method never calls commentListener.
	 */
	final void submitComment() {
		String message = messageEt.getText().toString();
		if (ObjTool.isNotNull(message)) {
			new SendMessageTask(new SendMessageCallback(this)).execute(UserSession.getOpAuth(), channel, message);
		} else {
			AppTool.tsMsg(context, "内容不能为空");
		}
	}
}
