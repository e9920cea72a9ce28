/*
 * Sends the user's auth token from params[0], plus dosubmit=1, as a signed JSON POST to
 * ApiConfig.avatarUploadUrl with the site headers, and hands back the server's message. A "status"
 * of "0" counts as success; any other status, or any exception, goes to the callback's error path.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class AuthCheckTask extends BaseNetTask {

	public AuthCheckTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject json = new JSONObject();
			json.put("auth", params[0]);
			json.put("dosubmit", 1);
			json = ApiConfig.addSignature(json);
			String temp = NetConUtil.sendPostRequestByJson(ApiConfig.avatarUploadUrl,
					json,getHeaders());
			JSONObject response = new JSONObject(temp);
			// A missing "status" or "message" key makes getString throw, so the catch replaces the
			// server text with the generic errorMessage.
			if (response.getString("status").equals("0")) {
				status = successCode;
				result = response.getString("message");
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
