/*
 * Resolves a live-stream address: the caller's liveurl and a fixed type of 0 go to the live URL
 * API, and data.url from the reply becomes the result. Any non-"1" result is reported with one
 * fixed message instead of the server's text.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class LiveUrlTask2 extends BaseNetTask {

	public LiveUrlTask2(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			JSONObject params = new JSONObject();
			params.put("liveurl", arg0[0]);
			// type is always 0 here, unlike ReplayUrlTask, where the caller supplies it.
			params.put("type", 0);
			params = ApiConfig.addSignature(params);
			String respText = NetConUtil.sendPostRequestByJson(ApiConfig.liveUrlApi, params,getHeaders());
			JSONObject obj = new JSONObject(respText);

			if (obj.getString("result").equals("1")) {
				status = successCode;
				result = obj.getJSONObject("data").getString("url");
			} else {
				status = failCode;
				result = "获取直播地址失败";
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
