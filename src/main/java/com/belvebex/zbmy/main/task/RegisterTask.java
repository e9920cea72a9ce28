/*
 * Submits a new user name by posting the auth token, newuser and a p_u_str built by
 * AuthHelper.buildAuthString from params[1] and params[2]. The body is signed, with the signature
 * also in the query to ApiConfig.usernameChangeUrl. A "status" of "0" means success and returns
 * the server message.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.auth.AuthHelper;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class RegisterTask extends BaseNetTask {

	public RegisterTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject json = new JSONObject();
			json.put("auth", params[0]);
			json.put("newuser", params[1]);
			String pu_str = AuthHelper.buildAuthString(new String[] {
					(String) params[1], (String) params[2] });
			json.put("p_u_str", pu_str);
			json = ApiConfig.addSignature(json);
			String signature = ApiConfig.getSignature(json);
			// Uses the overload that takes two int arguments, so getHeaders() is not passed on
			// this request.
			String temp = NetConUtil.sendPostRequestByJson(
					ApiConfig.usernameChangeUrl + "?" + signature, json,
					1, 40000);
			JSONObject response = new JSONObject(temp);
			if (response.getString("status").equals("0")) {
				status = successCode;
				result = response.optString("message");
			} else {
				status = failCode;
				result = response.getString("message");
			}
		} catch (Exception e) {
			reportError(e);
			status = failCode;
			result = errorMessage;
			LogUtils.e(taskName + e.getMessage());
		}
		return result;
	}
}
