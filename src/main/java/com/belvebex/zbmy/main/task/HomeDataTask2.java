/*
 * Loads the home channel data: an empty JSON object is signed, sent both as query string and body
 * to channelUrl, and on a "1" result the whole "data" object, not an array, is handed to
 * ResponseParser.parseTvFm.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class HomeDataTask2 extends BaseNetTask {
	public HomeDataTask2(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject mainParam = new JSONObject();

			// No params are read, so doInBackground can be called with none.
			mainParam = ApiConfig.addSignature(mainParam);
			String query = ApiConfig.getSignature(mainParam);

			String ret = NetConUtil.sendPostRequestByJson(ApiConfig.channelUrl
							+ "?" + query, mainParam, getHeaders());
			JSONObject json = new JSONObject(ret);
			if (json.getString("result").equals("1")) {
				status = successCode;
				JSONObject arr = json.getJSONObject("data");
				result = ResponseParser.parseTvFm(arr);
			} else {
				status = failCode;
				result = json.getJSONObject("data").getString("message");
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
