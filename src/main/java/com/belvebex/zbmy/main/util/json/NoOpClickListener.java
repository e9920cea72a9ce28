/*
 * Dialog button listener whose onClick is empty, so pressing the button runs no code of its own.
 */
package com.belvebex.zbmy.main.util.json;

import android.content.DialogInterface;

/**
 * 点击无效
 */
final class NoOpClickListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
