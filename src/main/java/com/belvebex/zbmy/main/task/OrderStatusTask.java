/*
 * Posts auth and uoid to ApiConfig.addressSetUrl and reports the outcome from the reply's
 * top-level fields. It reads no data object or result key.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class OrderStatusTask extends BaseNetTask{

	
	public OrderStatusTask(NetCallBack callback) {
		this.callback=callback;
	}
	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			
			JSONObject paramobject = new JSONObject();
			paramobject.put("auth", arg0[0]);
			// arg0[1] supplies uoid, so two elements are required.
			paramobject.put("uoid", arg0[1]);
			JSONObject valueparams = ApiConfig.addSignature(paramobject);
			String estr = ApiConfig.getSignature(valueparams);
			String url = ApiConfig.addressSetUrl+"?"+estr;
			String json = NetConUtil.sendPostRequestByJson(url, valueparams, getHeaders());
			JSONObject returnObject= new JSONObject(json);
			
			// Here status "0" means success, and message sits at the top level. The result is that
			// message string in both branches, so only the task status tells the caller which
			// branch ran.
			if(returnObject.getString("status").equals("0")){
				status=successCode;
				result=returnObject.getString("message");
			}else {
				status=failCode;
				result=returnObject.getString("message");
			}
			
		} catch (Exception e) {
			reportError(e);
			status=failCode;
			result=errorMessage;
			LogUtils.e(taskName + e.getMessage());
		}
		return result;
	}

}
