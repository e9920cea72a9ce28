package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.model.ContentStruct;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
	final SearchResultActivity activity;

	SearchResultItemClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	/** The list's pull-to-refresh header comes before the items, so the item is read from the list. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof ContentStruct) {
			activity.openItem((ContentStruct) item);
		}
	}
}
