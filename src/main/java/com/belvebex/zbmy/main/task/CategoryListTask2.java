/*
 * Requests the announcement list with no parameters besides the signature and parses the "data"
 * array into a notice list. The signature goes into the JSON body through addSignature and into
 * the URL query through getSignature, and a non-"1" result yields the server message from
 * data.message.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class CategoryListTask2 extends BaseNetTask {

	public CategoryListTask2(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			JSONObject params = new JSONObject();
			// The body starts empty, so whatever addSignature returns is the whole payload.
			params = ApiConfig.addSignature(params);
			String authData = ApiConfig.getSignature(params);
			String respText = NetConUtil.sendPostRequestByJson(ApiConfig.announcementUrl+"?"+authData, params,getHeaders());
			JSONObject obj = new JSONObject(respText);
			if (obj.getString("result").equals("1")) {
				status = successCode;
				result = ResponseParser.parseNoticeList(obj.getJSONArray("data"));
			} else {
				status = failCode;
				// If the failure reply has no data object or message, getJSONObject or getString
				// throws and the catch replaces the result with errorMessage.
				result = obj.getJSONObject("data").getString("message");
			}

		} catch (Exception e) {
			reportError(e);
			status = failCode;
			result = errorMessage;
			LogUtils.e(taskName+e.getMessage());
		}
		return result;
	}
}
