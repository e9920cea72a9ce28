/*
 * Runs a paged search against ApiConfig.searchInitUrl and parses data.lists with
 * ResponseParser.parseContentList, the same parser CategoryListTask3 uses. Only the signed body is
 * sent, with no query string.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchTask extends BaseNetTask{
	public SearchTask(NetCallBack callback) {
		this.callback=callback;
	}


	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			JSONObject oparams=new JSONObject();
			// Arguments are the query, the sort order and the page number, in that order; all
			// three must be present.
			oparams.put("q", arg0[0]);
			oparams.put("s_order",arg0[1]);
			oparams.put("page", arg0[2]);
			// The page size is fixed at 20 results.
			oparams.put("pagesize", 20);
			oparams.put("_sk", "zl_start_time,zl_end_time,isTopic,id,catid,title,switch_type,keywords,switch_value_android,thumb,updatetime,description,seriestotal,contenttype,pictureurls,full_path,is_weekaward,copyfrom,audiourl,videourl");
			oparams=ApiConfig.addSignature(oparams);
			String json=NetConUtil.sendPostRequestByJson(ApiConfig.searchInitUrl, oparams, getHeaders());
			JSONObject retObject=new JSONObject(json);
			if(retObject.getString("result").equals("1")){
				status=successCode;
				JSONObject retdata=retObject.getJSONObject("data");
				// A reply missing the lists array throws here, so the search fails with
				// errorMessage.
				JSONArray retarray=retdata.getJSONArray("lists");
				result=ResponseParser.parseContentList(retarray);
			}else{
				status=failCode;
				result=retObject.getJSONObject("data").getString("message");
			}
		} catch (Exception e) {
			reportError(e);
			status=failCode;
			result=errorMessage;
			LogUtils.e(taskName + e.getMessage());
		}
		return result;
	}
}
