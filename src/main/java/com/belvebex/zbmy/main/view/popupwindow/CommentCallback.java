/*
 * Receives the network result of a comment submission made from PopupWindowComment. Both outcomes
 * close the popup and show a toast. Only success passes the comment on to the popup's
 * commentListener.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class CommentCallback implements NetCallBack {
    private final PopupWindowComment commentCallbackPopup;

    CommentCallback(PopupWindowComment instance) {
        this.commentCallbackPopup = instance;
    }

    @Override
    public void onSuccess(Object[] params) {
        commentCallbackPopup.dismiss();
        AppTool.tsMsg(commentCallbackPopup.context, "评论成功");
        // A null commentStruct becomes an empty ID, so sentComment still runs for a comment that
        // has no parent.
        String commentID=ObjTool.isNotNull(commentCallbackPopup.commentStruct)?commentCallbackPopup.commentStruct.id:"";
        commentCallbackPopup.commentListener.sentComment(commentID, commentCallbackPopup.commentEt.getText().toString());
    }

    @Override
    public void onError(Object[] params) {
        // The toast text is the first callback parameter joined with an empty string, so a null
        // parameter shows as "null".
        AppTool.tsMsg(commentCallbackPopup.context, params[0] + "");
        commentCallbackPopup.dismiss();

    }
}
