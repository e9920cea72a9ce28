/*
 * Loads one page of a category's content list from ApiConfig.listsUrl. It posts the catid, page
 * and order from params[0] to params[2], a fixed page size of 20, and a field list, all signed. On
 * "result" "1" the data.lists array is parsed by ResponseParser.parseContentList into the success
 * payload.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class ContentListTask3 extends BaseNetTask {
	public ContentListTask3(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject json = new JSONObject();
			json.put("catid", params[0]);
			json.put("page", params[1]);
			json.put("order", params[2]);
			json.put("pagesize", 20);
			// The _lk value is a single comma-separated string of field names such as id, title,
			// thumb and videourl, sent as one JSON value rather than an array.
			json.put(
					"_lk",
					"zl_start_time,zl_end_time,isTopic,id,catid,title,switch_type,keywords,switch_value_android,thumb,updatetime,description,seriestotal,contenttype,pictureurls,full_path,is_weekaward,copyfrom,audiourl,videourl");
			json = ApiConfig.addSignature(json);
			// No signature query string is appended here; only the signed body and the site
			// headers are sent.
			String temp = NetConUtil.sendPostRequestByJson(ApiConfig.listsUrl, json,getHeaders());
			JSONObject response = new JSONObject(temp);
			if (response.getString("result").equals("1")) {
				status = successCode;
				result = ResponseParser.parseContentList(response
						.getJSONObject("data").getJSONArray("lists"));
			} else {
				status = failCode;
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
