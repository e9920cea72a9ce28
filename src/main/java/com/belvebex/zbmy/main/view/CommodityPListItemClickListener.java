/*
 * Opens the commodity detail activity for a tapped row, passing the row's fa_id under the key
 * "commodityId".
 */
package com.belvebex.zbmy.main.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.activity.NXLPXQActivity;
import com.ocean.util.TranTool;

class CommodityPListItemClickListener implements AdapterView.OnItemClickListener {
	final NXCommodityPListView listView;

	CommodityPListItemClickListener(NXCommodityPListView listView) {
		this.listView = listView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The pull-to-refresh header takes position 0.
		Bundle bundle = new Bundle();
		// Subtracting one turns the list position into an index in conList: a tap at position 1
		// reads conList.get(0).
		bundle.putString("commodityId", listView.conList.get(position - 1).fa_id);
		TranTool.toAct(listView.mContext, NXLPXQActivity.class, bundle);
	}
}
