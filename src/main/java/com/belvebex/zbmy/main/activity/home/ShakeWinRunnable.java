/*
 * Shows a win. It closes the progress dialog, records the prize text and opens the congratulation
 * dialog with continue and my-prizes buttons. It then adds the won count to the running total
 * shown in countView.
 */
package com.belvebex.zbmy.main.activity.home;

import android.text.Html;

import com.belvebex.zbmy.main.model.ShakeResult;

class ShakeWinRunnable implements Runnable {

    ShakeWinRunnable(ShakeFragment.ShakeInfoCallBack callback, ShakeResult result) {
        this.callback = callback;
        this.result = result;
    }

    final ShakeFragment.ShakeInfoCallBack callback;
    final ShakeResult result;

    @Override
    public void run() {
        callback.fragment.progressDialog.dismiss();
        // Count and name are joined, e.g. num 3 and name "x" give "3x".
        callback.fragment.prizeText = result.num + result.name;
        callback.fragment.showDialog(Html.fromHtml("恭喜获得<font color=\"#e22d1e\">" + result.num + "</font>个小绵羊"), "继续摇奖", "我的奖品");
        // e.g. a total of 10 plus num 3 gives 13, which countView then shows as "13".
        long toatalCount = callback.fragment.totalCount + result.num;
        callback.fragment.totalCount = toatalCount;
        callback.fragment.countView.setText(callback.fragment.totalCount + "");
    }
}
