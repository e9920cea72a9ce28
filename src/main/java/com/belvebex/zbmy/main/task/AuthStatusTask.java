/*
 * Posts the signed auth value to regCodeUrl and wraps the server's status and message in a
 * ReturnInfo, which is the result on every path, errors included.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.model.ReturnInfo;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class AuthStatusTask extends BaseNetTask{

	
	public AuthStatusTask(NetCallBack callback){
		this.callback = callback;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		ReturnInfo value = new ReturnInfo();
		try{
			
			JSONObject param = new JSONObject();
			param.put("auth",  params[0]);
			
			param = ApiConfig.addSignature(param);
			String query = ApiConfig.getSignature(param);

			String ret = NetConUtil.sendPostRequestByJson(
					ApiConfig.regCodeUrl + "?" + query, param, getHeaders());

			JSONObject json = new JSONObject(ret);
			// Success here is only the status string "257"; any other status still fills value but
			// marks failCode.
			if ("257".equals(json.getString("status"))) {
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
			// On any exception the ReturnInfo gets status "700" and the shared error message, so
			// callers receive a ReturnInfo rather than a String.
			value.setStatus("700");
			value.setMessage(errorMessage);
			result = value;
			LogUtils.e(taskName + e.getMessage());
		}

		return result;
	}

}
