/*
 * Fetches one page of the user's exchange records and parses data.lists into a record list.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/**
 * 交换记录信息获取任务
 */
public class ListPageTask extends BaseNetTask {

	public ListPageTask(NetCallBack callBack) {
		callback = callBack;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			// 调用接口
			JSONObject jsonInBody = new JSONObject();
			jsonInBody.put("auth", params[0]);
			jsonInBody.put("page", params[1]);
			jsonInBody.put("channel", params[2]);
			// Page size is fixed at 20 and dosubmit at 1, so the caller supplies only auth, page
			// number and channel.
			jsonInBody.put("pagesize", 20);
			jsonInBody.put("dosubmit", 1);

			// Signing comes after every field is put, and the same signed object feeds both the
			// query string and the posted body.
			jsonInBody = ApiConfig.addSignature(jsonInBody);
			String jsonResult = NetConUtil.sendPostRequestByJson(
					ApiConfig.exchangeRecordUrl
							+ "?"
							+ ApiConfig.getSignature(jsonInBody), jsonInBody,
					getHeaders());

			JSONObject jsonRst = new JSONObject(jsonResult);
			// Success returns the parsed list, a non-"1" result returns data.message, and
			// exceptions return errorMessage.
			if (jsonRst.getString("result").equals("1")) {
				status = successCode;
				result = ResponseParser.parseExChangeRecordList(jsonRst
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
