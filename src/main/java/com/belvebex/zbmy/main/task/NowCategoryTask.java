/*
 * Fetches the record for one catid from ApiConfig.categoryAltUrl, asking for the fields named in
 * _nk. It parses the single object at data.now with ResponseParser.parseCategory, and a result
 * other than "1" yields data.message.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/*
 * 获取当前栏目信息
 */
public class NowCategoryTask extends BaseNetTask {
	public NowCategoryTask(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject b = new JSONObject();
			b.put("catid", params[0]);
			b.put("_nk", "catid,catname,child,description,image,itv_setting,itv_other,full_path");
			String response = NetConUtil.sendPostRequestByJson(ApiConfig.categoryAltUrl,
					ApiConfig.addSignature(b),getHeaders());
			JSONObject jsonObjBase = new JSONObject(response);
			if (jsonObjBase.getString("result").equals("1")) {
				this.status = successCode;
				// data.now is read as an object, so the caller gets one parsed category rather
				// than the children arrays the other category tasks read.
				result = ResponseParser.parseCategory(jsonObjBase
						.getJSONObject("data").getJSONObject("now"));
			} else {
				this.status = failCode;
				result = jsonObjBase.getJSONObject("data").getString("message");
			}
		} catch (Exception e) {
			reportError(e);
			this.status = failCode;
			this.result = errorMessage;
			LogUtils.e(taskName + e.getMessage());
		}
		return result;
	}
}
