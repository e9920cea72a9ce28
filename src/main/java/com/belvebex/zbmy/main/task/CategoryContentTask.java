/*
 * Loads the page details of one category by posting the catid from params[0], signed, to
 * ApiConfig.categoryShowUrl with the site headers. On a "result" of "1" the data object is parsed
 * by ResponseParser.parseWebInfo. Any other result passes data.message to onError.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class CategoryContentTask extends BaseNetTask {

	public CategoryContentTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject json = new JSONObject();
			json.put("catid", params[0]);
			json = ApiConfig.addSignature(json);
			// Unlike the list tasks, no signature query string is appended, and the body has no
			// dosubmit field.
			String temp = NetConUtil.sendPostRequestByJson(ApiConfig.categoryShowUrl,
					json,getHeaders());
			JSONObject response = new JSONObject(temp);
			if (response.getString("result").equals("1")) {
				status = successCode;
				result = ResponseParser.parseWebInfo(response
						.getJSONObject("data"));
			} else {
				status = failCode;
				result = response.getJSONObject("data").getString("message");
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
