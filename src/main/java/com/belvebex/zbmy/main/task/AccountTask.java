/*
 * Sends one signed JSON POST to the address delete endpoint and records its outcome in the task's
 * shared status and result before returning result. The server's status "0" counts as success, and
 * any other value as failure; in both cases result is the server's message. A network or parse
 * exception instead gives failCode with errorMessage.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/** 删除收货地址: params auth, uoid; the server's message goes to the callback either way. */
public class AccountTask extends BaseNetTask {

	public AccountTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject param = new JSONObject();
			// The params are expected in this order, auth then uoid; passing fewer than two
			// throws, and the catch below turns that into a failure.
			param.put("auth", params[0]);
			param.put("uoid", params[1]);
			// The signature is added to the body first, and the URL query is then built from the
			// signed body, so this order matters.
			param = ApiConfig.addSignature(param);
			String json = NetConUtil.sendPostRequestByJson(ApiConfig.addressDelUrl + "?" + ApiConfig.getSignature(param), param, getHeaders());
			JSONObject ret = new JSONObject(json);
			// getString throws when the key is absent, so a reply with no status field ends in the
			// catch instead of here.
			status = ret.getString("status").equals("0") ? successCode : failCode;
			result = ret.getString("message");
		} catch (Exception e) {
			reportError(e);
			status = failCode;
			result = errorMessage;
			LogUtils.e(taskName + e.getMessage());
		}
		return result;
	}
}
