/*
 * Fetches the live list for one category id: params[0] becomes "catid", the signed object is
 * posted to liveUrl with no query string, and a "result" of "1" yields the list built by
 * ResponseParser.parseLiveList.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/** 获取直播列表任务 */
public class CategoryListTask extends BaseNetTask {
	public CategoryListTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {

			JSONObject param = new JSONObject();
			param.put("catid", params[0]);

			String ret = NetConUtil.sendPostRequestByJson(ApiConfig.liveUrl,
					ApiConfig.addSignature(param), getHeaders());
			JSONObject json = new JSONObject(ret);
			if (json.getString("result").equals("1")) {
				status = successCode;
				JSONArray arr = json.getJSONObject("data").getJSONArray("lists");
				result = ResponseParser.parseLiveList(arr);
			} else {
				status = failCode;
				// On a non-"1" result the text comes from data.message; a reply without it throws
				// and ends in the catch with errorMessage.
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
