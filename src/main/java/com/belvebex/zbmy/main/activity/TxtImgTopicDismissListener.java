package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.view.popupwindow.PopupWindowCommentTopic;

/**
 * The stance last chosen in the topic's comment popup stays selected in the article's stance
 * buttons.
 */
class TxtImgTopicDismissListener implements PopupWindowCommentTopic.PopDismissLIstener {

	final TxtImgActivity activity;

	TxtImgTopicDismissListener(TxtImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void upUi(boolean isSupport) {
		activity.supportText.setSelected(isSupport);
		activity.notSupportText.setSelected(!isSupport);
	}
}
