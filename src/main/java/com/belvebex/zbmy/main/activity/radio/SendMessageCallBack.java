/*
 * Handles the result of sending a chat message; both outcomes hide the loading indicator and
 * append a message to the first pager view. On success it uses status "3" with the returned text.
 * On failure it shows the error through AppTool.tsMsg and uses status "2" with the activity's
 * pending content.
 */
package com.belvebex.zbmy.main.activity.radio;

import com.belvebex.zbmy.main.view.InteractionUserMessageView;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class SendMessageCallBack implements NetCallBack {
    final AudioMessageActivity activity;

    SendMessageCallBack(AudioMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object... params) {
        activity.hideLoading();
        ((InteractionUserMessageView) activity.pagerAdapter.getView(0)).sendMessage("3", params[0] + "", false);
    }

    @Override
    public void onError(Object... params) {
        activity.hideLoading();
        AppTool.tsMsg(activity.context, params[0] + "");
        ((InteractionUserMessageView) activity.pagerAdapter.getView(0)).sendMessage("2", activity.pendingContent, false);
    }
}
