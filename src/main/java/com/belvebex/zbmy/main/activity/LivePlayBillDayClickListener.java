package com.belvebex.zbmy.main.activity;

import android.view.View;

/**
 * A day's tab of the bill list: shows that day's programmes.
 */
class LivePlayBillDayClickListener implements View.OnClickListener {
	final LivePlayBillListActivity activity;
	final int index;

	LivePlayBillDayClickListener(LivePlayBillListActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		activity.showDay(index);
	}
}
