/*
 * Fetches one page of headline content: the page number from params[0] and a fixed page size of 20
 * are signed and posted to headlinesUrl, and data.lists is parsed into content entries on a "1"
 * result.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class PagedContentTask extends BaseNetTask {
	public PagedContentTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {

			JSONObject param = new JSONObject();
			param.put("page", params[0]);// pagination
			// The page size is fixed here, so callers can vary only the page number.
			param.put("pagesize", 20);

			String ret = NetConUtil.sendPostRequestByJson(
					ApiConfig.headlinesUrl, ApiConfig.addSignature(param),
					getHeaders());

			JSONObject json = new JSONObject(ret);
			if (json.getString("result").equals("1")) {
				status = successCode;
				JSONArray arr = json.getJSONObject("data").getJSONArray("lists");
				result = ResponseParser.parseContentList(arr);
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
