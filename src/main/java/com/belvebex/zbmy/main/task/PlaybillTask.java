/*
 * Fetches the playbill list for one id: params[0] becomes "playbillid", the signed object is
 * posted to playbillUrl, and a "1" result has data.lists parsed by
 * ResponseParser.parsePlayBillList.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaybillTask extends BaseNetTask {
	public PlaybillTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject param = new JSONObject();
			param.put("playbillid", params[0]);

			String ret = NetConUtil.sendPostRequestByJson(ApiConfig.playbillUrl,
					ApiConfig.addSignature(param), getHeaders());
			JSONObject json = new JSONObject(ret);
			if (json.getString("result").equals("1")) {
				status = successCode;
				JSONArray arr = json.getJSONObject("data").getJSONArray("lists");
				result = ResponseParser.parsePlayBillList(arr);
			} else {
				status = failCode;
				// Any other result returns data.message as a String, so callers must check status
				// before treating result as a list.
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
