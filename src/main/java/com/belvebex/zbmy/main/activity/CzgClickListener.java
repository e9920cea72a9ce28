/*
 * Routes clicks on the mall screen: the two tab views select tab 0 and tab 1, and the banner opens
 * NXLPXQActivity with the first banner entry's fa_id as commodityId.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.ocean.util.TranTool;

/** The mall's tabs, and its banner, which opens the first banner gift. */
class CzgClickListener implements View.OnClickListener {
	private NXCZGActivity activity;

	CzgClickListener(NXCZGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.czg_tab_one:
				activity.selectTab(0);
				break;
			case R.id.czg_tab_two:
				activity.selectTab(1);
				break;
			case R.id.czg_banner:
				Bundle bundle = new Bundle();
				// Only the first entry is used, so bannerList must hold at least one entry before
				// the banner can be clicked.
				bundle.putString("commodityId", activity.bannerList.get(0).fa_id);
				TranTool.toAct(activity.context, NXLPXQActivity.class, bundle);
				break;
			default:
				break;
		}
	}
}
