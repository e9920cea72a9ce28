/*
 * Dialog button listener that does nothing, so the dialog simply closes.
 */
package com.belvebex.zbmy.main.util.share;

import android.content.DialogInterface;

final class NoOpCancelListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		return;
	}
}
