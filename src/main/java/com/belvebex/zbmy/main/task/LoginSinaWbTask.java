/*
 * Logs in through a third-party account by posting openid, source and username to the social login
 * endpoint, and the reply's result code selects one of three outcomes. Unlike the other tasks it
 * overrides onPostExecute and routes to its own LoginCallBack. It calls onLoginSuccess with a
 * UserInfo, onLoginMessage when the server asks for more input, or onError otherwise.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class LoginSinaWbTask extends BaseNetTask {

	public LoginSinaWbTask(LoginCallBack callBack) {
		super();
		// Prefix for the log lines written by the catch block.
		taskName = "LoginSinaWbPlatformTask:";
		callback4 = callBack;
	}

	LoginCallBack callback4;

	/**
	 * Extends NetCallBack so that the same listener object also receives onError for failures.
	 */
	public interface LoginCallBack extends NetCallBack {
		void onLoginSuccess(UserInfo userInfo);
		void onLoginMessage(String msg);
	}

	/**
	 * 0openid 1from 2username
	 */
	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			JSONObject params = new JSONObject();
			params.put("openid", arg0[0]);
			params.put("from", arg0[1]);
			params.put("username", arg0[2]);
			params.put("callback", 1);
			params = ApiConfig.addSignature(params);
			// This request is sent without getHeaders(), unlike most tasks.
			String respText = NetConUtil.sendPostRequestByJson(ApiConfig.qqLoginUrl, params);
			JSONObject obj = new JSONObject(respText);
			if(obj.getString("result").equals("1")){
                result = ResponseParser.parseUserInfo(obj.getJSONObject("data"));
				status = STATUS_LOGIN_SUCCESS;
			}else if(obj.getString("result").equals("2")){
				result = obj.getJSONObject("data").getString("message");
				status = STATUS_NEED_INPUT;
			}else{
				result = obj.getJSONObject("data").getString("message");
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

	public static final int STATUS_LOGIN_SUCCESS = 1;
	public static final int STATUS_ACCOUNT_PENDING = 2;
	public static final int STATUS_NEED_INPUT = 3;

	@Override
	protected void onPostExecute(Object result) {
		// The cast relies on result holding a UserInfo, which only the STATUS_LOGIN_SUCCESS branch
		// of doInBackground sets.
		if (status == STATUS_LOGIN_SUCCESS) {
			callback4.onLoginSuccess((UserInfo) result);
		} else if (status == STATUS_NEED_INPUT) {
			callback4.onLoginMessage(result + "");
		} else {
			// Every other status, including failCode from the catch, goes to onError with the
			// server message or errorMessage.
			callback4.onError(result);
		}
	}

}
