/*
 * Re-runs the search when the user picks a different sort radio button. Each of the three buttons
 * maps to one entry of AppConstants.sortKeys, which is stored in sortType before doSearch runs
 * with the current keyword.
 */
package com.belvebex.zbmy.main.activity;

import android.widget.RadioGroup;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.api.AppConstants;

class SortChangeListener implements RadioGroup.OnCheckedChangeListener {

	final SearchResultActivity activity;

	SortChangeListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		// The comparison is case-insensitive, so re-checking the current order, or one differing
		// only in letter case, starts no new search.
		case R.id.rd_zx:
			// 综合排序
			if (!activity.sortType
					.equalsIgnoreCase(AppConstants.sortKeys[0])) {
				activity.sortType = AppConstants.sortKeys[0];
				activity.doSearch(activity.keyword);
			}
			break;
		case R.id.rd_rq:
			// 热度排序
			if (!activity.sortType
					.equalsIgnoreCase(AppConstants.sortKeys[1])) {
				activity.sortType = AppConstants.sortKeys[1];
				activity.doSearch(activity.keyword);
			}
			break;
		case R.id.rd_hp:
			// 好评排序
			if (!activity.sortType
					.equalsIgnoreCase(AppConstants.sortKeys[2])) {
				activity.sortType = AppConstants.sortKeys[2];
				activity.doSearch(activity.keyword);
			}
			break;
		}
	}

}
