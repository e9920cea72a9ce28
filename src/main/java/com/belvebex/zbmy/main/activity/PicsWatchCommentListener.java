/*
 * Implements PopupWindowComment.CommentListener for the picture gallery; sentComment takes no
 * action with the comment id and text.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.view.popupwindow.PopupWindowComment;

class PicsWatchCommentListener implements PopupWindowComment.CommentListener {

	final PicsWatchGalleryActivity activity;

	PicsWatchCommentListener(PicsWatchGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void sentComment(String commentId, String commentText) {
	}

}
