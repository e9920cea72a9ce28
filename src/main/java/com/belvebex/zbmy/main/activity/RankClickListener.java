/*
 * Handles three taps on the ranking screen. The winners button opens a category detail page and
 * logs the click. The thumbnail opens the recommended content once RankContentCallBack has set it.
 * The header right button logs a rules click and then opens a text-and-image page.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;

import com.cdtv.protollib.util.JSONHelper;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

class RankClickListener implements View.OnClickListener {
    final NXPHBActivity activity;

    RankClickListener(NXPHBActivity nxphbActivity) {
        this.activity = nxphbActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.djgb_iv:
                Bundle mBundle = new Bundle();
                // The category id and the wAct title are passed as strings under the keys
                // CatDetActivity reads.
                mBundle.putString("catID", "757");
                mBundle.putString("wAct", "获奖公布");
                TranTool.toAct(activity.mContext, CatDetActivity.class, mBundle);

                // Logging happens after navigation here, but before it in the headRight case, and
                // both use the shared clickEvent.
                activity.clickEvent.setLabel("获奖公布");
                MATool.getInstance().sendActionLog(activity.mContext, activity.mLabel, "btn_click",JSONHelper.toJSON(activity.clickEvent).toString());
                break;
            case R.id.thumb_iv:
                // recommendContent is null until RankContentCallBack stores the first item, so
                // taps before that do nothing.
                if (ObjTool.isNotNull(activity.recommendContent))
                    AppNavigator.onContentClick(activity.mContext, activity.recommendContent, activity.mLabel, "推荐位");
                break;
            case R.id.headRight:
                activity.clickEvent.setLabel("奖品规则");
                MATool.getInstance().sendActionLog(activity.mContext, activity.mLabel, "btn_click",JSONHelper.toJSON(activity.clickEvent).toString());

                Bundle jPMBundle = new Bundle();
                jPMBundle.putString("catID", "44");
                jPMBundle.putString("title", "排行榜大奖说明");
                // mLabel is forwarded so the opened page can log against the same label.
                jPMBundle.putString("mLabel", activity.mLabel);
                TranTool.toAct(activity.mContext, TxtImgNewActivity.class, jPMBundle);
                break;

        }
    }
}
