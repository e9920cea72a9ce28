/*
 * Dialog button listener tied to TxtImgActivity; onClick ignores the dialog and button and does
 * nothing.
 */
package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

class TxtImgDialogClickListener implements DialogInterface.OnClickListener {

	final TxtImgActivity activity;

	TxtImgDialogClickListener(TxtImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {

	}
}
