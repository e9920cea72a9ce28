/*
 * Fetches weather with a GET to ApiConfig.weatherUrl, using the site headers. A "resultcode" of
 * "200" has its result object parsed by ResponseParser.parseWeather.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class SiteInfoTask extends BaseNetTask {

	public SiteInfoTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			String temp = NetConUtil.sendGetRequest(ApiConfig.weatherUrl,getHeaders());
			JSONObject response = new JSONObject(temp);
			if (response.getString("resultcode").equals("200")) {
				status = successCode;
				result = ResponseParser.parseWeather(response
						.getJSONObject("result"));
			} else {
				status = failCode;
				// This response format uses resultcode and result, so a failure body without data
				// throws here and takes the catch path.
				result = response.getJSONObject("data").getString("message");
			}
		} catch (Exception e) {
			reportError(e);
			status = failCode;
			// Uses its own fixed text rather than errorMessage.
			result = "服务器繁忙,请稍候再试";
			LogUtils.e(taskName + e.getMessage());
		}
		return result;
	}
}
