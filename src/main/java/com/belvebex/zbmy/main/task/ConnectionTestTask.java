/*
 * Posts fixed test parameters to a fixed test address and reports only whether the reply's result
 * equals "1". No reply data is parsed.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class ConnectionTestTask extends BaseNetTask{
	public ConnectionTestTask(NetCallBack callback) {
		// taskName is set to "TestTask", so log lines from the catch block begin with it.
		this.taskName="TestTask";
		this.callback=callback;
	}
	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			
			JSONObject paramobject = new JSONObject();
			paramobject.put("aaaa", "bbb");
			paramobject.put("dosubmit", 1);
			JSONObject valueparams = ApiConfig.addSignature(paramobject);
			String estr = ApiConfig.getSignature(valueparams);
			String url = "http://www.tvstation.example/mobtest2.php"+"?"+estr;
			String json = NetConUtil.sendPostRequestByJson(url, valueparams, getHeaders());
			JSONObject returnObject= new JSONObject(json);
			
			// Only status changes in the try block; result is assigned only on the exception path.
			if(returnObject.getString("result").equals("1")){
				status=successCode;
			}else {
				status=failCode;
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
