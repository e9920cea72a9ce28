/*
 * Fetches recommended awards for a channel, six per page, and wraps the parsed commodity list in a
 * CommodityResult so the callback receives one object. Arguments are auth, page and channel in
 * that order, and signing, posting and the "1" success check follow the same path as the other
 * channel tasks.
 */
package com.belvebex.zbmy.main.task;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.model.Commodity;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.NetConUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class CommodityListTask extends BaseNetTask {

	public CommodityListTask(NetCallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		try {
			JSONObject params = new JSONObject();
			params.put("auth", arg0[0]);
			params.put("page", arg0[1]);
			params.put("channel", arg0[2]);
			// The page size is fixed, so page 2 asks for the second block of six entries.
			params.put("pagesize", 6);
			params.put("dosubmit", 1);
			params = ApiConfig.addSignature(params);
			String authData = ApiConfig.getSignature(params);
			String respText = NetConUtil.sendPostRequestByJson(ApiConfig.awardRecommendUrl+"?"+authData, params,getHeaders());
			JSONObject obj = new JSONObject(respText);

			if (obj.getString("result").equals("1")) {
				status = successCode;
				ArrayList<Commodity> list = ResponseParser.parseCommodityList(obj
						.getJSONArray("data"));
				// The first two constructor values are always 1 and null; only the list varies.
				result = new CommodityResult(1, null, list);
			} else {
				status = failCode;
				// On refusal the result is a plain message string, so the callback has to check
				// the status before casting to CommodityResult.
				result = obj.getJSONObject("data").getString("message");
			}

		} catch (Exception e) {
			reportError(e);
			status = failCode;
			result = errorMessage;
			LogUtils.e(taskName+e.getMessage());
		}
		return result;
	}

}
