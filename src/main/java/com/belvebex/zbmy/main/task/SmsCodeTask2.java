/*
 * Requests a registration SMS code for a mobile number, passing the number and forwhat=reg in the
 * URL query with an empty, unsigned JSON body. On success the reply's data object is parsed as
 * user info; otherwise its message is returned.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class SmsCodeTask2 extends BaseNetTask {

	public SmsCodeTask2(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... arg0) {

		try {
			JSONObject params = new JSONObject();
			// The number is concatenated into the query as given, so it must already be URL-safe,
			// for example digits only.
			String respText = NetConUtil.sendPostRequestByJson(ApiConfig.testMobileCodeUrl+"?mobile="+arg0[0]+"&forwhat=reg", params,getHeaders());
			// The full reply text is written to the error log on every call that gets a response.
			LogUtils.e("验证码"+respText);
			JSONObject obj = new JSONObject(respText);
			if (obj.getString("result").equals("1")) {
				status = successCode;
				result = ResponseParser.parseUserInfo(obj.getJSONObject("data"));
			} else {
				status = failCode;
				result = obj.getJSONObject("data").getString("message");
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
