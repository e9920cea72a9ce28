/*
 * On click, opens the weibo URL stored in the view's cStruct as a web page with the fixed weibo
 * title and an empty extra argument.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

import com.belvebex.zbmy.main.util.json.AppNavigator;

class CatImgModeWeiboClickListener implements View.OnClickListener {
    final CatImgModeView imgModeView;

    CatImgModeWeiboClickListener(CatImgModeView view) {
        imgModeView = view;
    }

    @Override
    public void onClick(View v) {
        AppNavigator.openWebPage(imgModeView.context, imgModeView.cStruct.weiboUrl, "微博", "");
    }
}
