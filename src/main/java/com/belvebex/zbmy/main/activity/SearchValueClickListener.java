/*
 * Handles the search page header and the clear button. Back finishes the activity, the right
 * button searches the typed text, and clear empties the stored history.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.prefs.SearchHistoryStore;

class SearchValueClickListener implements View.OnClickListener {

	final SearchValueActivity activity;

	SearchValueClickListener(SearchValueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.headLeft:
				activity.finish();
				break;
			case R.id.headRight:
				activity.keyword = activity.searchInput.getText().toString();
				// A typed search always uses searchTypes[0], while item taps pick index 1 or 2.
				activity.searchType = activity.searchTypes[0];
				activity.doSearch();
				break;
			case R.id.clear_btn:
				SearchHistoryStore.clear();
				// History is read back from SearchHistoryStore after clearing, so the activity's
				// copy matches the store.
				activity.history = SearchHistoryStore.getList();
				activity.suggestionList.setVisibility(View.GONE);
				activity.reloadHistory();
				break;
			default:
				break;
		}
	}
}
