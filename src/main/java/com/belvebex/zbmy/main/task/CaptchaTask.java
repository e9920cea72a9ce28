/*
 * Requests an image code for the given auth value: the signed params go both into the query string
 * and into the JSON body.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/** 获取验证码异步 */
public class CaptchaTask extends BaseNetTask {
	public CaptchaTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {

			JSONObject param = new JSONObject();
			param.put("auth", params[0]);


			param = ApiConfig.addSignature(param);
			String query = ApiConfig.getSignature(param);



			String ret = NetConUtil.sendPostRequestByJson(
					ApiConfig.codeGetUrl + "?" + query, param, getHeaders());

			JSONObject json = new JSONObject(ret);
			// Success only for status "259"; optString gives an empty string when status is
			// missing, which also falls into the failure branch.
			if ("259".equals(json.optString("status"))) {
				status = successCode;
				// If "data" is absent, optJSONObject returns null and the resulting
				// NullPointerException is caught below, giving failCode and errorMessage.
				result = json.optJSONObject("data").optString("imageCode");
			} else {
				status = failCode;
				result = json.optString("message");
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
