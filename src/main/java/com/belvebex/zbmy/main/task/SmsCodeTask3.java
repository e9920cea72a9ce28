/*
 * Verifies a phone number and code. auth, phone, code, typeState, certify and an optional continue
 * value are signed and posted to mobileCertifyUrl, with the signature appended as the query
 * string. The reply is read from its top-level status and message rather than result. Both
 * outcomes, and exceptions too, come back as a ReturnInfo.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.model.ReturnInfo;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/*
 * 验证手机号和验证码
 */
public class SmsCodeTask3 extends BaseNetTask {
	public SmsCodeTask3(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		ReturnInfo returnInfo = new ReturnInfo();
		try {
			JSONObject b = new JSONObject();
			b.put("auth", params[0]);
			b.put("phone", params[1]);
			b.put("code", params[2]);
			b.put("typeState", params[3]);
			b.put("certify", params[4]);
			if (params.length > 5)
				b.put("continue", params[5]);
			b.put("dosubmit", 1);
			JSONObject request = ApiConfig.addSignature(b);
			String sign = ApiConfig.getSignature(request);
			String response = NetConUtil.sendPostRequestByJson(ApiConfig.mobileCertifyUrl + "?"
					+ sign, request, getHeaders());
			JSONObject jsonObjBase = new JSONObject(response);
			// Here status "0" means success, unlike the result "1" check in the other tasks.
			if (jsonObjBase.getString("status").equals("0")) {
				this.status = successCode;
			} else {
				this.status = failCode;
			}
			returnInfo.setStatus(jsonObjBase.getString("status"));
			returnInfo.setMessage(jsonObjBase.getString("message"));
			result = returnInfo;
		} catch (Exception e) {
			reportError(e);
			this.status = failCode;
			// On any exception the caller still gets a ReturnInfo, with status "700" and the
			// shared errorMessage.
			returnInfo.setStatus("700");
			returnInfo.setMessage(errorMessage);
			result = returnInfo;
			LogUtils.e(taskName + e.getMessage());
		}
		return result;
	}
}
