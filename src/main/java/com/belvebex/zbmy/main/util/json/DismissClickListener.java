/*
 * Dialog button listener with an empty onClick, so the click runs no code of its own.
 */
package com.belvebex.zbmy.main.util.json;

import android.content.DialogInterface;

/**
 * 忽略
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
