/*
 * Posts catid, id, auth and nowtime, all as strings, to ApiConfig.addBookmarkUrl. Result codes "1"
 * and "6" both count as success and return data.message.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/* 
 * 验证信息
*/
public class ContentAuthTask extends BaseNetTask{
	public ContentAuthTask(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject b = new JSONObject();
			b.put("catid", params[0] + "");
			b.put("id", params[1] + "");
			b.put("auth", params[2] + "");
			b.put("nowtime", params[3] + "");
			String response = NetConUtil.sendPostRequestByJson(
					ApiConfig.addBookmarkUrl, ApiConfig.addSignature(b),getHeaders());
			JSONObject jsonObjBase = new JSONObject(response);
			String code=jsonObjBase.getString("result");
			// For any other code, the raw code string becomes the result instead of a message, so
			// a reply with result "3" hands back "3" together with failCode.
			if (code.equals("1")||code.equals("6") ) {
				status = successCode;
				result = jsonObjBase.getJSONObject("data").getString("message");
			} else {
				result=code;
				status = failCode;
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
