/*
 * Checks payment information for an account and type by posting them with dosubmit 1 to a fixed
 * payment endpoint. When result is "1", it parses data with ResponseParser.parseBmResult.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/*
 * 检测缴费信息
 */
public class PayCheckTask extends BaseNetTask {

	public PayCheckTask(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject b = new JSONObject();
			b.put("account", params[0]);
			b.put("type", params[1]);
			b.put("dosubmit", 1);
			// This body is sent without ApiConfig.addSignature, and the address is written inline
			// rather than taken from ApiConfig.
			String response = NetConUtil.sendPostRequestByJson(
					"https://pay.broadcast-service.example/pay/bianmin/check?from=tv", b, getHeaders());
			JSONObject jsonObjBase = new JSONObject(response);
			if (jsonObjBase.getString("result").equals("1")) {
				this.status = successCode;
				result = ResponseParser.parseBmResult(jsonObjBase.getJSONObject("data"));
			} else {
				this.status = failCode;
				result = jsonObjBase.getJSONObject("data").getString("message");
			}
		} catch (Exception e) {
			reportError(e);
			this.status = failCode;
			// The failure text here is a fixed string rather than the shared errorMessage.
			this.result = "服务器繁忙,请稍候再试e";
			LogUtils.e(taskName + e.getMessage());
		}
		return result;
	}
}
