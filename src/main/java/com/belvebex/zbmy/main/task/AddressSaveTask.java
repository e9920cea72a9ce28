/*
 * Sends one address record to the server and reports the outcome: doInBackground copies eight
 * positional params into a JSON body, signs it, posts it with the signature also in the query
 * string, and sets status from the reply.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/**添加或修改地址*/
public class AddressSaveTask extends BaseNetTask{

	public AddressSaveTask(NetCallBack callback){
		this.callback = callback;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		try{
	        // params must hold at least eight entries in this order: auth, address, phone, name,
	        // post code, province, city, area; fewer raises an index exception, which the catch
	        // below turns into failCode.
	        JSONObject param = new JSONObject();
	        param.put("auth",  params[0]);
	        param.put("address",  params[1]);
	        param.put("phone",  params[2]);
	        param.put("name",  params[3]);
            param.put("post_code",params[4]);
            param.put("province",params[5]);
            param.put("city",params[6]);
            param.put("area",params[7]);
	        param = ApiConfig.addSignature(param);
	        String query = ApiConfig.getSignature(param);
	        String ret = NetConUtil.sendPostRequestByJson(ApiConfig.addressAddUrl + "?" + query, param, getHeaders());

            JSONObject json=new JSONObject(ret);
            // Only a "status" of exactly "0" counts as success; the "message" text is returned in
            // both cases.
            if(json.getString("status").equals("0"))status=successCode;else status=failCode;
	        result=json.optString("message");
		} catch (Exception e) {
			reportError(e);
            status = failCode;
			result = errorMessage;
			LogUtils.e(e.getMessage());
		}

		return result;
	}
}
