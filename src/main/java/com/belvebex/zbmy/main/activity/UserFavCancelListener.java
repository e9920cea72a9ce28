/*
 * Negative-button handler for the favorite delete dialog. It does nothing, so the dialog just
 * closes.
 */
package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

class UserFavCancelListener implements DialogInterface.OnClickListener {

	final UserFavItemLongClickListener owner;

	UserFavCancelListener(UserFavItemLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
