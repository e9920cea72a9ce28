/*
 * Opens the tapped column item from ZhuanLanActivity's list. An item whose first itv_other value
 * is "1" opens UHActivity, with its catid and catname in a bundle under "catId" and "title". Every
 * other item, including one with no itv_other, goes through AppNavigator.openCategory with the
 * activity's pageName.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ItvOther;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

import java.util.List;

/**
 * listview点击事件
 */
class ZhuanLanItemClickListener implements AdapterView.OnItemClickListener {
    final ZhuanLanActivity activity;
    final List listEntities;

    ZhuanLanItemClickListener(ZhuanLanActivity activity, List listEntities) {
        this.activity = activity;
        this.listEntities = listEntities;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the first ItvOther entry is checked, and position indexes listEntities directly, so
        // the list must be in the same order as the adapter's rows.
        if (ObjTool.isNotNull(((CategoryStruct) listEntities.get(position)).getItv_other())
                && "1".equals(((CategoryStruct) listEntities.get(position)).getItv_other().get(0).getValue())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("catId", ((CategoryStruct) listEntities.get(position)).getCatid());
            bundle.putSerializable("title", ((CategoryStruct) listEntities.get(position)).getCatname());
            TranTool.toAct(activity.context, UHActivity.class, bundle);
        } else {
            AppNavigator.openCategory(activity.context, (CategoryStruct) listEntities.get(position), activity.pageName, "");
        }
    }
}
