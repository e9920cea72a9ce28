/*
 * Dispatches registration screen clicks by view id. The actions are going back, submitting the
 * form, requesting an SMS code for the entered phone number, and opening the registration
 * agreement page, whose category depends on the site type.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.task.SmsCodeTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.util.AppTool;
import com.ocean.util.TranTool;

class RegClickListener implements View.OnClickListener {

	final RegActivity activity;

	RegClickListener(RegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.headLeft:
			activity.goBack();
			break;
		case R.id.reg_submit_tv:
			activity.submitRegister();
			break;
		case R.id.getIdentifyingCode:
			// Only the trimmed length is checked: a trimmed input of 11 characters passes, while
			// 10 or 12 show the error toast and send nothing.
			if (activity.phoneEt.getText().toString().trim().length() == 11) {
				// The dialog is dismissed by RegCodeCallback, which also starts the countdown on
				// success.
				activity.showProgressDialog("数据提交中....");
				// 获取验证码
				new SmsCodeTask(new RegCodeCallback(this))
						.execute(activity.phoneEt.getText().toString().trim(), "reg", UserSession
								.getOpAuth());
			} else {
				AppTool.tlMsg(activity.mContext, "请输入正确的手机号");
			}
			break;
		case R.id.reg_protocol_tv:
			Bundle bd = new Bundle();
			// siteType picks the agreement's catID: values 1 to 6 each map to their own id (for
			// example 4 gives 372), and any other value falls back to the same id as 1.
			switch (CustomApplication.siteType) {
			case 1:
				bd.putString("catID", "47");
				break;
			case 2:
				bd.putString("catID", "219");
				break;
			case 3:
				bd.putString("catID", "228");
				break;
			case 4:
				bd.putString("catID", "372");
				break;
			case 5:
				bd.putString("catID", "449");
				break;
			case 6:
				bd.putString("catID", "404");
				break;
			default:
				bd.putString("catID", "47");
				break;
			}
			bd.putString("title", "注册协议");
			bd.putString("mLabel", activity.pageLabel);
			TranTool.toAct(activity.mContext, TxtImgNewActivity.class, bd);
			break;
		}
	}

}
