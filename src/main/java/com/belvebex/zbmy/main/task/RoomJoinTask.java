/*
 * Joins a room by posting the auth token, roomid, password and dosubmit=1, signed, to
 * ApiConfig.singleGameUrl with the signature in the query. On "result" "1" the data object is
 * parsed by ResponseParser.parseShakeResult. Otherwise data.message goes to onError.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class RoomJoinTask extends BaseNetTask {

	public RoomJoinTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject json = new JSONObject();
			json.put("auth", params[0]);
			json.put("roomid", params[1]);
			// params[2] is sent as given; a null there is put into the JSON unchanged by the code
			// shown.
			json.put("password", params[2]);
			json.put("dosubmit", 1);
			json = ApiConfig.addSignature(json);
			String signature = ApiConfig.getSignature(json);
			String temp = NetConUtil.sendPostRequestByJson(
					ApiConfig.singleGameUrl + "?" + signature, json,getHeaders());
			JSONObject response = new JSONObject(temp);
			if (response.getString("result").equals("1")) {
				status = successCode;
				// The success payload is whatever parseShakeResult returns, not a message string,
				// so onSuccess handlers must cast it.
				result = ResponseParser.parseShakeResult(response
						.getJSONObject("data"));
			} else {
				status = failCode;
				result = response.getJSONObject("data").getString("message");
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
