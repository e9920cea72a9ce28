/*
 * Handles the live screen's exit dialog. OK resumes playback only while playTime is below the live
 * struct's timeout, always reloads the content detail, and closes the dialog. Cancel closes the
 * dialog and finishes the activity.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.task.ContentDetailTask2;
import com.belvebex.zbmy.main.view.dialog.ExitDialog;
import com.ocean.util.ObjTool;

class ZBExitDialogListener implements ExitDialog.MyEOnclickListener {
	final VideoZBActivity activity;

	ZBExitDialogListener(VideoZBActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_ok:
			if (ObjTool.isNotNull(activity.liveStruct)) {
				// For example, a playTime of 30 with a timeout of 60 resumes, while 60 with 60
				// does not.
				if (activity.playTime < activity.liveStruct.timeout) {
					activity.playVideo(activity.videoUrl);
				}
			}
			new ContentDetailTask2(activity.contentCallback).execute(activity.catID,
					activity.conID);
			activity.exitDialog.dismiss();
			break;
		case R.id.button_cancle:
			activity.exitDialog.dismiss();
			activity.finish();
			break;
		}

	}
}
