/*
 * Fetches one page of list items for an auth value: it posts auth and page, both as strings, with
 * a fixed page size of 20, signed by ApiConfig.addSignature. When the reply's result is "1", it
 * parses data.lists with ResponseParser.parseFavContentList.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/*
 * 查询验证信息
 */
public class AuthContentListTask extends BaseNetTask {
	public AuthContentListTask(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject b = new JSONObject();
			// Concatenating with "" sends each param as a string, so a null param goes out as
			// "null"; a missing params[1] throws and lands in the catch below.
			b.put("auth", params[0] + "");
			b.put("page", params[1] + "");
			b.put("pagesize", 20);
			String response = NetConUtil.sendPostRequestByJson(ApiConfig.bookmarkUrl,
					ApiConfig.addSignature(b), getHeaders());
			JSONObject jsonObjBase = new JSONObject(response);
			if (jsonObjBase.getString("result").equals("1")) {
				status = successCode;
				result = ResponseParser.parseFavContentList(jsonObjBase
						.getJSONObject("data").getJSONArray("lists"));
			} else {
				this.status = failCode;
				result = jsonObjBase.getJSONObject("data").getString("message");
			}	
		} catch (Exception e) {
			reportError(e);
			this.status = failCode;
			this.result = errorMessage;
			LogUtils.e(taskName + e.getMessage());
		}
		return result;
	}
}
