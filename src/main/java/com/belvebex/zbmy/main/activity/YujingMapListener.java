/*
 * Opens DizhenMapAct with the list screen's current adapter items as the "list" extra.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class YujingMapListener implements View.OnClickListener{


	final  DizhenYujingListAct    owner;

	YujingMapListener(  DizhenYujingListAct act){
		owner = act;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner,DizhenMapAct.class);
		// This cast throws ClassCastException unless the adapter's list object is Serializable.
		intent.putExtra("list",(Serializable) owner.listAdapter.getItems() );
		owner.startActivity(intent);
	}
}
