/*
 * Second comment popup listener bound to TxtImgActivity; sentComment ignores both strings and
 * changes nothing.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.view.popupwindow.PopupWindowComment;

class TxtImgSecondCommentListener implements PopupWindowComment.CommentListener {

	final TxtImgActivity activity;

	TxtImgSecondCommentListener(TxtImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void sentComment(String s, String s1) {

	}
}
