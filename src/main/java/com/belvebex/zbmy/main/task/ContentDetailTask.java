/*
 * Fetches the content list for a uuid and keeps a copy: on a "1" result it parses data.lists into
 * ContentStruct objects, stores the current server time in PrefsStore under the uuid, and writes
 * the raw reply to a file named after the uuid under listContentDir. parseContentList reads text
 * of that same shape back into a list without a network call.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.belvebex.zbmy.main.util.prefs.PrefsStore;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.ocean.net.NetCallBack;
import com.ocean.util.FileTool;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentDetailTask extends BaseNetTask {
	public ContentDetailTask(NetCallBack callback) {
		this.callback = callback;
	}

	public ContentDetailTask() {
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject param = new JSONObject();
			param.put("uuid", params[0]);
			// params[1] is optional and sent as "reget" only when present; params[0] is always
			// required.
			if (params.length >= 2) {
				param.put("reget", params[1]);
			}
			// The "_lk" value is a fixed comma-separated list of field names sent with every
			// request.
			param.put(
					"_lk",
					"zl_start_time,zl_end_time,isTopic,id,catid,title,switch_type,keywords,switch_value_android,thumb,updatetime,description,seriestotal,contenttype,pictureurls,full_path,is_weekaward,copyfrom,audiourl,videourl");

			String ret = NetConUtil.sendPostRequestByJson(ApiConfig.interestUrl,
					ApiConfig.addSignature(param), getHeaders());
			JSONObject json = new JSONObject(ret);
			if (json.getString("result").equals("1")) {
				status = successCode;
				JSONArray arr = json.getJSONObject("data").getJSONArray("lists");
				result = ResponseParser.parseContentList(arr);
				// These two writes run only after parsing succeeds, so a reply that fails to parse
				// leaves the stored time and file as they were.
				PrefsStore.put("" + params[0], ""+ServerTimeStore.getServerTime());
				FileTool.writeFileSdcardFile(AppConstants.listContentDir+params[0], ret);
			} else {
				status = failCode;
				result = json.getJSONObject("data").getString("message");
			}
		} catch (Exception e) {
			reportError(e);

			status = failCode;
			result = errorMessage;
			LogUtils.e(taskName + e.getMessage());
		}

		return result;
	}

	/**
	 * Returns null when the text is not JSON, lacks the expected keys, or has a result other than
	 * "1"; only JSONException is caught.
	 */
	public List<ContentStruct> parseContentList(String data) {
		JSONObject json;
		ArrayList<ContentStruct> value = null;
		try {
			json = new JSONObject(data);
			if (json.getString("result").equals("1")) {
				JSONArray arr = json.getJSONObject("data").getJSONArray("lists");
				value = ResponseParser.parseContentList(arr);
			}
		} catch (JSONException e) {
			LogUtils.e(taskName + e.getMessage());
		}
		return value;
	}
}
