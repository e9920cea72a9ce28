/*
 * Starts a search from a tapped suggestion: the input is filled with the tapped text, and the
 * search type comes from the checked mode.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.beichuan.R;

import java.util.List;

class SearchValueItemClickListener implements AdapterView.OnItemClickListener {

	final SearchValueActivity activity;
	/**
	 * Position i indexes this list directly, so it must hold the adapter's items in the same
	 * order.
	 */
	final List items;

	SearchValueItemClickListener(SearchValueActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		activity.keyword = (String) items.get(i);
		activity.searchInput.setText(activity.keyword);
		if (activity.modeGroup.getCheckedRadioButtonId() == R.id.rd_his) {
			// History taps use searchTypes[2], and hot-list taps use searchTypes[1].
			activity.searchType = activity.searchTypes[2];
		} else {
			activity.searchType = activity.searchTypes[1];
		}
		activity.doSearch();
	}
}
