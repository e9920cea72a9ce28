/*
 * Reads the current online count for a channel by posting auth and channel to the online-user
 * endpoint, signed in both the body and the URL query. The count comes back as a string, not a
 * number, and a refusal returns the server's message.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class OnlineNumTask extends BaseNetTask {

	public OnlineNumTask(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			JSONObject params = new JSONObject();
			params.put("auth", arg0[0]);//auth
			params.put("channel", arg0[1]);//channel
			params = ApiConfig.addSignature(params);
			String authData = ApiConfig.getSignature(params);
			String respText = NetConUtil.sendPostRequestByJson(ApiConfig.onlineUserUrl+"?"+authData, params,getHeaders());
			JSONObject obj = new JSONObject(respText);
			if (obj.getString("result").equals("1")) {
				status = successCode;
				// optString yields "" instead of throwing when online_num is absent, so a success
				// can carry an empty count.
				result = obj.getJSONObject("data").optString("online_num");
			} else {
				status = failCode;
				result = obj.getJSONObject("data").getString("message");
			}
		} catch (Exception e) {
			reportError(e);
			status = failCode;
			result = errorMessage;
			LogUtils.e(taskName+e.getMessage());
		}
		return result;
	}
}
