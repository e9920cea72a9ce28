/*
 * Reports an action on one content item: catid, id and auth are signed and posted to listClickUrl
 * without a query string.
 */
package com.belvebex.zbmy.main.task;

import android.util.Log;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class ContentActionTask extends BaseNetTask {
	public ContentActionTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {

			JSONObject param = new JSONObject();
			param.put("catid", params[0]);
			param.put("id", params[1]);
			param.put("auth", params[2]);//用户表示

			String ret = NetConUtil.sendPostRequestByJson(ApiConfig.listClickUrl,
					ApiConfig.addSignature(param), getHeaders());
			JSONObject json = new JSONObject(ret);
			String res=json.getString("result");
			// Both "1" and "6" count as success and return data.message; any other value is
			// returned as the raw result code, not as a message.
			if (res.equals("1")||res.equals("6")) {
				status = successCode;
				result = json.getJSONObject("data").getString("message");
			} else {
				status = failCode;
				result = res;
			}
		} catch (Exception e) {
			reportError(e);

			status = failCode;
			result = errorMessage;
			// Logs through android.util.Log with taskName as the tag and the exception's toString
			// as the text.
			Log.e(taskName, String.valueOf(e));
		}

		return result;
	}
}
