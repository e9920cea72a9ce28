/*
 * Fills the UH fragment when its category list arrives. The column bar gets the categories, each
 * category gets one list page in the pager, and the pager is refreshed. On error it hides the
 * loading indicator and toasts the first error value.
 */
package com.belvebex.zbmy.main.activity.home;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.util.ColumnLayoutTool;
import com.belvebex.zbmy.main.view.XConPCLHListView;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.List;

class ColumnDataCallBack implements NetCallBack{

	ColumnDataCallBack(UHFragment fragment){this.fragment=fragment;}
	
	final UHFragment fragment;

	@Override
	public void onSuccess(Object... params) {
		fragment.hideLoading();
		// Set even when params is empty.
		fragment.loaded = true;
		if (ObjTool.isNotNull(params)) {
			fragment.categories = (List<CategoryStruct>) params[0];
			// The column bar's height is the dp30 dimension, handed on in dip as initColumn takes it.
			fragment.columnView.initColumn(fragment.categories, ColumnLayoutTool.px2dip(fragment.context, fragment.context.getResources().getDimensionPixelOffset(
					  R.dimen.dp30)), fragment.new ColumnSelectListener());
			// 添加滑动页面
			for (int i = 0; i < fragment.categories.size(); i++) {
				XConPCLHListView listView = new XConPCLHListView(fragment.context);
				// Only the first page gets its category right away; the others get theirs when the
				// fragment's page or column listener selects them.
				if (i == 0) {
					listView.initCatID(fragment.categories.get(i).getCatid(), fragment.prefixTitle(fragment.categories.get(i).getCatname()), "列表查看");
				}
				// Pages are added one per category, in category order, so page index i matches
				// categories index i, which both listeners rely on.
				fragment.pageViews.add(listView);
			}
			// refreshPages creates the adapter on its first call and afterwards asks the existing
			// one to refresh.
			fragment.refreshPages();
		}
	}

	@Override
	public void onError(Object... params) {
		fragment.hideLoading();
		AppTool.tsMsg(fragment.context,  "" + params[0]);
	}

}
