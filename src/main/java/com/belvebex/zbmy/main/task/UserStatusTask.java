/*
 * Posts username, user type and type state to forgetPasswordCodeUrl, signed and repeated in the
 * query string, and returns a ReturnInfo holding the server's status and message.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.model.ReturnInfo;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/** 获取验证码异步 */
public class UserStatusTask extends BaseNetTask {
	public UserStatusTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		ReturnInfo value = new ReturnInfo();
		try {

			JSONObject param = new JSONObject();
			param.put("username", params[0]);
			param.put("userType", params[1]);
			param.put("typeState", params[2]);

			param = ApiConfig.addSignature(param);
			String query = ApiConfig.getSignature(param);

			String ret = NetConUtil.sendPostRequestByJson(
					ApiConfig.forgetPasswordCodeUrl + "?" + query, param,
					getHeaders());

			JSONObject json = new JSONObject(ret);
			// Only status "0" sets successCode, but the ReturnInfo is filled either way, so the
			// server's status reaches the caller.
			if ("0".equals(json.getString("status"))) {
				status = successCode;
			} else {
				status = failCode;
			}
			value.setStatus(json.getString("status"));
			value.setMessage(json.getString("message"));
			result = value;
		} catch (Exception e) {
			reportError(e);

			status = failCode;
			// An exception yields status "700" with errorMessage, keeping the result a ReturnInfo
			// on every path.
			value.setStatus("700");
			value.setMessage(errorMessage);
			result = value;
			LogUtils.e(taskName + e.getMessage());
		}

		return result;
	}
}
