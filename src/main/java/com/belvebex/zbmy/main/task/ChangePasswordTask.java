/*
 * Changes the password by posting the auth token and password_str, with dosubmit=1 and a
 * signature, to ApiConfig.passwordChangeUrl plus the signature query. A "status" of "0" means
 * success.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class ChangePasswordTask extends BaseNetTask {

	public ChangePasswordTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject json = new JSONObject();
			json.put("auth", params[0]);
			json.put("password_str", params[1]);
			json.put("dosubmit", 1);
			json = ApiConfig.addSignature(json);
			String signature = ApiConfig.getSignature(json);
			String response = NetConUtil.sendPostRequestByJson(
					ApiConfig.passwordChangeUrl + "?" + signature, json,getHeaders());
			JSONObject jo = new JSONObject(response);
			if (jo.getString("status").equals("0")) {
				status = successCode;
				// optString gives "" when the server sends no message, so success never fails
				// here; the failure branch uses getString, which throws and falls back to
				// errorMessage.
				result = jo.optString("message");
			} else {
				status = failCode;
				result = jo.getString("message");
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
