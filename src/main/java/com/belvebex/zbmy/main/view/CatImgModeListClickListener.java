/*
 * On click, opens the category list for the view's cStruct through AppNavigator, passing its
 * mLabel and a fixed list-view action label.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

import com.belvebex.zbmy.main.util.json.AppNavigator;

class CatImgModeListClickListener implements View.OnClickListener {
    final CatImgModeView imgModeView;

    CatImgModeListClickListener(CatImgModeView view) {
        imgModeView = view;
    }

    @Override
    public void onClick(View v) {
        AppNavigator.openCategory(imgModeView.context, imgModeView.cStruct, imgModeView.mLabel, "列表查看");
    }
}
