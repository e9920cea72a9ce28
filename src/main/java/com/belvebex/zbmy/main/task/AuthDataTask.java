/*
 * Posts an auth value to the account-auth endpoint and returns the refreshed auth_data string from
 * the reply. The caller passes the current auth as the first argument, and the outcome lands in
 * the base class's status and result fields.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class AuthDataTask extends BaseNetTask {

	public AuthDataTask(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			JSONObject params = new JSONObject();
			params.put("auth", arg0[0]);
			params.put("submit", 1);
			params = ApiConfig.addSignature(params);
			String respText = NetConUtil.sendPostRequestByJson(ApiConfig.accountAuthUrl, params,getHeaders());
			JSONObject obj = new JSONObject(respText);
			String temp = obj.getString("result");
			if (temp.equals("1")) {
				status = successCode;
				result = obj.getJSONObject("data").getString("auth_data");
			} else {
				status = failCode;
				// On refusal the raw result code, for example "0", is handed back as the result
				// instead of a message, so callers cannot show it as text directly.
				result = temp;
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
