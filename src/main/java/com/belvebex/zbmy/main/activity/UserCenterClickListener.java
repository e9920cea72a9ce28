/*
 * Routes clicks in the user center to other screens and actions by the clicked view id. Most
 * branches open an activity through TranTool and then log a btn_click action after setting a label
 * on clickEvent. Entries that need an account call checkLogin first and do nothing when it returns
 * false. The prize, favorite, bookmark and logout entries hand off to activity methods without
 * logging here, and unknown ids are ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.cdtv.protollib.util.JSONHelper;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.util.TranTool;

class UserCenterClickListener implements View.OnClickListener {

    final NXUserCenterActivity activity;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The header's right button opens settings without a login check or a logged event.
            case R.id.headRight: // 设置
                TranTool.toAct(activity.context, SettingActivity.class);
                break;
            // The account entry acts only for a logged-out user, opening the login screen; a
            // logged-in user's click does nothing.
            case R.id.account_tv:
                if (!UserSession.isLoggedIn()) {
                    TranTool.toAct(activity.context, LoginActivity.class);
                    activity.clickEvent.setLabel("登录");
                    MATool.getInstance().sendActionLog(activity.context, activity.pageName, "btn_click", JSONHelper.toJSON(activity.clickEvent).toString());
                }
                break;
            // tx_iv has no break, so it falls through and behaves exactly like img_userinfo.
            case R.id.tx_iv:

            case R.id.img_userinfo:
                if (activity.checkLogin()) {
                    TranTool.toAct(activity.context, UserInfoActivity.class);
                    activity.clickEvent.setLabel("个人资料");
                    MATool.getInstance().sendActionLog(activity.context, activity.pageName, "btn_click", JSONHelper.toJSON(activity.clickEvent).toString());
                }
                break;
            case R.id.ycl_con: // 摇橙乐
                if (activity.checkLogin()) {
                    // The shake screen opens through TranTool.toActClearTop and this screen
                    // finishes at once; the event is still logged afterwards because finish does
                    // not stop the current method.
                    TranTool.toActClearTop(activity.context, NXShakeActivity.class);
                    activity.finish();
                    activity.clickEvent.setLabel("摇橙乐");
                    MATool.getInstance().sendActionLog(activity.context, activity.pageName, "btn_click", JSONHelper.toJSON(activity.clickEvent).toString());
                }
                break;
            // Sign-in has no checkLogin guard here and is logged on every click.
            case R.id.lq_con: // 签到
                activity.signIn();
                activity.clickEvent.setLabel("签到");
                MATool.getInstance().sendActionLog(activity.context, activity.pageName, "btn_click", JSONHelper.toJSON(activity.clickEvent).toString());
                break;
            case R.id.wdjp_ll: // 我的奖品
                activity.openMyPrizes();
                break;
            case R.id.wdshdz_ll: // 我的收货地址
                // The address list needs an account, like the profile and shake entries.
                if (activity.checkLogin()) {
                    TranTool.toAct(activity.context, AddressListActivity.class);
                    activity.clickEvent.setLabel("收货地址");
                    MATool.getInstance().sendActionLog(activity.context, activity.pageName, "btn_click", JSONHelper.toJSON(activity.clickEvent).toString());
                }
                break;
            // The notice, QR code and about screens open without a login check, each logging its
            // own label.
            case R.id.ggxx_ll: // 公告信息
                TranTool.toAct(activity.context, GgInfoActivity.class);
                activity.clickEvent.setLabel("公告信息");
                MATool.getInstance().sendActionLog(activity.context, activity.pageName, "btn_click", JSONHelper.toJSON(activity.clickEvent).toString());
                break;
            case R.id.fav_ll: // 我的收藏
                activity.openFavorites();
                break;
            case R.id.bookmark_ll: // 我的书签
                activity.openBookmarks();
                break;

            case R.id.ewm_ll: // 二维码
                TranTool.toAct(activity.context, BarCodeActivity.class);
                activity.clickEvent.setLabel("二维码");
                MATool.getInstance().sendActionLog(activity.context, activity.pageName, "btn_click", JSONHelper.toJSON(activity.clickEvent).toString());
                break;
            case R.id.gy_ll: //关于
                TranTool.toAct(activity.context, AboutActivity.class);
                activity.clickEvent.setLabel("关于");
                MATool.getInstance().sendActionLog(activity.context, activity.pageName, "btn_click", JSONHelper.toJSON(activity.clickEvent).toString());
                break;
            case R.id.button_log_out: // 退出登录
                activity.logout();
                break;
        }
    }

    UserCenterClickListener(NXUserCenterActivity nxUserCenterActivity) {
        this.activity = nxUserCenterActivity;
    }
}
