/*
 * Loads a page of content items for a category and keeps a local copy of the first page.
 * doInBackground posts catid, page, order and pagesize with the field list _lk and parses
 * data.lists. For page "1" it also records the server time under the catid key in PrefsStore and
 * writes the reply to listContentDir plus the catid. parseContents rebuilds the list from such a
 * stored reply, so cached and live data share one parser.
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

/*
 * 获取当前栏目下的列表（爆点）
 */
public class ContentListTask4 extends BaseNetTask {
	public ContentListTask4(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	public ContentListTask4() {
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject b = new JSONObject();
			b.put("catid", params[0]);
			// Four params are required, in the order catid, page, order, pagesize; fewer throws
			// and ends in the catch.
			b.put("page", params[1]);
			b.put("order", params[2]);
			b.put("pagesize", params[3]);
			b.put("_lk", "zl_start_time,zl_end_time,isTopic,id,catid,title,switch_type,keywords,switch_value_android,thumb,updatetime,description,seriestotal,contenttype,pictureurls,full_path,is_weekaward,copyfrom,audiourl,videourl");//要返回的字段
			String response = NetConUtil.sendPostRequestByJson(ApiConfig.listsUrl,
					ApiConfig.addSignature(b), getHeaders());
			JSONObject jsonObjBase = new JSONObject(response);
			if (jsonObjBase.getString("result").equals("1")) {
				status = successCode;
				result = ResponseParser.parseContentList(jsonObjBase
						.getJSONObject("data").getJSONArray("lists"));
				// Comparing the string form matches both an Integer 1 and the string "1", so the
				// first page is cached whichever type the caller passes. Both the time and the
				// file are written only after the parse succeeded.
				if("1".equals(params[1]+"")){
					// 首页数据：记录刷新时间并缓存到本地
					PrefsStore.put(params[0]+"", ServerTimeStore.getServerTime()+"");
					FileTool.writeFileSdcardFile(AppConstants.listContentDir+params[0], response);
				}
			} else {
				this.status = failCode;
				result = jsonObjBase.getJSONObject("data").getString("message");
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
     * Returns null when result is not "1" or the text is not valid JSON; only JSONException is
     * caught here, so other exceptions reach the caller.
     */
    public List<ContentStruct> parseContents(String jsonStr) {
        ArrayList<ContentStruct> contents = null;
        try {
            JSONObject  jsonObjBase = new JSONObject(jsonStr);
            if (jsonObjBase.getString("result").equals("1")) {
                contents = ResponseParser.parseContentList(jsonObjBase.getJSONObject("data").getJSONArray("lists"));
            } 
        } catch (JSONException e) {
            LogUtils.e(taskName + e.getMessage());
        }
        return contents;
    }	
}
