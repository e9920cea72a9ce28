/*
 * Receives the recent-search content and splits it on '#'. Each piece is appended to the shared
 * AppConstants.recentList, which is then shown on the search fragment. For example, "a#b" adds "a"
 * and "b".
 */
package com.belvebex.zbmy.main.activity.home;

import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class SearchCallBack implements NetCallBack {

	SearchCallBack(SearchValueFragment fragment) {
		this.fragment = fragment;
	}

	final SearchValueFragment fragment;

	@Override
	public void onSuccess(Object... params) {
		fragment.hideLoading();
		if (ObjTool.isNotNull(params)) {
			ContentStruct struct = (ContentStruct) params[0];
			String content = struct.content;
			if (ObjTool.isNotNull(content)) {
				String[] items = content.split("#");
				for (String string : items) {
					// Entries are appended to the shared list, so pieces from earlier responses
					// stay in it.
					AppConstants.recentList.add(string);
				}
			}
			// Shown even when content is empty, with whatever the list already holds.
			fragment.showSearchList(AppConstants.recentList);
		}
	}

	@Override
	public void onError(Object... params) {
		fragment.hideLoading();
		AppTool.tsMsg(fragment.context, "" + params[0]);
	}
}
