/*
 * Runs a search for a tapped list item. The item becomes both the keyword and the input text, and
 * the checked radio decides the search type.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.beichuan.R;

import java.util.List;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {

	HistoryItemClickListener(SearchValueFragment fragment, List items) {
		this.fragment = fragment;
		this.items = items;
	}

	final SearchValueFragment fragment;
	final List items;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.keyword = (String) items.get(position);
		fragment.searchInput.setText(fragment.keyword);
		// With the history radio checked the type is searchTypeValues[2], otherwise [1]; typed
		// searches from SearchClickListener use [0].
		if (fragment.searchTypeGroup.getCheckedRadioButtonId() == R.id.rd_his) {
			fragment.searchType = fragment.searchTypeValues[2];
		} else {
			fragment.searchType = fragment.searchTypeValues[1];
		}
		fragment.search();
	}

}
