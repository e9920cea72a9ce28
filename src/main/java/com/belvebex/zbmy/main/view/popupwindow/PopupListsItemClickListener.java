/*
 * Closes the list popup first, then passes the clicked row's position to the popup's listener,
 * which is called without a null check.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;
import android.widget.AdapterView;

class PopupListsItemClickListener implements AdapterView.OnItemClickListener {
	final PopupWindowLists popup;

	PopupListsItemClickListener(PopupWindowLists popup) {
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		popup.dismiss();
		popup.listener.selectItem(position);
	}
}
