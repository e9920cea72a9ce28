/*
 * Loads interaction messages for a channel: four positional params plus a fixed dosubmit of 1 are
 * signed, posted to messageListsUrl with the signature repeated in the query string, and the
 * nested data.data array is parsed by ResponseParser.parseInteractionMessages.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChannelListTask extends BaseNetTask {
	public ChannelListTask(NetCallBack callback) {
		this.callback = callback;
	}

	public ChannelListTask() {
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {


			JSONObject param = new JSONObject();
			// Expected order of params: auth, channel, fmid, page size; a shorter array throws and
			// is reported as failCode.
			param.put("auth", params[0]);
			param.put("channel", params[1]);
			param.put("fmid", params[2]);
			param.put("pagesize", params[3]);
			param.put("dosubmit", 1);

			param = ApiConfig.addSignature(param);
			String query = ApiConfig.getSignature(param);

			String ret = NetConUtil.sendPostRequestByJson(ApiConfig.messageListsUrl
					+ "?" + query, param, getHeaders());

			JSONObject json = new JSONObject(ret);
			// Both the full request URL and the raw reply are logged at error level before the
			// result check.
			LogUtils.e(ApiConfig.messageListsUrl+"?"+query);
			LogUtils.e(json.toString());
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
