/*
 * Posts a signed request with auth and an id, and returns the server's data.message string whether
 * "result" is "1" or not; only status tells success from failure. An exception, including a
 * missing data or message field, yields errorMessage with failCode.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class DetailMessageTask extends BaseNetTask {

	public DetailMessageTask(NetCallBack callBack) {
		callback = callBack;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			// 调用接口
			JSONObject jsonInBody = new JSONObject();
			jsonInBody.put("auth", params[0]);
			jsonInBody.put("id", params[1]);

			jsonInBody = ApiConfig.addSignature(jsonInBody);
			// No signature query is appended to this URL; only the body is signed.
			String jsonResult = NetConUtil.sendPostRequestByJson(
					ApiConfig.favoriteListUrl, jsonInBody, getHeaders());

			JSONObject jsonRst = new JSONObject(jsonResult);
			if (jsonRst.getString("result").equals("1")) {
				status = successCode;
				result = jsonRst.getJSONObject("data").getString("message");
			} else {
				status = failCode;
				result = jsonRst.getJSONObject("data").getString("message");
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
