/*
 * Confirms an exchange by posting auth, mobile, item id, frig_id and uoid, signed in both body and
 * query. On "result" "1" only status is set to success. Otherwise data.message, or errorMessage on
 * an exception, becomes the result.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/**
 * 确认兑换任务
 */
public class ItemSubmitTask extends BaseNetTask {

	public ItemSubmitTask(NetCallBack callBack) {
		callback = callBack;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			// 调用接口
			JSONObject jsonInBody = new JSONObject();
			// params must hold five entries in this order; with fewer, the index throws and the
			// task ends as a failure with errorMessage.
			jsonInBody.put("auth", params[0]);
			jsonInBody.put("mobile", params[1]);
			jsonInBody.put("itemid", params[2]);
			jsonInBody.put("frig_id", params[3]);
			jsonInBody.put("uoid", params[4]);
			jsonInBody = ApiConfig.addSignature(jsonInBody);
			String jsonResult = NetConUtil.sendPostRequestByJson(
					ApiConfig.itemGetUrl + "?"
							+ ApiConfig.getSignature(jsonInBody), jsonInBody,
					getHeaders());

			JSONObject jsonRst = new JSONObject(jsonResult);
			if (jsonRst.getString("result").equals("1")) {
				status = successCode;
			} else {
				status = failCode;
				result = jsonRst.getJSONObject("data").optString("message");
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
