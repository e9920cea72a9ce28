/*
 * Routes a click on an item of CatDetActivity's action menu to AppNavigator.openActionMenu. It
 * passes the item along with the activity's column name and label, both read at click time. The
 * view and the position are not used.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.main.model.ActionMenuStruct;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.belvebex.zbmy.main.view.ActionMenu;

class CatDetActionMenuListener implements ActionMenu.OnActionItemSelectedListener {
	final CatDetActivity activity;

	CatDetActionMenuListener(CatDetActivity act) {
		this.activity = act;
	}

	/** Opens what the menu names (a column, a live channel, a video...). */
	@Override
	public void onActionItemClicked(View view, ActionMenuStruct item, int pos) {
		AppNavigator.openActionMenu(activity, item, activity.category.getCatname(), activity.mLabel);
	}
}
