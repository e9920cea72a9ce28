/*
 * Confirm handler for the bookmark delete dialog. It records the long-pressed position on the
 * activity, then calls deleteBookMark, whose reply removes that row.
 */
package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

class UserBookMarkDeleteListener implements DialogInterface.OnClickListener {

	final UserBookMarkItemLongClickListener owner;
	final int position;

	UserBookMarkDeleteListener(UserBookMarkItemLongClickListener obj,
			int position) {
		this.owner = obj;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.owner.deletePosition = position;
		owner.owner.deleteBookMark();
	}
}
