/*
 * Fetches the side menu list: a signed empty object is posted to menusUrl, and a "1" result has
 * its top-level "data" array parsed into LeftMenu items and the raw reply saved as the file
 * "meuns" under listContentDir. parseLeftMenus turns text of that same shape back into a list
 * without a request.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.FileTool;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeftMenuTask extends BaseNetTask {
	public LeftMenuTask(NetCallBack callback) {
		this.callback = callback;
	}

	public LeftMenuTask() {
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject param = new JSONObject();

			String ret = NetConUtil.sendPostRequestByJson(ApiConfig.menusUrl,
			        	ApiConfig.addSignature(param), getHeaders());

			JSONObject json = new JSONObject(ret);
			if (json.getString("result").equals("1")) {
				status = successCode;
				// Unlike the other list tasks, "data" here is the array itself rather than an
				// object holding one.
				JSONArray arr = json.getJSONArray("data");

				 result = ResponseParser.parseLeftMenuList(arr);
				// The file is written only after parsing succeeds, so an unparseable reply does
				// not replace it.
				FileTool.writeFileSdcardFile(AppConstants.listContentDir+"meuns", ret);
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
	 * Returns null on invalid JSON, a missing "data" array, or a result other than "1".
	 */
	public List<LeftMenu> parseLeftMenus(String data) {
		List<LeftMenu> menus = null;
		JSONObject json;
		try {
			json = new JSONObject(data);
			if (json.getString("result").equals("1")) {
				JSONArray arr = json.getJSONArray("data");
				menus = ResponseParser.parseLeftMenuList(arr);
			}
		} catch (JSONException e) {
			LogUtils.e(taskName + e.getMessage());
		}
		return menus;
	}
}
