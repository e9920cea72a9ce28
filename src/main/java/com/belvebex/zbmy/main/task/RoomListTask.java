/*
 * Fetches announcements for a single room. The room id and auth are signed and posted to the
 * single-announcement endpoint, with the signature also in the query, and the "data" array is
 * parsed as a notice list. The argument order is room id first, then auth.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class RoomListTask extends BaseNetTask {

	public RoomListTask(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			JSONObject params = new JSONObject();
			params.put("roomid", arg0[0]);
			params.put("auth", arg0[1]);
			params = ApiConfig.addSignature(params);
			String authData = ApiConfig.getSignature(params);
			String respText = NetConUtil.sendPostRequestByJson(ApiConfig.singleAnnouncementUrl+"?"+authData, params,getHeaders());
			JSONObject obj = new JSONObject(respText);
			if (obj.getString("result").equals("1")) {
				status = successCode;
				// Uses the same parser as the general announcement list, so both tasks yield the
				// same list type.
				result = ResponseParser.parseNoticeList(obj.getJSONArray("data"));
			} else {
				status = failCode;
				// A refusal without data.message throws, and the catch turns it into errorMessage.
				result = obj.getJSONObject("data").getString("message");
			}

		} catch (Exception e) {
			reportError(e);
			status = failCode;
			result = errorMessage;
			LogUtils.e(taskName+e.getMessage());
		}
		return result;
	}

}
