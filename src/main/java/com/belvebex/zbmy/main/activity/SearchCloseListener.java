/*
 * Finishes SearchResultActivity when the headLeft view is clicked; clicks on any other view id are
 * ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class SearchCloseListener implements View.OnClickListener {

	final SearchResultActivity activity;

	SearchCloseListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.headLeft:
			activity.finish();
			break;
		}
	}

}
