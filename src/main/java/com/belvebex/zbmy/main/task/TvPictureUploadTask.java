/*
 * Uploads a TV picture with UploadFileUtil.httpUploadTvPicture, passing three String params and,
 * in params[3], a map of extra fields. The raw reply is logged. A "result" of "1" returns
 * data.message.
 */
package com.belvebex.zbmy.main.task;

import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;
import com.ocean.util.UploadFileUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class TvPictureUploadTask extends BaseNetTask {

	public TvPictureUploadTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			// Unchecked cast, so params[3] must be a HashMap<String, String> or a
			// ClassCastException leads to errorMessage.
			HashMap<String, String> extra = (HashMap<String, String>) params[3];
			String temp = UploadFileUtil.httpUploadTvPicture(
					(String) params[0], (String) params[1], (String) params[2],
					extra);

			JSONObject response = new JSONObject(temp);
			LogUtils.e(temp);
			if (response.getString("result").equals("1")) {
				status = successCode;
				result = response.getJSONObject("data").optString("message");
			} else {
				status = failCode;
				// opt may return null or a non-String value, which is passed as is to onError.
				result = response.getJSONObject("data").opt("message");
			}
		} catch (Exception e) {
			reportError(e);
			status = failCode;
			result = errorMessage;
		}
		return result;
	}
}
