/*
 * Routes clicks on the phone authentication screen: back calls goBack, submit passes the
 * activity's submitFlag to submitIdentifyingCode, and the get-code button calls
 * requestIdentifyingCode with "no"; other ids are ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

/**
 * 点击事件
 * 手机号认证
 */
class AuthenticationClickListener implements View.OnClickListener {
    final AuthenticationPhoneActivity activity;

    AuthenticationClickListener(AuthenticationPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headLeft://返回
                activity.goBack();
                break;
            case R.id.submit_tv://提交
                activity.submitIdentifyingCode(activity.submitFlag);
                break;
            case R.id.getIdentifyingCode://获取验证码
                activity.requestIdentifyingCode("no");
                break;
            default:
                break;

        }
    }
}
