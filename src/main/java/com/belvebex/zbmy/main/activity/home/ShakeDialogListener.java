package com.belvebex.zbmy.main.activity.home;

import android.content.DialogInterface;

/**
 * Either button of a shake dialog closes it and lets the next shake count.
 */
class ShakeDialogListener implements DialogInterface.OnClickListener {
	ShakeDialogListener(ShakeFragment fragment) {
		this.fragment = fragment;
	}

	final ShakeFragment fragment;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		fragment.handler.post(new ShakeRefreshRunnable(fragment));
	}
}
