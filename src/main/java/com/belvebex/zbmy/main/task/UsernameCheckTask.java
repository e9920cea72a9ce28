/*
 * Checks or updates a user name by posting the auth token and the name, signed, to
 * ApiConfig.usernameUpdateUrl with the signature in the query. A zero status returns the server
 * message as success.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class UsernameCheckTask extends BaseNetTask {

	public UsernameCheckTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject json = new JSONObject();
			json.put("auth", params[0]);
			json.put("username", params[1]);
			json = ApiConfig.addSignature(json);
			String signature = ApiConfig.getSignature(json);
			String temp = NetConUtil.sendPostRequestByJson(
					ApiConfig.usernameUpdateUrl + "?" + signature, json,getHeaders());
			JSONObject response = new JSONObject(temp);

			// org.json's getInt accepts both 0 and "0", while the other tasks compare the status
			// as a string.
			if (response.getInt("status") == 0) {
				status = successCode;
				result = response.optString("message");
			} else {
				status = failCode;
				// A non-zero status without a message throws, and errorMessage is returned
				// instead.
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
