/*
 * Fetches one page of the user's exchange records by posting a signed body to
 * ApiConfig.exchangeRecordListUrl, with the signature string also added to the query. The body
 * carries channel "0", the auth token, the page number and a fixed page size of 20. A "result" of
 * "1" is turned into an award list by ResponseParser.parseAwardList; otherwise the message nested
 * under data goes to onError.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class AwardDoneListTask extends BaseNetTask {

	public AwardDoneListTask(NetCallBack callback) {
		// Replaces the default fully qualified name, although the catch below logs only the
		// exception message.
		taskName = "AwardDoneListTask";
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject json = new JSONObject();
			json.put("channel", "0");
			json.put("auth", params[0]);
			json.put("page", params[1]);
			json.put("pagesize", 20);
			json.put("dosubmit", 1);
			json = ApiConfig.addSignature(json);
			// Derived from the JSON that addSignature returned, so it must come after that call.
			String signature = ApiConfig.getSignature(json);
			String temp = NetConUtil.sendPostRequestByJson(
					ApiConfig.exchangeRecordListUrl + "?" + signature, json,getHeaders());
			JSONObject response = new JSONObject(temp);
			if (response.getString("result").equals("1")) {
				status = successCode;
				result = ResponseParser.parseAwardList(response.getJSONObject(
						"data").getJSONArray("lists"));
			} else {
				status = failCode;
				// If data or its message is missing, this throws and the catch returns
				// errorMessage instead.
				result = response.getJSONObject("data").getString("message");
			}
		} catch (Exception e) {
			reportError(e);
			status = failCode;
			result = errorMessage;
			LogUtils.e("" + e.getMessage());
		}
		return result;
	}
}
