/*
 * Handles the replay screen's exit dialog. OK restarts the content detail and replay URL loads and
 * keeps the screen open. Cancel closes the dialog and finishes the activity.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.task.ContentDetailTask2;
import com.belvebex.zbmy.main.task.ReplayUrlTask;
import com.belvebex.zbmy.main.view.dialog.ExitDialog;

import java.net.URLDecoder;

class HuiFangExitDialogListener implements ExitDialog.MyEOnclickListener {
	final VideoHuiFangActivity activity;

	HuiFangExitDialogListener(VideoHuiFangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_ok:
			new ContentDetailTask2(activity.contentCallback).execute(activity.catId, activity.conId);
			// The single-argument URLDecoder.decode uses the platform default charset to decode
			// replayUrl.
			new ReplayUrlTask(activity.replayCallback).execute(URLDecoder.decode(activity.replayUrl), 0);
			// Both tasks only start here. Their results come back later through contentCallback
			// and replayCallback.
			activity.exitDialog.dismiss();
			break;
		case R.id.button_cancle:
			activity.exitDialog.dismiss();
			activity.finish();
			break;
		}

	}
}
