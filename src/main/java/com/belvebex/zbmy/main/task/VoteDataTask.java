/*
 * Loads vote data for a subject by posting subjectid, auth and a device uuid to a fixed vote
 * address. The data object is parsed with ResponseParser.parseVoteInformation. The request is
 * signed only in the body, with no query string appended.
 */
package com.belvebex.zbmy.main.task;

import android.content.Context;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.DeviceInfo;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class VoteDataTask extends BaseNetTask{

	public VoteDataTask(NetCallBack mcallback){
		this.callback=mcallback;
	}
	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject paramObject = new JSONObject();
			paramObject.put("subjectid", params[0]);
			paramObject.put("auth", params[1]);
			// params[2] must be a Context; any other type throws ClassCastException and the task
			// ends in the catch branch.
			paramObject.put("uuid", DeviceInfo.getUuid((Context)params[2]));
			JSONObject object=ApiConfig.addSignature(paramObject);
			String responseStr = NetConUtil.sendPostRequestByJson("http://mob.tvapp.example/mob.php?m=mobile&c=vote&a=show", object,getHeaders());
			JSONObject jsonObject = new JSONObject(responseStr);
			if (jsonObject.getString("result").equals("1")) {
				status = successCode ;
				result = ResponseParser.parseVoteInformation(jsonObject.getJSONObject("data"));
			} else {
				status=failCode;
				result = jsonObject.getJSONObject("data").getString("message");
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = failCode;
			System.out.println("ShowVoteTask异步操作抛出异常"+e.toString());
			result = "投票数据获取失败";
		}
		return result;
	}

}
