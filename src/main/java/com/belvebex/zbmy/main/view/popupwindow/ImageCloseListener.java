/*
 * Closes its image popup on a tap, then, only if the popup has a listener, reports the tapped
 * view's own x and y to it.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

class ImageCloseListener implements View.OnClickListener {
	final PopupWindowImage popup;

	ImageCloseListener(PopupWindowImage popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		if (popup.listener != null) {
			popup.listener.forkListener(v.getX(), v.getY());
		}
	}
}
