/*
 * Opens the detail screen for a tapped commodity, passing its fa_id under the commodityId key,
 * then logs a goods_view action carrying that item serialized to JSON.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cdtv.protollib.util.JSONHelper;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.main.model.Commodity;
import com.ocean.util.TranTool;

class CommodityItemClickListener implements AdapterView.OnItemClickListener {

	private NXCZGActivity activity;

	CommodityItemClickListener(NXCZGActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// position indexes activity.commodities directly, so the adapter must show that same list
		// in the same order.
		bundle.putString("commodityId", activity.commodities.get(position).fa_id);
		TranTool.toAct(activity.context, NXLPXQActivity.class, bundle);
		if (activity.tabType == 0) {
		}
		MATool.getInstance().sendActionLog(activity.context, activity.pageName, "goods_view", JSONHelper.toJSON(activity.commodities.get(position)).toString());
	}

}
