/*
 * Opens a tapped favorite through AppNavigator.onContentClick. It passes the favorite at that
 * position, the UserFavActivity string resource and an empty string.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.json.AppNavigator;

class UserFavItemClickListener implements AdapterView.OnItemClickListener {

	final UserFavActivity owner;

	UserFavItemClickListener(UserFavActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		 AppNavigator.onContentClick(owner.context, owner.favorites.get(position), owner.getResources().getString(R.string.UserFavActivity), "");
	}
}
