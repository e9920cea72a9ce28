/*
 * Confirm handler for the favorite delete dialog. It stores the long-pressed position on the
 * activity, then calls deleteFavorite, whose reply removes that row.
 */
package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

class UserFavDeleteListener implements DialogInterface.OnClickListener {

	final UserFavItemLongClickListener owner;
	final int position;

	UserFavDeleteListener(UserFavItemLongClickListener obj,
			int position) {
		this.owner = obj;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.owner.deletePosition = position;
		owner.owner.deleteFavorite();
	}
}
