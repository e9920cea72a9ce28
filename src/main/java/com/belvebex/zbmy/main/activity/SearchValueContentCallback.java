/*
 * Takes the server content holding hot keywords, appends them to the shared
 * AppConstants.recentList and then shows that list as suggestions.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class SearchValueContentCallback implements NetCallBack {

	final SearchValueActivity activity;

	SearchValueContentCallback(SearchValueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object... objects) {
		activity.dismissLoading();
		if (ObjTool.isNotNull(objects)) {
			String result = ((ContentStruct) objects[0]).content;
			String[] all = null;
			if (ObjTool.isNotNull(result)) {
				// Keywords are separated by '#', so "a#b#c" adds three entries. add only appends,
				// so each successful reply adds its entries again, even repeated ones.
				all = result.split("#");
				for (String one : all) {
					AppConstants.recentList.add(one);
				}
			}
			SearchValueActivity.updateSuggestions(activity, AppConstants.recentList);
		}
	}

	@Override
	public void onError(Object... objects) {
		activity.dismissLoading();
		AppTool.tsMsg(activity.context, objects[0] + "");
	}
}
