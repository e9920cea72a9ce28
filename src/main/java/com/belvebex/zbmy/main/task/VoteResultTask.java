/*
 * Fetches the result of a vote by posting the subjectid, the auth token and a device uuid, signed,
 * to a fixed address. On "result" "1" the data object is parsed by
 * ResponseParser.parseVoteInformation. The parameter order differs from the other tasks: auth
 * comes second and params[2] must be a Context.
 */
package com.belvebex.zbmy.main.task;

import android.content.Context;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.DeviceInfo;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class VoteResultTask extends BaseNetTask {

	public VoteResultTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject jo = new JSONObject();
			jo.put("subjectid", params[0]);
			jo.put("auth", params[1]);
			// params[2] is cast to Context for DeviceInfo.getUuid; a wrong type throws and takes
			// the catch path.
			jo.put("uuid", DeviceInfo.getUuid((Context) params[2]));
			jo = ApiConfig.addSignature(jo);
			String backContent = NetConUtil.sendPostRequestByJson(
					"http://mob.app.example/mob.php?m=mobile&c=vote&a=result", jo,getHeaders());
			JSONObject bJo = new JSONObject(backContent);
			if (bJo.getString("result").equals("1")) {
				status = successCode;
				result = ResponseParser.parseVoteInformation(bJo
						.getJSONObject("data"));
			} else {
				status = failCode;
				result = bJo.getJSONObject("data").getString("message");
			}
		} catch (Exception e) {
			// This catch does not call reportError and sets its own fixed message rather than
			// errorMessage.
			e.printStackTrace();
			status = failCode;
			System.out.println("VoteResultTask异步操作抛出异常" + e.toString());
			result = "投票结果获取失败";
		}
		return result;
	}
}
