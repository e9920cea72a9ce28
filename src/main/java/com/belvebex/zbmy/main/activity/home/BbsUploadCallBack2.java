/*
 * Receives the result of a forum image upload. Both outcomes hide the progress dialog and show a
 * toast. On success it hands the thumbnail and full-size URLs to the page's forum_add_img
 * JavaScript function.
 */
package com.belvebex.zbmy.main.activity.home;

import android.util.Log;

import com.belvebex.zbmy.main.model.UploadWebImgBean;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class BbsUploadCallBack2 implements NetCallBack {
    final BbsFragment fragment;

    BbsUploadCallBack2(BbsFragment fragment) {
        this.fragment = fragment;
    }

    public void onError(Object... result) {
        this.fragment.dismissProgressDialog();
        AppTool.tsMsg(this.fragment.context, "" + result[0]);
    }

    public void onSuccess(Object... result) {
        this.fragment.dismissProgressDialog();
        AppTool.tsMsg(this.fragment.context, "上传成功");
        UploadWebImgBean bean = (UploadWebImgBean) result[0];
        if (bean != null) {
            // Each URL is wrapped in double quotes, so thumb a.jpg and big b.jpg give
            // javascript:forum_add_img("a.jpg","b.jpg").
            String script = "javascript:forum_add_img(\"" + bean.getThumb() + "\",\"" + bean.getBig() + "\")";
            this.fragment.webView.loadUrl(script);
        } else {
            AppTool.tsMsg(this.fragment.context, "上传不成功");
        }
        Log.e("bean", "bean==" + bean);
    }
}
