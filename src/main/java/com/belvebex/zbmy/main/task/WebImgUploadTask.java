/*
 * Uploads an image with HttpUploader.uploadImage, passing the file path and three further String
 * params. On "result" "1", fastjson maps the data string into an UploadWebImgBean.
 */
package com.belvebex.zbmy.main.task;

import com.alibaba.fastjson.JSON;
import com.belvebex.zbmy.main.model.UploadWebImgBean;
import com.belvebex.zbmy.main.util.HttpUploader;
import com.ocean.net.NetCallBack;

import org.json.JSONObject;

public class WebImgUploadTask extends BaseNetTask {

	public WebImgUploadTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			String path = (String) params[0];
			String json = HttpUploader.uploadImage(path, (String) params[1],
					(String) params[2], (String) params[3]);
			JSONObject jo = new JSONObject(json);
			if (jo.getString("result").equals("1")) {
				status = successCode;
				// jo.getString("data") returns the data object as JSON text, which fastjson then
				// binds to the bean.
				result = JSON.parseObject(jo.getString("data"),
						UploadWebImgBean.class);
			} else {
				status = failCode;
				// On failure the message is read from the top level, not from inside data.
				result = jo.getString("message");
			}
		} catch (Exception e) {
			reportError(e);
			status = failCode;
			result = errorMessage;
		}
		return result;
	}
}
