package com.belvebex.zbmy.main.view;

import android.view.Gravity;
import android.view.View;

import com.belvebex.zbmy.main.model.CommentStruct;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowReply;

/**
 * A long press on a comment shows the reply button at it; the button opens the comment popup
 * that replies to this comment, as a tap on the comment does.
 */
class CommentReplyListener implements View.OnLongClickListener, PopupWindowReply.OnReplyListener {
	final XCommentPListView listView;
	final CommentStruct struct;

	CommentReplyListener(XCommentPListView xCommentPListView, CommentStruct commentStruct) {
		this.listView = xCommentPListView;
		this.struct = commentStruct;
	}

	@Override
	public boolean onLongClick(View view) {
		new PopupWindowReply(listView.activity, this).showAtLocation(view, Gravity.CENTER, 0, 0);
		return true;
	}

	@Override
	public void onReplyListener(String reply) {
		new CommentItemClickListener(listView, struct).onClick(null);
	}
}
