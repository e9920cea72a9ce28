/*
 * Fetches the user's address list with a signed request. This endpoint signals success with
 * "status" "0" rather than "result" "1", and its data is a top-level array rather than data.lists.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/**
 * 获取地址列表任务
 * 
 */
public class ListStatusTask extends BaseNetTask {

	public ListStatusTask(NetCallBack callBack) {
		callback = callBack;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			// 调用接口
			JSONObject jsonInBody = new JSONObject();
			jsonInBody.put("auth", params[0]);
			jsonInBody.put("dosubmit", 1);

			jsonInBody = ApiConfig.addSignature(jsonInBody);
			String jsonResult = NetConUtil.sendPostRequestByJson(
					ApiConfig.addressListUrl + "?"
							+ ApiConfig.getSignature(jsonInBody), jsonInBody,
					getHeaders());

			JSONObject jsonRst = new JSONObject(jsonResult);
			if (jsonRst.getString("status").equals("0")) {
				status = successCode;
				result = ResponseParser.parseUserAddressList(jsonRst
						.getJSONArray("data"));
			} else {
				status = failCode;
				// optString returns "" when message is missing, so such a failure yields an empty
				// string instead of an exception.
				result = jsonRst.optString("message");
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
