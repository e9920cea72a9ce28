/*
 * Handles the shake screen's popup menu. Position 0 opens a web page titled for merchant joining
 * through AppNavigator, position 1 shows the activity's introduction, and any other position does
 * nothing.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowLists;

class ShakePopupItemListener implements PopupWindowLists.PopupListLintener {
    final NXShakeActivity activity;


    ShakePopupItemListener(NXShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }

    @Override
    public void selectItem(int position) {
        if (position == 0) {
            AppNavigator.openWebPage(this.activity.context,
                    "http://www.tvstation.example/index.php?m=formguide&c=index&a=show&formid=64&siteid=1"
                    , "商家加入", null);
        } else if (position == 1) {
            this.activity.showIntroduction();
        }

    }
}
