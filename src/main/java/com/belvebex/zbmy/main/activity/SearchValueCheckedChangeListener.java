/*
 * Switches the suggestion list between the hot list in AppConstants.recentList and the activity's
 * history. The choice is recorded in showHistory.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.util.ObjTool;

class SearchValueCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

	final SearchValueActivity activity;

	SearchValueCheckedChangeListener(SearchValueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int i) {
		switch (i) {
			case R.id.rd_hot:
				activity.showHistory = false;
				// Hot mode hides suggestionList whatever recentList holds, then still passes the
				// hot list to updateSuggestions.
				activity.suggestionList.setVisibility(View.GONE);
				SearchValueActivity.updateSuggestions(activity, AppConstants.recentList);
				break;
			case R.id.rd_his:
				activity.showHistory = true;
				// The history list is made visible only when ObjTool.isNotNull accepts history.
				if (ObjTool.isNotNull(activity.history)) {
					activity.suggestionList.setVisibility(View.VISIBLE);
				} else {
					activity.suggestionList.setVisibility(View.GONE);
				}
				SearchValueActivity.updateSuggestions(activity, activity.history);
				break;
		}
	}
}
