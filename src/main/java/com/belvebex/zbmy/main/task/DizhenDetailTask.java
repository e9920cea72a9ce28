/*
 * Fetches one earthquake warning by id through a signed JSON POST and keeps the answer in the
 * task's shared status and result. Success here is result "1", unlike the "0" status test of the
 * address task. On success result holds a DizhenBean parsed from data; otherwise it holds data's
 * message, or errorMessage after an exception.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.model.DizhenBean;
import com.belvebex.zbmy.main.util.json.JsonUtil;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/**
 * 地震预警详情: params hold the warning's id; onSuccess gets a DizhenBean.
 */
public class DizhenDetailTask extends BaseNetTask {
	/**
	 * Built once, when the class loads, from ApiConfig.mobHost.
	 */
	static final String detailUrl = ApiConfig.mobHost + "/mob.php?m=mobile&c=dizhen&a=show";

	public DizhenDetailTask(NetCallBack callBack) {
		callback = callBack;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject json = new JSONObject();
			json.put("id", params[0]);
			// The signature is sent only in the body here; no query string is added to the URL.
			String ret = NetConUtil.sendPostRequestByJson(detailUrl, ApiConfig.addSignature(json), getHeaders());
			JSONObject response = new JSONObject(ret);
			if (response.getString("result").equals("1")) {
				status = successCode;
				result = JsonUtil.fromJson(response.getJSONObject("data").toString(), DizhenBean.class);
			} else {
				status = failCode;
				// The failure text sits inside data as well; if data or message is missing, this
				// throws and the catch sets errorMessage instead.
				result = response.getJSONObject("data").getString("message");
			}
		} catch (Exception e) {
			reportError(e);
			status = failCode;
			result = errorMessage;
			LogUtils.e(taskName + e.getMessage());
		}
		return result;
	}
}
