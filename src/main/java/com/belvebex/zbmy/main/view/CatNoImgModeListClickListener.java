/*
 * On click, opens the category list for the view's cStruct through AppNavigator, using the parent
 * of the category's full path as the label instead of the view's own label.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.ocean.util.StringTool;

class CatNoImgModeListClickListener implements View.OnClickListener {
    final CatNoImgModeView noImgModeView;

    CatNoImgModeListClickListener(CatNoImgModeView view) {
        noImgModeView = view;
    }

    @Override
    public void onClick(View v) {
        String parentPath = StringTool.getParentPath(noImgModeView.cStruct.getFull_path());
        StringTool.getParentCatName(noImgModeView.cStruct.getFull_path());
        AppNavigator.openCategory(noImgModeView.context, noImgModeView.cStruct, parentPath, "列表查看");
    }
}
