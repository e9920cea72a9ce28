/*
 * Shows the outcome of a successful shake. It dismisses the loading dialog, stores num and name as
 * the prize text, and opens the result dialog with num highlighted in red. It then adds num to the
 * activity's totalCount and writes the total into countText.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Html;

import com.belvebex.zbmy.main.model.ShakeResult;

class ShakeResultRunnable implements Runnable {

    @Override
    public void run() {

        this.owner.activity.loadingDialog.dismiss();
        this.owner.activity.prizeText = this.result.num + this.result.name;
        this.owner.activity.showResultDialog(Html.fromHtml(
                "\u606d\u559c\u83b7\u5f97<font color=\"#e22d1e\">"
                        + this.result.num + "</font>\u4e2a\u5c0f\u7ef5\u7f8a")
                , "\u7ee7\u7eed\u6447\u5956", "我的奖品");
        this.owner.activity.totalCount = this.owner.activity.totalCount + this.result.num;
        // The label is rewritten from totalCount after each result, so it always shows the running
        // total.
        this.owner.activity.countText.setText(this.owner.activity.totalCount + "");
    }

    final NXShakeActivity.ShakeTaskListener owner;
    final ShakeResult result;

    ShakeResultRunnable(NXShakeActivity.ShakeTaskListener shakeTaskListener, final ShakeResult shakeResult) {
        this.owner = shakeTaskListener;
        this.result = shakeResult;
    }
}
