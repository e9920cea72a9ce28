/*
 * Opens a tapped bookmark through AppNavigator.onContentClick. It passes the bookmark at the
 * tapped position, the UserBookMarkActivity string resource and an empty string.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.json.AppNavigator;

class UserBookMarkItemClickListener implements AdapterView.OnItemClickListener {

	final UserBookMarkActivity owner;

	UserBookMarkItemClickListener(UserBookMarkActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		 AppNavigator.onContentClick(owner.context, owner.bookMarks.get(position), owner.getResources().getString(R.string.UserBookMarkActivity), "");
	}
}
