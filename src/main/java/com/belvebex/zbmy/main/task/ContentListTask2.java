/*
 * Loads one page of content items for a category. For page one it also stores the server time
 * under the category id and writes the raw reply to the SD card. Callers pass page, page size and
 * category id, and the "_lk" parameter carries a comma-separated list of field names.
 * parseContentList turns a reply string of the same form, such as the one written to disk, back
 * into the same list type without a request.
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentListTask2 extends BaseNetTask {

	public ContentListTask2(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	public ContentListTask2() {
		super();
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			JSONObject params = new JSONObject();
			params.put("page", arg0[0]);
			params.put("pagesize", arg0[1]);
			params.put("catid", arg0[2]);
			// The field names are joined by commas with no spaces, in one string.
			params.put("_lk",
					"zl_start_time,zl_end_time,isTopic,id,catid,title,switch_type,keywords,switch_value_android,thumb,updatetime,description,seriestotal,contenttype,pictureurls,full_path,is_weekaward,copyfrom,audiourl,videourl");
			params = ApiConfig.addSignature(params);
			String respText = NetConUtil.sendPostRequestByJson(ApiConfig.listsUrl, params,getHeaders());
			JSONObject obj = new JSONObject(respText);
			if (obj.getString("result").equals("1")) {
				status = successCode;
				result = ResponseParser.parseContentList(obj
						.getJSONObject("data").getJSONArray("lists"));
				// first page is cached to disk together with the fetch time
				if("1".equals(""+arg0[0])){
					// The key is the category id as text, so category 12 is stored under "12",
					// with the current server time as the value.
					PrefsStore.put(""+arg0[2], ""+(ServerTimeStore.getServerTime()));
					// The file name is the category id appended directly to listContentDir, so
					// that constant must end with a separator for the file to land inside the
					// directory.
					FileTool.writeFileSdcardFile(AppConstants.listContentDir+arg0[2], respText);	
				}
				
			} else {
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

	/**
	 * Returns null when the text is not valid JSON or its result is not "1"; a missing data or
	 * lists key also gives null, because those lookups throw JSONException.
	 */
	public List<ContentStruct> parseContentList(String responStr) {
		ArrayList<ContentStruct> list = null;
		try {
			JSONObject obj = new JSONObject(responStr);
			if (obj.getString("result").equals("1")) {
				list = ResponseParser.parseContentList(obj.getJSONObject("data")
						.getJSONArray("lists"));
			}
		} catch (JSONException e) {
			LogUtils.e(taskName + e.getMessage());
		}
		return list;
	}

}
