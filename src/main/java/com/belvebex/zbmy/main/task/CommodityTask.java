/*
 * Fetches the coupon entry for one fa_id. auth, fa_id, channel and dosubmit 1 are signed, and the
 * signature is appended to awardInfoUrl as its query string. A result of "1" is parsed with the
 * same parseCommodityList the list task uses, so the caller gets the same shape for one item.
 * Other results return data.message.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/*
 * 卡券
 */
public class CommodityTask extends BaseNetTask {
	public CommodityTask(NetCallBack callback) {
		super();
		this.taskName = "CommodityTask";
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object ...param) {
		try {
			JSONObject b = new JSONObject();
			b.put("auth", param[0]);
			b.put("fa_id", param[1]);
			b.put("channel", param[2]); 
			b.put("dosubmit", 1); 
			JSONObject request = ApiConfig.addSignature(b);
			String sign = ApiConfig.getSignature(request);					//通过request计算签名
			String url =  ApiConfig.awardInfoUrl+"?"+sign;				//拼接请求地址
			String reString = NetConUtil.sendPostRequestByJson(url, request,getHeaders()); //提交上面设置好参数的json对象request给服务器url，并返回字符串
			JSONObject jsonob=new JSONObject(reString);						//把服务器返回的字符串转换成json对象
			if(!jsonob.getString("result").equals("1")){ 							//如果服务器返回的json对象的result不等于1
				status=failCode;
				result =jsonob.getJSONObject("data").getString("message");			//获取服务器返回的json对象的data下的message
				// Returning here yields the same value as the final return; the early exit only
				// skips the else branch.
				return result;
			}else{
				status =successCode;
				result =ResponseParser.parseCommodityList(jsonob.getJSONArray("data"));
			}
		}catch (Exception e) {  
            reportError(e);
            status=failCode;
            result =errorMessage;
			LogUtils.e(taskName+e.getMessage());
		}
		return result;	
	}

}
