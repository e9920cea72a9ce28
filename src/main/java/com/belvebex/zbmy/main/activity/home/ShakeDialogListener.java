package com.belvebex.zbmy.main.activity.home;

import android.content.DialogInterface;

import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;

/**
 * Either button of a shake dialog, or of the prize box (which closes itself), closes it and lets
 * the next shake count.
 */
class ShakeDialogListener implements DialogInterface.OnClickListener, PopupWindowListener {
	ShakeDialogListener(ShakeFragment fragment) {
		this.fragment = fragment;
	}

	final ShakeFragment fragment;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		fragment.handler.post(new ShakeRefreshRunnable(fragment));
	}

	@Override
	public void leftButListener(float x, float y, Object data) {
		fragment.handler.post(new ShakeRefreshRunnable(fragment));
	}

	@Override
	public void rightButListener(float x, float y) {
		fragment.handler.post(new ShakeRefreshRunnable(fragment));
	}

	@Override
	public void forkListener(float x, float y) {
		fragment.handler.post(new ShakeRefreshRunnable(fragment));
	}
}
