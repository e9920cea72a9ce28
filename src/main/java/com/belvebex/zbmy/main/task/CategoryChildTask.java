/*
 * Loads the child categories of one catid from the category index endpoint. It asks for the
 * category fields named in _ck, the content fields named in _ck_c_key, and sets _ck_c_num to 5. It
 * turns data.children into a list through ResponseParser.parseCategoryList, and on a result other
 * than "1" returns data.message instead.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import org.json.JSONObject;

/*
 * 获取所有子栏目
 */
public class CategoryChildTask extends BaseNetTask {
	public CategoryChildTask(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			JSONObject b = new JSONObject();
			// Unlike most tasks here, catid is put as passed rather than converted to a string, so
			// its JSON type follows the caller's argument.
			b.put("catid", params[0]);
			b.put("_ck", "catid,catname,child,description,image,itv_setting,itv_other,full_path");
			b.put("_ck_c_key", "zl_start_time,zl_end_time,isTopic,id,catid,title,switch_type,keywords,switch_value_android,thumb,updatetime,description,seriestotal,contenttype,pictureurls,full_path,is_weekaward,copyfrom,audiourl,videourl");
			b.put("_ck_c_num", 5);
			String response = NetConUtil.sendPostRequestByJson(ApiConfig.categoryIndexUrl,
					ApiConfig.addSignature(b),getHeaders());
			JSONObject jsonObjBase = new JSONObject(response);
			if (jsonObjBase.getString("result").equals("1")) {
				this.status = successCode;
				result = ResponseParser.parseCategoryList(jsonObjBase
						.getJSONObject("data").getJSONArray("children"));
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
