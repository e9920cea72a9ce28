/*
 * Uploads a file through UploadFileUtil.httpUpload, passing the four String params through in the
 * same order, and on a "status" of "0" returns the new avatar URL. Otherwise it returns the server
 * message, or errorMessage if any step throws.
 */
package com.belvebex.zbmy.main.task;

import com.ocean.net.NetCallBack;
import com.ocean.util.UploadFileUtil;

import org.json.JSONObject;

public class AvatarUploadTask extends BaseNetTask {

	public AvatarUploadTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			String temp = UploadFileUtil.httpUpload((String) params[0],
					(String) params[1], (String) params[2], (String) params[3]);
			JSONObject response = new JSONObject(temp);
			if (response.getString("status").equals("0")) {
				status = successCode;
				// A ?t= timestamp makes each result distinct, e.g. a.jpg?t=1700000000000; if
				// avatar_url is absent, optString gives "" and the result is just "?t=...".
				result = response.optString("avatar_url") + "?t="
						+ System.currentTimeMillis();
			} else {
				status = failCode;
				result = response.getString("message");
			}
		} catch (Exception e) {
			reportError(e);
			status = failCode;
			result = errorMessage;
		}
		return result;
	}
}
