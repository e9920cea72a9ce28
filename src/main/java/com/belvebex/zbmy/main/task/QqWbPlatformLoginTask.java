/*
 * Logs in with an openid, source and username: doInBackground posts them with a fixed callback of
 * 1 to qqLoginUrl and sets status to a state code, then onPostExecute uses that status to pick the
 * PlatformLoginCallback method. STATE_SUCCESS is set only together with a UserInfo result, which
 * makes the cast there hold.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class QqWbPlatformLoginTask extends BaseNetTask {
	public static final int STATE_SUCCESS = 1;
	public static final int STATE_PENDING = 2;
	public static final int STATE_MESSAGE = 3;

	public interface PlatformLoginCallback extends NetCallBack {
		public void onLoginSuccess(UserInfo user);

		public void onLoginMessage(String message);
	}

	/**
	 * Holds the callback used by onPostExecute; the inherited callback field is left unset by this
	 * constructor.
	 */
	PlatformLoginCallback callback2;

	public QqWbPlatformLoginTask(PlatformLoginCallback callback) {
		taskName = "RLoginQQWbPlatformTask:";
		callback2 = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject param = new JSONObject();
			param.put("openid", params[0]);
			param.put("from", params[1]);
			param.put("username", params[2]);
			param.put("callback", 1);

			// Posted without getHeaders(); a "1" result parses data into a UserInfo, "2" goes to
			// onLoginMessage, and anything else goes to onError.
			String ret = NetConUtil.sendPostRequestByJson(
					ApiConfig.qqLoginUrl, ApiConfig.addSignature(param));
			JSONObject json = new JSONObject(ret);
			if (json.getString("result").equals("1")) {
				UserInfo user = ResponseParser.parseUserInfo(json.getJSONObject("data"));
				result = user;
				status = STATE_SUCCESS;
			} else if (json.getString("result").equals("2")) {
				result = json.getJSONObject("data")
						.getString("message");
				status = STATE_MESSAGE;
			} else {
				result = json.getJSONObject("data")
						.getString("message");
				status = failCode;
			}
		} catch (Exception e) {
			reportError(e);

			status = failCode;
			result = errorMessage;
			LogUtils.e(taskName + e.getMessage());
		}

		return result;
	}

	@Override
	protected void onPostExecute(Object result) {
		if (status == STATE_SUCCESS) {
			callback2.onLoginSuccess((UserInfo) result);
		} else if (status == STATE_MESSAGE) {
			callback2.onLoginMessage(result.toString());
		} else {
			callback2.onError(result);
		}
	}
}
