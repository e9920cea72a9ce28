/*
 * Pages through a channel's award list twenty items at a time, sending auth, page number and
 * channel to the award-list endpoint and parsing the "data" array into commodities. The caller
 * chooses the page while the page size stays fixed, so page 3 asks for the third block of 20.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class ChannelPageTask extends BaseNetTask {

	public ChannelPageTask(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			JSONObject params = new JSONObject();
			params.put("auth", arg0[0]);
			params.put("page", arg0[1]);
			params.put("channel", arg0[2]);
			// Changing this size shifts what every page number covers; the recommendation task
			// uses 6 instead.
			params.put("pagesize", 20);
			params.put("dosubmit", 1);
			params = ApiConfig.addSignature(params);
			String authData = ApiConfig.getSignature(params);
			String respText = NetConUtil.sendPostRequestByJson(ApiConfig.awardListsUrl+"?"+authData, params,getHeaders());
			JSONObject obj = new JSONObject(respText);

			if (obj.getString("result").equals("1")) {
				status = successCode;
				// On success the result is the bare list, not wrapped the way CommodityListTask
				// wraps it.
				result = ResponseParser.parseCommodityList(obj.getJSONArray("data"));
			} else {
				status = failCode;
				result = obj.getJSONObject("data").getString("message");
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
