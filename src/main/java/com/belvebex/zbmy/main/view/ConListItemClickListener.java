package com.belvebex.zbmy.main.view;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.model.ContentStruct;

class ConListItemClickListener implements AdapterView.OnItemClickListener {
	final BaseConListView listView;

	ConListItemClickListener(BaseConListView listView) {
		this.listView = listView;
	}

	/** The list's pull-to-refresh header comes before the items, so the item is read from the list. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof ContentStruct) {
			listView.openItem((ContentStruct) item);
		}
	}
}
