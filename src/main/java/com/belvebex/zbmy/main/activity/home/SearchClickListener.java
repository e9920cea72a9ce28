/*
 * Handles header and clear-button clicks on the search screen. Left goes back, right searches the
 * typed text with type searchTypeValues[0], and the clear button wipes the stored history.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.prefs.SearchHistoryStore;

class SearchClickListener implements View.OnClickListener {

	SearchClickListener(SearchValueFragment fragment) {
		this.fragment = fragment;
	}

	final SearchValueFragment fragment;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.headLeft:
			fragment.goBack();
			break;
		case R.id.headRight:
			fragment.keyword = fragment.searchInput.getText().toString();
			fragment.searchType = fragment.searchTypeValues[0];
			fragment.search();
			break;
		case R.id.clear_btn:
			SearchHistoryStore.clear();
			// Read again after clearing so historyList matches the store; then the history panel
			// is hidden and the list redrawn.
			fragment.historyList = SearchHistoryStore.getList();
			fragment.historyView.setVisibility(View.GONE);
			fragment.refreshHistory();
			break;
		}
	}

}
