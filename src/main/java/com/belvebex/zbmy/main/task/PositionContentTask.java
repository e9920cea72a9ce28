/*
 * Loads one page of a position's content list from ApiConfig.headlinesUrl, sending the posid, page
 * and a fixed page size of 20, signed. When the position is 1, it also keeps the raw response on
 * disk and records the server time under preference key "2". parseContentList can later turn such
 * a stored string back into content items without a network call.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.belvebex.zbmy.main.util.prefs.PrefsStore;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.ocean.net.NetCallBack;
import com.ocean.util.FileTool;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PositionContentTask extends BaseNetTask {
	public PositionContentTask(NetCallBack callback) {
		this.callback = callback;
	}

	/**
	 * Leaves callback null, so a task started this way only logs in onPostExecute; this suits a
	 * background refresh that relies on the disk cache.
	 */
	public PositionContentTask() {
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject json = new JSONObject();
			json.put("posid", params[0]);
			json.put("page", params[1]);
			json.put("pagesize", 20);
			json = ApiConfig.addSignature(json);
			String temp = NetConUtil.sendPostRequestByJson(
					ApiConfig.headlinesUrl, json,getHeaders());
			JSONObject response = new JSONObject(temp);
			if (response.getString("result").equals("1")) {
				status = successCode;
				result = ResponseParser.parseContentList(response.getJSONObject(
						"data").getJSONArray("lists"));
				// position 1 is cached on disk together with the time it was fetched
				if ("1".equals(params[0] + "")) {
					// This runs only after parsing succeeded. If writing the file throws, the
					// outer catch still turns the whole call into a failure.
					PrefsStore.put("2",
							ServerTimeStore.getServerTime() + "");
					FileTool.writeFileSdcardFile(AppConstants.listContentDir
							+ "-1", temp);
				}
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

	/**
	 * Parses a raw response of the same shape, such as the cached text; it returns null when
	 * result is not "1" or the text is not valid JSON.
	 */
	public List<ContentStruct> parseContentList(String content) {
		List<ContentStruct> result = null;
		try {
			JSONObject response = new JSONObject(content);
			if (response.getString("result").equals("1")) {
				result = ResponseParser.parseContentList(response
						.getJSONObject("data").getJSONArray("lists"));

			}
		} catch (JSONException e) {
			LogUtils.e(taskName + e.getMessage());
		}
		return result;
	}

}
