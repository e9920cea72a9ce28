/*
 * Posts auth and channel values to ApiConfig.shakeUrl and parses the reply with
 * ResponseParser.parseShakeResult. The URL carries the getSignature query string, and the signed
 * object is the body. The status and result fields hold the outcome.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class ChannelInfoTask extends BaseNetTask{

	public ChannelInfoTask(NetCallBack callback) {
		this.callback=callback;
	}
	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			
			JSONObject paramobject = new JSONObject();
			paramobject.put("auth", arg0[0]);
			paramobject.put("channel", arg0[1]);
			// dosubmit is put as the integer 1 here, while the submit and room tasks put the
			// string "1".
			paramobject.put("dosubmit", 1);
			JSONObject valueparams = ApiConfig.addSignature(paramobject);
			String estr = ApiConfig.getSignature(valueparams);
			String url = ApiConfig.shakeUrl+"?"+estr;
			String json = NetConUtil.sendPostRequestByJson(url, valueparams, getHeaders());
			JSONObject returnObject= new JSONObject(json);
			
			if(returnObject.getString("result").equals("1")){
				status=successCode;
				JSONObject data=returnObject.getJSONObject("data");
				result=ResponseParser.parseShakeResult(data);
			}else {
				status=failCode;
				// The failure text comes from data.message; if either key is missing, the
				// exception path replaces it with errorMessage.
				result=returnObject.getJSONObject("data").getString("message");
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
