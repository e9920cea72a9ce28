/*
 * Clears the sleep timer when the left button of its notice is pressed: it unmarks every choice in
 * the shared CustomApplication.timeList, then passes index -1 to the timer listener.
 */
package com.belvebex.zbmy.main.activity.radio;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowSelectTime;

/** The sleep timer's notice: its button cancels the timer, as the timer popup's switch does. */
class TimingCancelListener implements PopupWindowListener {
	final PopupWindowSelectTime.PopupListLintener timer;

	TimingCancelListener(PopupWindowSelectTime.PopupListLintener timer) {
		this.timer = timer;
	}

	@Override
	public void leftButListener(float x, float y, Object data) {
		// The choices are unmarked first so the list holds no selection by the time selectItem(-1)
		// runs.
		for (int i = 0; i < CustomApplication.timeList.size(); i++) {
			CustomApplication.timeList.get(i).setSelect(false);
		}
		timer.selectItem(-1);
	}

	@Override
	public void rightButListener(float x, float y) {
	}

	@Override
	public void forkListener(float x, float y) {
	}
}
