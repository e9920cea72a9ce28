/*
 * Loads one content item's detail by catid and id, optionally with auth, asking for related items,
 * recent comments and the fields listed in _lk. A result of "1" is parsed from the data object by
 * ResponseParser.parseContent; otherwise data.message is returned.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

public class ContentDetailTask2 extends BaseNetTask {
	public ContentDetailTask2(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject b = new JSONObject();
			b.put("catid", params[0]);
			b.put("id", params[1]);
			// auth is sent only when a third argument is given, so two-argument calls send no auth
			// key at all.
			if (params.length > 2)
				b.put("auth", params[2]);
			b.put("relation", 1);
			b.put("comment_recent", 1);
			b.put("_lk",
							"voteid,zheng_per,fan_per,isTopic,id,switch_type,switch_value,title,description,updatetime,inputtime,content,thumb,keywords_str,android_url,url,full_path,is_weekaward,copyfrom,audiourl");
			// nocleanstyle=1 is joined with "&", so it is added as one more query parameter after
			// whatever showUrl already carries.
			String response = NetConUtil.sendPostRequestByJson(ApiConfig.showUrl
					+ "&nocleanstyle=1", ApiConfig.addSignature(b), getHeaders());
			JSONObject jsonObjBase = new JSONObject(response);
			if (jsonObjBase.getString("result").equals("1")) {
				status = successCode;
				result = ResponseParser.parseContent(jsonObjBase.getJSONObject("data"));
			} else {
				status = failCode;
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

}
