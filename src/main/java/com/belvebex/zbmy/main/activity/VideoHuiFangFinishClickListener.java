/*
 * Closes VideoHuiFangActivity by calling finish on any click of the view it is attached to.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

/** 
* 类说明 关闭页面 
*/
class VideoHuiFangFinishClickListener implements View.OnClickListener {
	final VideoHuiFangActivity activity;

	VideoHuiFangFinishClickListener(VideoHuiFangActivity videohuifangactivity) {
		super();
		activity = videohuifangactivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
