/*
 * Handles the two buttons of VideoGBActivity's exit dialog: OK reloads the page with initData,
 * initView and loadContent in that order, and cancel finishes the activity.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.view.dialog.ExitDialog;

class VideoGBExitDialogListener implements ExitDialog.MyEOnclickListener {
	final VideoGBActivity activity;

	VideoGBExitDialogListener(VideoGBActivity videogbactivity) {
		super();
		activity = videogbactivity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.button_ok: 
			// Each branch dismisses the dialog before acting.
			activity.exitDialog.dismiss();
			activity.initData();
			activity.initView();
			activity.loadContent();
			break;

		case R.id.button_cancle: 
			activity.exitDialog.dismiss();
			activity.finish();
			break;
		}
	}
}
