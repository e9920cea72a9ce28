/*
 * Requests a fresh exchange code for a given fre_id and auth, with the signature in the body and
 * in the URL query. On "result" "1" the data object is parsed into an award. Otherwise
 * data.message is the result, and exceptions give errorMessage.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/**
 * 刷新兑换码任务
 * 
 */
public class FreshCodeTask extends BaseNetTask {

	public FreshCodeTask(NetCallBack callBack) {
		// Sets the inherited taskName so log lines from the catch block carry this prefix.
		taskName = "FreshNewCodeTask";
		callback = callBack;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject jsonInBody = new JSONObject();
			jsonInBody.put("fre_id", params[0]);
			jsonInBody.put("auth", params[1]);
			jsonInBody = ApiConfig.addSignature(jsonInBody);
			String jsonResult = NetConUtil.sendPostRequestByJson(
					ApiConfig.renewCodeUrl + "?"
							+ ApiConfig.getSignature(jsonInBody), jsonInBody,
					getHeaders());

			JSONObject jsonRst = new JSONObject(jsonResult);

			if (jsonRst.getString("result").equals("1")) {
				status = successCode;
				result = ResponseParser
						.parseAward(jsonRst.getJSONObject("data"));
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
