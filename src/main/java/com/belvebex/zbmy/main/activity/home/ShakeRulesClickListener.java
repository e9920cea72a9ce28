/*
 * Opens the rules page. It starts TxtImgNewActivity with a fixed catID, the title "游戏规则" and the
 * fragment's label in the bundle.
 */
package com.belvebex.zbmy.main.activity.home;

import android.os.Bundle;
import android.view.View;

import com.belvebex.zbmy.main.activity.TxtImgNewActivity;
import com.ocean.util.TranTool;

class ShakeRulesClickListener implements View.OnClickListener {
    ShakeRulesClickListener(ShakeFragment fragment) {
        this.fragment = fragment;
    }

    final ShakeFragment fragment;

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("catID", "142");
        bundle.putString("title", "游戏规则");
        bundle.putString("mLabel", fragment.label);
        TranTool.toAct(fragment.context, TxtImgNewActivity.class, bundle);
    }

}
