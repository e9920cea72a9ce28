/*
 * Runs a search when the keyboard's search action fires, using the input text and the first search
 * type.
 */
package com.belvebex.zbmy.main.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchValueEditorActionListener implements TextView.OnEditorActionListener {

	final SearchValueActivity activity;

	SearchValueEditorActionListener(SearchValueActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		if (i == EditorInfo.IME_ACTION_SEARCH) {
			activity.keyword = activity.searchInput.getText().toString();
			activity.searchType = activity.searchTypes[0];
			activity.doSearch();
		}
		// Returning false leaves the action unconsumed, so the view's default handling still runs.
		return false;
	}
}
