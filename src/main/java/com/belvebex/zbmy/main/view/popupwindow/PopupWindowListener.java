package com.belvebex.zbmy.main.view.popupwindow;

/**
 * What a popup's buttons report, each with the last touch-down position.
 */
public interface PopupWindowListener {
	void leftButListener(float x, float y, Object data);

	void rightButListener(float x, float y);

	void forkListener(float x, float y);
}
