/*
 * Fetches the child categories of one category id and turns the "children" array of the reply into
 * a parsed category list. Both arguments are converted to strings before sending, and any failure,
 * including missing arguments or malformed JSON, leaves failCode with the generic error message.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class CategoryChildrenTask extends BaseNetTask {

	public CategoryChildrenTask(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	private NetCallBack listener;

	@Override
	protected Object doInBackground(Object... arg0) {

		try {
			JSONObject params = new JSONObject();
			// Concatenating with "" turns numbers and other objects into strings, so catid 5 is
			// sent as "5".
			params.put("catid", "" + arg0[0]);
			params.put("_ck", "" + arg0[1]);
			params = ApiConfig.addSignature(params);
			String respText = NetConUtil.sendPostRequestByJson(ApiConfig.categoryUrl, params,getHeaders());
			JSONObject obj = new JSONObject(respText);

			if (obj.getString("result").equals("1")) {
				status = successCode;
				result = ResponseParser.parseCategoryList(obj.getJSONObject(
						"data").getJSONArray("children"));
			} else {
				status = failCode;
				result = obj.getJSONObject("data").getString("message");
			}
		} catch (Exception e) {
			status = failCode;
			result = errorMessage;
		}
		return result;
	}

}
