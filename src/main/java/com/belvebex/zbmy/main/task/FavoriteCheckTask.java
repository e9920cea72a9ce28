/*
 * Asks, with a signed request, whether an item given by category id and item id is among the
 * user's favorites.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/**
 * 检测收藏任务
 * 
 */
public class FavoriteCheckTask extends BaseNetTask {

	public FavoriteCheckTask(NetCallBack callBack) {
		callback = callBack;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			// 调用接口
			JSONObject jsonInBody = new JSONObject();
			jsonInBody.put("catid", params[0]);
			jsonInBody.put("id", params[1]);
			jsonInBody.put("auth", params[2]);

			jsonInBody = ApiConfig.addSignature(jsonInBody);
			String jsonResult = NetConUtil.sendPostRequestByJson(
					ApiConfig.addFavoriteUrl, jsonInBody, getHeaders());
			JSONObject jsonRst = new JSONObject(jsonResult);
			String resultCode = jsonRst.getString("result");
			// Both "1" and "6" count as success, and either way data.ifinfavorite is read as a
			// long, which is 0 if absent. Any other code is stored as the result string. A missing
			// data object throws and ends with errorMessage.
			if (resultCode.equals("1")
					|| resultCode.equals("6")) {
				status = successCode;
				result = jsonRst.getJSONObject("data").optLong("ifinfavorite");
			} else {
				status = failCode;
				result = resultCode;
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
