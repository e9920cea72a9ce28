/*
 * Resolves an on-demand video address: the caller's videourl is signed and posted to the video URL
 * API, and data.url from the reply becomes the result. A non-"1" result returns a fixed message
 * instead of the server's text.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class VideoUrlTask extends BaseNetTask {

	public VideoUrlTask(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			JSONObject params = new JSONObject();
			params.put("videourl", arg0[0]);
			params = ApiConfig.addSignature(params);
			String respText = NetConUtil.sendPostRequestByJson(ApiConfig.videoUrlApi, params,getHeaders());
			JSONObject obj = new JSONObject(respText);
			if (obj.getString("result").equals("1")) {
				status = successCode;
				// getString throws when url is missing, so a "1" reply without it still ends as
				// failCode with errorMessage.
				result = obj.getJSONObject("data").getString("url");
			} else {
				status = failCode;
				result = "获取点播地址失败";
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
