/*
 * Finishes the owning DizhenYujingListAct when clicked, closing the list screen.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class YujingBackListener implements View.OnClickListener{

	final  DizhenYujingListAct    owner;
	YujingBackListener(     DizhenYujingListAct    act){
		owner = act;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
