/*
 * Gets the home-screen recommended list: page 1 of a fixed catid with order "n" and a page size of
 * 5. It asks only for id, catid, title, description, keywords and inputtime, and passes data.lists
 * through parseFilteredContentList.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/*
 * 获取主屏幕推荐爆点阅读列表
 */
public class RecommendListTask extends BaseNetTask {
	public RecommendListTask(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	/**
	 * Reads no params; every request value is fixed, so callers pass nothing.
	 */
	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject b = new JSONObject();
			b.put("catid", "54");
			b.put("page", "1");
			b.put("order", "n");
			b.put("pagesize", "5");
			b.put("_lk", "id,catid,title,description,keywords,inputtime");//要返回的字段
			String response = NetConUtil.sendPostRequestByJson(ApiConfig.listsUrl,
					ApiConfig.addSignature(b), getHeaders());
			JSONObject jsonObjBase = new JSONObject(response);
			if (jsonObjBase.getString("result").equals("1")) {
				status = successCode;
				result = ResponseParser.parseFilteredContentList(jsonObjBase
						.getJSONObject("data").getJSONArray("lists"));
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
}
