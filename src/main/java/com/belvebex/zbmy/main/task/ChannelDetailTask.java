/*
 * Loads the ranking for one channel by sending channel id and auth to the rank endpoint, signed in
 * both the body and the URL query, and parsing the "data" object into a rank result. The argument
 * order is channel first, then auth, which is the reverse of the page and online-count tasks.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class ChannelDetailTask extends BaseNetTask {

	public ChannelDetailTask(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			JSONObject params = new JSONObject();
			params.put("channel", arg0[0]);
			params.put("auth", arg0[1]);
			// dosubmit is sent as the string "1" here, while other tasks send the number 1.
			params.put("dosubmit", "1");
			params = ApiConfig.addSignature(params);
			String authData = ApiConfig.getSignature(params);
			String respText = NetConUtil.sendPostRequestByJson(ApiConfig.rankUrl+"?"+authData, params,getHeaders());
			JSONObject obj = new JSONObject(respText);
			if (obj.getString("result").equals("1")) {
				status = successCode;
				result = ResponseParser.parseRank(obj.getJSONObject("data"));
			} else {
				status = failCode;
				// A refusal lacking data or message throws JSONException, so the caller sees
				// errorMessage instead.
				result = obj.getJSONObject("data").getString("message");
			}

		} catch (Exception e) {
			reportError(e);
			status = failCode;
			result = errorMessage;
			LogUtils.e(taskName+e.getMessage());
		}
		return result;
	}

}
