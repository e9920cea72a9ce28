/*
 * Loads the user's profile by posting the signed auth token to ApiConfig.profileUrl, with the
 * signature in the query. On a "status" of "0" the data.userinfo object is parsed by
 * ResponseParser.parseUserInfo.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class UserInfoTask extends BaseNetTask {

	public UserInfoTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject json = new JSONObject();
			json.put("auth", params[0]);
			json = ApiConfig.addSignature(json);
			String signature = ApiConfig.getSignature(json);
			String temp = NetConUtil.sendPostRequestByJson(
					ApiConfig.profileUrl + "?" + signature, json,getHeaders());
			JSONObject response = new JSONObject(temp);
			if (response.getString("status").equals("0")) {
				status = successCode;
				// A reply without data or userinfo throws, so the caller gets errorMessage rather
				// than an empty profile.
				result = ResponseParser.parseUserInfo(response
						.getJSONObject("data").getJSONObject("userinfo"));
			} else {
				status = failCode;
				// optString returns "" when no message is sent, so onError may receive an empty
				// string.
				result = response.optString("message");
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
