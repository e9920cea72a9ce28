package com.belvebex.zbmy.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.model.ContentStruct;

/**
 * A row of the warning list opens its detail, with the row's item under "bean".
 */
class YujingItemClickListener implements AdapterView.OnItemClickListener {
	final DizhenYujingListAct owner;

	YujingItemClickListener(DizhenYujingListAct act) {
		owner = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof ContentStruct) {
			Intent intent = new Intent(owner, DizhenDetailAct.class);
			intent.putExtra("bean", (ContentStruct) item);
			owner.startActivity(intent);
		}
	}
}
