/*
 * Opens the tapped recommendation. The row position indexes recommendList directly, which works
 * because showList builds its rows in that list's order; AppNavigator also gets the activity's
 * label and page name.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.util.json.AppNavigator;

/**
 * Opens the recommended item tapped.
 */
class RecommendItemClickListener implements AdapterView.OnItemClickListener {
	final RecommendActivity activity;

	RecommendItemClickListener(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppNavigator.onContentClick(activity, activity.recommendList.get(position), activity.mLabel, activity.pageName);
	}
}
