/*
 * Negative-button handler for the bookmark delete dialog. It does nothing, so pressing it just
 * lets the dialog close.
 */
package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

class UserBookMarkCancelListener implements DialogInterface.OnClickListener {

	final UserBookMarkItemLongClickListener owner;

	UserBookMarkCancelListener(UserBookMarkItemLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
