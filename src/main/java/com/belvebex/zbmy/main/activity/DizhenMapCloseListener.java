/*
 * Closes the owning DizhenMapAct when the view this listener is attached to is clicked.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class DizhenMapCloseListener implements View.OnClickListener{
	final  DizhenMapAct    owner;

	DizhenMapCloseListener(  DizhenMapAct    act){
		owner = act;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
