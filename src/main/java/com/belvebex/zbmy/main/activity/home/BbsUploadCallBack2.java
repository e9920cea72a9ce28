package com.belvebex.zbmy.main.activity.home;

import android.util.Log;

import com.belvebex.zbmy.main.model.UploadWebImgBean;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class BbsUploadCallBack2 implements NetCallBack {
    final BbsFragment fragment;

    BbsUploadCallBack2(BbsFragment paramBbsFragment) {
        this.fragment = paramBbsFragment;
    }

    public void onError(Object... paramVarArgs) {
        this.fragment.dismissProgressDialog();
        // The first argument is shown as the message; concatenating with "" turns a null into
        // "null" instead of throwing.
        AppTool.tsMsg(this.fragment.context, "" + paramVarArgs[0]);
    }

    public void onSuccess(Object... paramVarArgs) {
        this.fragment.dismissProgressDialog();
        // This toast appears before the bean is checked, so a null result shows both toasts.
        AppTool.tsMsg(this.fragment.context, "上传成功");
        UploadWebImgBean localUploadWebImgBean = (UploadWebImgBean) paramVarArgs[0];
        if (localUploadWebImgBean != null) {
            // Passes the thumbnail and full-size URLs to the page's forum_add_img script function.
            String str1 = "javascript:forum_add_img(\"" + localUploadWebImgBean.getThumb() + "\",\"" + localUploadWebImgBean.getBig() + "\")";
            this.fragment.webView.loadUrl(str1);
        } else {
            AppTool.tsMsg(this.fragment.context, "上传不成功");
        }
        Log.e("bean", "bean==" + localUploadWebImgBean);
    }
}
