package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.view.popupwindow.PopupWindowComment;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowCommentTopic;

/**
 * The comment popups' callbacks for the comment list: a comment posted reloads the list, and the
 * stance chosen in the topic popup stays selected in the list's stance buttons.
 */
class CommentPopupListener implements PopupWindowComment.CommentListener, PopupWindowCommentTopic.PopDismissLIstener {
	final XCommentPListView listView;

	CommentPopupListener(XCommentPListView xCommentPListView) {
		this.listView = xCommentPListView;
	}

	@Override
	public void sentComment(String comment, String cmt_id) {
		listView.reload();
	}

	@Override
	public void upUi(boolean isSupport) {
		listView.support_tv.setSelected(isSupport);
		listView.not_support_tv.setSelected(!isSupport);
	}
}
