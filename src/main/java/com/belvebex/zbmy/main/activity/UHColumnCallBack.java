/*
 * Builds the column strip and its pages once the category list arrives. The categories are stored,
 * and the column view is set up with a height from the dp30 dimension converted by px2dip and a
 * ColumnListener. One XConPCLHListView is created per category, and then initPages builds the
 * pages.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.util.ColumnLayoutTool;
import com.belvebex.zbmy.main.view.XConPCLHListView;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.List;

class UHColumnCallBack implements NetCallBack {

    final UHActivity owner;

    UHColumnCallBack(UHActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onSuccess(Object... result) {
        owner.dismissProgressDialog();
        // loaded is set before the null check, so an empty reply still counts as loaded.
        owner.loaded = true;
        if (!ObjTool.isNotNull(result))
            return;
        owner.categories = (List) result[0];
        owner.columnView.initColumn(owner.categories, ColumnLayoutTool.px2dip(owner.context, owner.context.getResources().getDimensionPixelOffset(R.dimen.dp30)), owner.new ColumnListener());
        for (int i = 0; i < owner.categories.size(); i++) {
            XConPCLHListView view = new XConPCLHListView(owner.context);//listView
            // Only the first list is bound to its category here. With three categories, lists 1
            // and 2 are added unbound.
            if (i == 0){
                view.initCatID(((CategoryStruct) owner.categories.get(i)).getCatid(), owner.buildLabel(((CategoryStruct) owner.categories.get(i)).getCatname()), "列表查看");
            }
            owner.listViews.add(view);
        }
        owner.initPages();
    }

    @Override
    public void onError(Object... errorResult) {
        owner.dismissProgressDialog();
        AppTool.tsMsg(owner.context, errorResult[0] + "");
    }
}
