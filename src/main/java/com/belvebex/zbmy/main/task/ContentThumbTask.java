/*
 * Refreshes the stored top image. It requests page 1 of a fixed catid with a page size of 1 and
 * the first order key from AppConstants.contentTypeKeys. If the list and its first item's thumb
 * are present, it saves that URL through TopImageStore. On success this method does not set
 * result, so the returned value is whatever result already held.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.belvebex.zbmy.main.util.prefs.TopImageStore;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

import org.json.JSONObject;

/*
 * 查询栏目下的图片
 */
public class ContentThumbTask extends BaseNetTask {
	/**
	 * No constructor here sets a callback, so the callback field keeps whatever the base class
	 * leaves there.
	 */
	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject b = new JSONObject();
			b.put("catid", "84");
			b.put("page", "1");
			b.put("pagesize", "1");
			b.put("order", AppConstants.contentTypeKeys[0]);
			b.put("_lk",
					"zl_start_time,zl_end_time,isTopic,id,catid,title,switch_type,keywords,switch_value_android,thumb,updatetime,description,seriestotal,contenttype,pictureurls,full_path,is_weekaward,copyfrom,audiourl,videourl");
			String response = NetConUtil.sendPostRequestByJson(ApiConfig.listsUrl,
					ApiConfig.addSignature(b), getHeaders());
			JSONObject jsonObjBase = new JSONObject(response);
			if (jsonObjBase.getString("result").equals("1")) {
				status = successCode;
				ArrayList<ContentStruct> list = ResponseParser
						.parseContentList(jsonObjBase.getJSONObject("data").getJSONArray("lists"));
				// Only the first item is read, matching the page size of 1. A missing list or a
				// missing thumb leaves the stored image unchanged.
				if (ObjTool.isNotNull(list)) {
					String url = list.get(0).thumb;
					if (ObjTool.isNotNull(url)) {
						TopImageStore.saveTopImage(url);
					}
				}
			} else {
				this.status = failCode;
				result = jsonObjBase.getJSONObject("data").getString("message");
			}
		} catch (Exception e) {
			reportError(e);
			this.status = failCode;
			result = errorMessage;
			LogUtils.e(taskName + e.getMessage());
		}
		return result;
	}

}
