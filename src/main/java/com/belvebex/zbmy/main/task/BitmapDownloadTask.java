/*
 * Downloads one image through BitmapUtil using params[0] turned into a String, returning the
 * bitmap or errorMessage.
 */
package com.belvebex.zbmy.main.task;

import com.ocean.net.NetCallBack;
import com.ocean.util.BitmapUtil;
import com.ocean.util.LogUtils;

public class BitmapDownloadTask extends BaseNetTask {

	public BitmapDownloadTask(NetCallBack callback) {
		this.callback = callback;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			// successCode is set first; an exception from the download replaces it with failCode.
			status = successCode;
			result = BitmapUtil.downLoadBmp("" + params[0]);
		} catch (Exception e) {
			status = failCode;
			result = errorMessage;
			LogUtils.e(taskName + e.getMessage());
		}

		return result;
	}

}
