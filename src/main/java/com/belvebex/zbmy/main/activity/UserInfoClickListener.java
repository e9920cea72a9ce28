/*
 * Routes clicks on the user info screen by view id. Most rows either start another activity
 * through TranTool or call a method on the owner. Several rows also set a label on the owner's
 * reused eventInfo and send it as a btn_click action log for the owner's page, so each label must
 * be set just before its send.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Html;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.beichuan.R;
import com.ocean.util.AppTool;
import com.ocean.util.FileTool;
import com.ocean.util.TranTool;

class UserInfoClickListener implements View.OnClickListener {

    final UserInfoActivity owner;

    UserInfoClickListener(UserInfoActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headLeft:
                owner.goBack();
                break;
            case R.id.user_name_ll:
                TranTool.toAct(owner.context, NXUsernameModifyActivity.class);
                break;
            case R.id.phone_num_ll:
                owner.eventInfo.setLabel("认证手机号");
                MATool.getInstance().sendActionLog(owner.context, owner.actionPageName, "btn_click", JSONArray.toJSONString(owner.eventInfo));
                // A mobile_checked value of exactly "1" counts as verified and opens a popup
                // offering to change the number. Any other value, including null, goes straight to
                // phone authentication.
                if ("1".equals(owner.userInfo.mobile_checked)) {
                    owner.showPhonePopup(Html.fromHtml("手机号已认证"), Html.fromHtml("认证手机号为：" + owner.userInfo.mobile), "修改手机号", "取消");
                } else {
                    TranTool.toAct(owner.context, AuthenticationPhoneActivity.class);
                }
                break;
            case R.id.xgtx_ll:
                // The photo picker needs external storage. Without it, only a toast is shown and
                // no action log is sent.
                if (FileTool.isSDExist()) {
                    owner.showPhotoPicker();
                    owner.eventInfo.setLabel("修改头像");
                    MATool.getInstance().sendActionLog(owner.context, owner.actionPageName, "btn_click", JSONArray.toJSONString(owner.eventInfo));
                } else {
                    AppTool.tsMsg(owner.context, "请插入SD卡后再进行操作");
                }
                break;
            case R.id.xgmm_ll:
                TranTool.toAct(owner.context, NXUserModifyPwdActivity.class);
                owner.eventInfo.setLabel("登录密码");
                MATool.getInstance().sendActionLog(owner.context, owner.actionPageName, "btn_click", JSONArray.toJSONString(owner.eventInfo));
                break;
            case R.id.rl_xlwb:
                owner.bindSinaWeibo();
                break;
            case R.id.rl_txwb:
                owner.bindTencentWeibo();
                break;
        }
    }
}
