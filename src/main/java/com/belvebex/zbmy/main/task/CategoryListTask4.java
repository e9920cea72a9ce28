/*
 * Fetches a category's children, caches the raw reply and can later rebuild the list from that
 * cache. doInBackground posts catid and a caller-supplied field list (_ck), then parses
 * data.children. On success it writes the whole reply to AppConstants.mainColumnDir plus the
 * catid. parseCategories applies the same parse to a stored string, so cached text and a live
 * reply go through one path.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.FileTool;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 获取所有子栏目
 */
public class CategoryListTask4 extends BaseNetTask {
	public final static String CAT_LIST_TAG = "CatSimpleListTask";

	public CategoryListTask4(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	public CategoryListTask4() {
		super();
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject b = new JSONObject();
			b.put("catid", params[0] + "");
			b.put("_ck", params[1] + "");
			String response = NetConUtil.sendPostRequestByJson(ApiConfig.categoryUrl,
					ApiConfig.addSignature(b), getHeaders());
			LogUtils.e(response);
			JSONObject jsonObjBase = new JSONObject(response);
			if (jsonObjBase.getString("result").equals("1")) {
				status = successCode;
				result = ResponseParser.parseCategoryList(jsonObjBase
						.getJSONObject("data").getJSONArray("children"));
				// The file is written only after parsing succeeded, so a reply that fails to parse
				// is never cached; catid 12, for example, is stored at mainColumnDir + "12".
				FileTool.writeFileSdcardFile(AppConstants.mainColumnDir + params[0], response);
			} else {
				this.status = failCode;
				result = jsonObjBase.getJSONObject("data").getString("message");
			}
		} catch (Exception e) {
			reportError(e);
			this.status = failCode;
			this.result = errorMessage;
			LogUtils.e(CAT_LIST_TAG + e.getMessage());
		}
		return result;
	}

	/**
	 * Returns null for an empty input, a result other than "1", or a JSONException, so callers
	 * must treat null as no usable cached list.
	 */
	public List<CategoryStruct> parseCategories(String jsonStr) {
		ArrayList<CategoryStruct> cat = null;
		if (ObjTool.isNotNull(jsonStr)) {
			try {
				JSONObject jsonObjBase = new JSONObject(jsonStr);
				if (jsonObjBase.getString("result").equals("1")) {
					cat = ResponseParser.parseCategoryList(jsonObjBase
							.getJSONObject("data").getJSONArray("children"));
				}
			} catch (JSONException e) {
				LogUtils.e(CAT_LIST_TAG + e.getMessage());
			}
		}
		return cat;
	}
}
