/*
 * Submits a phone binding or registration by sending auth, phone, SMS code, referral and a type
 * flag to the user registration endpoint, plus an optional sixth "continue" argument. Success is
 * judged by the reply's "status" being "0", and the server's message becomes the result on both
 * branches.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class BindPhoneTask extends BaseNetTask {

	public BindPhoneTask(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			JSONObject params = new JSONObject();
			params.put("auth", arg0[0]);
			params.put("phone", arg0[1]);
			params.put("code", arg0[2]);
			params.put("referral", arg0[3]);
			params.put("typeState",arg0[4]);
			// Only callers that pass six or more arguments send "continue"; passing fewer than
			// five arguments throws before the request and ends in the catch.
			if(arg0.length>5){
				params.put("continue", arg0[5]);
			}
			params.put("dosubmit", 1);
			params = ApiConfig.addSignature(params);
			String authData = ApiConfig.getSignature(params);
			// The output of getSignature is appended after "?" to the URL, in addition to the
			// signed JSON body.
			String respText = NetConUtil.sendPostRequestByJson(ApiConfig.userRegUrl+"?"+authData, params,getHeaders());
			JSONObject obj = new JSONObject(respText);
			
			if(obj.getString("status").equals("0")){
				status=successCode;
				result=obj.getString("message");
			}else{
				status=failCode;
				result=obj.getString("message");
			}
			}catch(Exception e){
				reportError(e);
				status=failCode;
				result=errorMessage;
				LogUtils.e(taskName+e.getMessage());
			}
		return result;
	}

}
