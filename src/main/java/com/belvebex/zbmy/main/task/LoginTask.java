/*
 * Logs in with auth and code, optionally tied to a third-party openid and source. It returns
 * either a parsed UserInfo or a LoginBackInfo describing the failure. Success is a reply status of
 * "0", and statuses "257" and "259" also carry an imageCode from data. Exceptions produce a
 * LoginBackInfo with status "700", so every failure path yields an object with a status.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.model.LoginBackInfo;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class LoginTask extends BaseNetTask {

	public LoginTask(NetCallBack callback) {
		super();
		this.callback = callback;
	}
 
	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			JSONObject params = new JSONObject();
			params.put("auth", arg0[0]);
			params.put("code", arg0[1]);
			// Both openid and from are read once more than two arguments are given, so passing
			// exactly three arguments throws and ends in the catch.
			if(arg0.length>2){
				params.put("openid", arg0[2]);
				params.put("from", arg0[3]);
			}
			params = ApiConfig.addSignature(params);
			String authData = ApiConfig.getSignature(params);
			String respText = NetConUtil.sendPostRequestByJson(ApiConfig.loginUrl+"?"+authData, params,getHeaders());
			JSONObject obj = new JSONObject(respText);
			if ("0".equals(obj.getString("status"))) {
				status = successCode;
				result = ResponseParser
						.parseUserInfo(obj.getJSONObject("data").getJSONObject(
								"userinfo"));
			} else if("257".equals(obj.getString("status"))||"259".equals(obj.getString("status"))){
				status = failCode;
				LoginBackInfo loginBackInfo = new LoginBackInfo();
				loginBackInfo.setStatus(obj.getString("status"));
				loginBackInfo.setMessage(obj.getString("message"));
				// A 257 or 259 reply lacking data.imageCode throws, and the catch then replaces
				// this info with the "700" one.
				loginBackInfo.setImageCode(obj.getJSONObject("data").getString("imageCode"));
				result = loginBackInfo;
			}else{
				status = failCode;
				LoginBackInfo loginBackInfo = new LoginBackInfo();
				loginBackInfo.setStatus(obj.getString("status"));
				loginBackInfo.setMessage(obj.getString("message"));
				result = loginBackInfo;
			}

		} catch (Exception e) {
			reportError(e);
			status = failCode;
			LoginBackInfo loginBackInfo = new LoginBackInfo();
			// Integer addition runs before string concatenation, so the status text is "700".
			loginBackInfo.setStatus(500+200+"");
			loginBackInfo.setMessage(errorMessage);
			result = loginBackInfo;
			LogUtils.e(taskName+e.getMessage());
		}
		return result;
	}
}
