/*
 * Switches the search list between the shared recent list and the fragment's stored history when
 * the hot or history radio is checked.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.View;
import android.widget.RadioGroup;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.util.ObjTool;

class SearchRadioListener implements RadioGroup.OnCheckedChangeListener {

	SearchRadioListener(SearchValueFragment fragment) {
		this.fragment = fragment;
	}

	final SearchValueFragment fragment;

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rd_hot:
			// The history panel, which holds the clear button, is hidden while the hot list shows.
			fragment.historyView.setVisibility(View.GONE);
			fragment.showSearchList(AppConstants.recentList);
			break;
		case R.id.rd_his:
			// The panel shows only when historyList passes ObjTool.isNotNull, but the list view is
			// filled with historyList in both cases.
			if (ObjTool.isNotNull(fragment.historyList)) {
				fragment.historyView.setVisibility(View.VISIBLE);
			} else {
				fragment.historyView.setVisibility(View.GONE);
			}

			fragment.showSearchList(fragment.historyList);
			break;
		}

	}

}
