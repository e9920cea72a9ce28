/*
 * Same request shape as the channel list task but posted to publicMessageListsUrl, with "order" as
 * the fourth param instead of a page size; a "result" of "1" gives the data.data array parsed into
 * interaction messages, anything else gives data.message.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelOrderTask extends BaseNetTask {
	public ChannelOrderTask(NetCallBack callback) {
		this.callback = callback;
	}

	public ChannelOrderTask() {
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {


			JSONObject param = new JSONObject();

			// params must hold auth, channel, fmid and order in these positions; dosubmit is sent
			// as 1 on every call.
			param.put("auth", params[0]);
			param.put("channel", params[1]);
			param.put("fmid", params[2]);
			param.put("order", params[3]);

			param.put("dosubmit", 1);
			
			param = ApiConfig.addSignature(param);
			String query = ApiConfig.getSignature(param);

			String ret = NetConUtil.sendPostRequestByJson(ApiConfig.publicMessageListsUrl
					+ "?" + query, param, getHeaders());

			JSONObject json = new JSONObject(ret);
			// Only the request URL is logged here, not the reply.
			LogUtils.e(ApiConfig.publicMessageListsUrl+"?"+query);
				if (json.getString("result").equals("1")) {
				status = successCode;
				JSONArray arr = json.getJSONObject("data").getJSONArray("data");
				result = ResponseParser.parseInteractionMessages(arr);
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
