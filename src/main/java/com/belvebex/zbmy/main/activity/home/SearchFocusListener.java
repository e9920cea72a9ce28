/*
 * Empties the search input each time it gains focus; losing focus leaves the text as it is.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {

	SearchFocusListener(SearchValueFragment fragment) {
		this.fragment = fragment;
	}

	final SearchValueFragment fragment;

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			fragment.searchInput.setText("");
		}

	}

}
