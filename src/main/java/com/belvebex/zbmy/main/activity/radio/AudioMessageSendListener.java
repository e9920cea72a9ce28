package com.belvebex.zbmy.main.activity.radio;

import com.belvebex.zbmy.main.view.popupwindow.PopupWindowSendMessage;
import com.ocean.util.AppTool;

class AudioMessageSendListener implements PopupWindowSendMessage.SendMessageListener {
	final AudioMessageActivity activity;

	AudioMessageSendListener(AudioMessageActivity activity) {
		this.activity = activity;
	}

	/** A sent text closes the popup; a refused one leaves it open. */
	@Override
	public void result(boolean success) {
		if (success) {
			activity.sendPopup.dismiss();
			AppTool.tsMsg(activity.context, "发送成功");
		} else {
			AppTool.tsMsg(activity.context, "发送失败");
		}
	}
}
