/*
 * Holds one recommended ContentStruct and, on click, opens it through AppNavigator with the view's
 * mLabel and a source tag built from wCat.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.json.AppNavigator;

class CatNoImgModeRecommendClickListener implements View.OnClickListener {
    final CatNoImgModeView noImgModeView;
    final ContentStruct content;

    CatNoImgModeRecommendClickListener(CatNoImgModeView view, ContentStruct struct) {
        noImgModeView = view;
        content = struct;
    }

    @Override
    public void onClick(View v) {
        // The source tag is wCat plus a fixed recommend suffix; for example, wCat "news" gives
        // "news_推荐".
        AppNavigator.onContentClick(noImgModeView.context, content, noImgModeView.mLabel, noImgModeView.wCat + "_推荐");
    }
}
