package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButton;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

/**
 * Routes the exchange button by account state. A logged-in user whose mobile is verified, on a
 * screen with a loaded commodity, goes to the exchange screen with that commodity. A logged-out
 * user goes to login. A logged-in but unverified user gets a two-button prompt, whose confirm
 * button runs the activity's CertifyListener.
 */
class ExchangeClickListener implements View.OnClickListener {
    final NXLPXQActivity activity;

    ExchangeClickListener(NXLPXQActivity nxlpxqActivity) {
        this.activity = nxlpxqActivity;
    }

    @Override
    public void onClick(View v) {
        // The checks run in order, so a logged-in, verified user with no commodity loaded matches
        // none of the three branches and nothing happens.
        if(UserSession.isLoggedIn() && ObjTool.isNotNull(activity.commodity) && "1".equals(UserSession.getCurrentUser().getMobile_checked())){
            //去兑换
            Bundle extra = new Bundle();
            // The commodity is passed as a Serializable under the "commodity" key, so the exchange
            // screen must read it with that key.
            extra.putSerializable("commodity", activity.commodity);
            TranTool.toAct(activity.mContext, NXDHLPActivity.class, extra);
        }else if(!UserSession.isLoggedIn()){
            //去登录
            TranTool.toAct(activity.mContext,LoginActivity.class);
        }else if(!"1".equals(UserSession.getCurrentUser().getMobile_checked())){
            //去认证
            PopupWindowTwoButton pop_two = new PopupWindowTwoButton((Activity)activity.mContext, Html.fromHtml("友情提示”"), Html.fromHtml("亲,需要认证才能兑换奖品"), "去认证","取消",  activity.new CertifyListener());
            // The prompt is anchored to the headRl view and centred with no offset.
            pop_two.showAtLocation( (View) activity.findViewById(R.id.headRl), Gravity.CENTER, 0, 0);
        }
    }
}
