/*
 * Handles the upload result for the in-app browser. The returned thumb and big image URLs are
 * passed to the page's forum_add_img JavaScript function. Errors toast the first argument.
 */
package com.belvebex.zbmy.main.activity;

import android.util.Log;

import com.belvebex.zbmy.main.model.UploadWebImgBean;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class WebUploadCallback implements NetCallBack {
	final WebInnerOpenActivity activity;
	
	WebUploadCallback(WebInnerOpenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... obj) {
		activity.dismissProgressDialog();
		// The success toast comes before the bean is checked, so a null bean shows both the
		// success and the failure toast.
		AppTool.tsMsg(activity.mContext, "上传成功");
		UploadWebImgBean webImgBean= (UploadWebImgBean) obj[0];
		if (webImgBean!=null){
				String imgJs="javascript:forum_add_img(\"" + webImgBean.getThumb() + "\",\"" + webImgBean.getBig() + "\")";
			activity.webView.loadUrl(imgJs);
		}else{
			AppTool.tsMsg(activity.mContext, "上传不成功");
		}
		Log.e("bean","bean=="+webImgBean);
	}

	@Override
	public void onError(Object... obj) {
		activity.dismissProgressDialog();
		AppTool.tsMsg(activity.mContext, obj[0]+"");
		
	}

}
