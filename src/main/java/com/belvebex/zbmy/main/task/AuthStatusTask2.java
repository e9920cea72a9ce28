/*
 * Checks a link by posting auth and id to ApiConfig.bookmarkListUrl and reports the server's
 * answer. Whatever the outcome, the caller gets data.message as a string, and only the status
 * field tells success (result "1") from failure.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/*
 * 验证链接是否有效
 */
public class AuthStatusTask2 extends BaseNetTask {
	public AuthStatusTask2(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject b = new JSONObject();
			b.put("auth", params[0] + "");
			b.put("id", params[1] + "");
			String response = NetConUtil.sendPostRequestByJson(ApiConfig.bookmarkListUrl,
					ApiConfig.addSignature(b), getHeaders());
			JSONObject jsonObjBase = new JSONObject(response);
			if (jsonObjBase.getString("result").equals("1")) {
				this.status = successCode;
				result = jsonObjBase.getJSONObject("data").getString("message");
			} else {
				this.status = failCode;
				result = jsonObjBase.getJSONObject("data").getString("message");
			}
		} catch (Exception e) {
			// Any failure ends here with failCode and the shared errorMessage, from a short params
			// array to a non-JSON reply or a missing result or data.message key.
			reportError(e);
			this.status = failCode;
			this.result = errorMessage;
			LogUtils.e(taskName + e.getMessage());
		}
		return result;
	}
}
