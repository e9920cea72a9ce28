/*
 * Fetches one page of the user's favorites, 20 items per page, and parses data.lists into favorite
 * content items.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/**
 * 收藏列表获取任务
 * 
 */
public class PagedListTask extends BaseNetTask {

	public PagedListTask(NetCallBack callBack) {
		callback = callBack;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			// 调用接口
			JSONObject jsonInBody = new JSONObject();
			jsonInBody.put("auth", params[0]);
			jsonInBody.put("page", params[1]);
			jsonInBody.put("pagesize", 20);

			jsonInBody = ApiConfig.addSignature(jsonInBody);
			String jsonResult = NetConUtil.sendPostRequestByJson(
					ApiConfig.favoriteUrl, jsonInBody, getHeaders());
			JSONObject jsonRst = new JSONObject(jsonResult);
			// A non-"1" result returns data.message with failCode. A missing data object or lists
			// array throws and yields errorMessage.
			if (jsonRst.getString("result").equals("1")) {
				status = successCode;
				result = ResponseParser.parseFavContentList(jsonRst
						.getJSONObject("data").getJSONArray("lists"));
			} else {
				status = failCode;
				result = jsonRst.getJSONObject("data").getString("message");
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
