/*
 * Handles the registration submit request, and both paths dismiss the progress dialog. Success
 * either logs straight in or shows a one-button success popup, while failure logs an analytics
 * event and toasts the error.
 */
package com.belvebex.zbmy.main.activity;

import android.view.Gravity;

import com.alibaba.fastjson.JSONArray;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowOneButton;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class RegSubmitCallback implements NetCallBack {

	final RegActivity activity;

	RegSubmitCallback(RegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... t) {
		activity.dismissProgressDialog();
		
		// When the results fail the non-null check, success does nothing beyond closing the
		// dialog.
		boolean isOK = ObjTool.isNotNull(t);
		if(isOK){
			// Site type 1 skips the popup and logs in directly. Every other site type shows the
			// popup centred over headerBar, with RegSuccessListener handling its button.
			if(CustomApplication.siteType == 1){
				//登陆
				activity.login();
			}else{
				new PopupWindowOneButton(activity, "", "注册成功", "确定",activity.new RegSuccessListener()).showAtLocation(
						(android.view.View) activity.findViewById(R.id.headerBar), Gravity.CENTER, 0,0);
				
			}
		}
	}

	@Override
	public void onError(Object... t) {
		activity.dismissProgressDialog();
		// Uses the first result's string form, or a fixed unknown-error text when no result is
		// supplied.
		String error = ObjTool.isNotNull(t) ? ""+t[0] : "未知错误";
		// The shared actionEvent label is overwritten before serializing, so the logged event
		// always carries the failure label.
		activity.actionEvent.setLabel("注册失败");
		MATool.getInstance().sendActionLog(activity.mContext, activity.pageLabel, "btn_click", JSONArray.toJSONString(activity.actionEvent));
		AppTool.tsMsg(activity.mContext, ""+error);
	}
}
