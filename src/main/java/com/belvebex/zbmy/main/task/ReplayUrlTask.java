/*
 * Resolves a playback address for a recorded stream: the caller's hfurl and type go to the replay
 * URL API, and data.url becomes the result. Refusals return one fixed message, the same text that
 * LiveUrlTask2 uses.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class ReplayUrlTask extends BaseNetTask {

	public ReplayUrlTask(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			JSONObject params = new JSONObject();
			params.put("hfurl", arg0[0]);
			// The caller supplies type as the second argument; with only one argument the request
			// is never sent and the catch reports errorMessage.
			params.put("type", arg0[1]);
			params = ApiConfig.addSignature(params);
			String respText = NetConUtil.sendPostRequestByJson(ApiConfig.hfUrlApi, params,getHeaders());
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
