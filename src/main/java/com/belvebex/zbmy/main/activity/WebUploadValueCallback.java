/*
 * ValueCallback that casts the received value to a Uri and shows it in a short toast. A value that
 * is not a Uri throws ClassCastException.
 */
package com.belvebex.zbmy.main.activity;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.widget.Toast;

class WebUploadValueCallback implements ValueCallback {
	final WebInnerOpenActivity activity;
	
	WebUploadValueCallback(WebInnerOpenActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceiveValue(Object value) {

		showUri((Uri)value);
	}

	public void showUri(Uri uri){
		Toast.makeText(activity.mContext, "uri==" + uri, Toast.LENGTH_SHORT).show();
	}
}
