/*
 * Shows the category tabs for a column once the fetch reports success. The data is read back from
 * a file rather than from the callback's arguments.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.Toast;

import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.task.CategoryListTask4;
import com.ocean.net.NetCallBack;
import com.ocean.util.FileTool;
import com.ocean.util.ObjTool;

import java.util.List;

class TouTiaoCategoryCallback implements NetCallBack {

	final TouTiaoActivity activity;

	TouTiaoCategoryCallback(TouTiaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Object... objects) {
		// A toast duration of 0 is the short length, and objects[0] must be a String.
		Toast.makeText(activity, (String) objects[0], 0).show();
	}

	@Override
	public void onSuccess(Object... objects) {
		// The file path is the main column directory followed by the category's type value.
		String columnPath = AppConstants.mainColumnDir + activity.category.getType_value();
		String content = FileTool.readFile(columnPath);
		List<CategoryStruct> categories = new CategoryListTask4().parseCategories(content);
		// Views change only when parsing yields categories; otherwise loadingView keeps showing.
		if (ObjTool.isNotNull(categories)) {
			TouTiaoActivity.showCategories(activity, categories);
			activity.categoryView.setVisibility(View.VISIBLE);
			activity.loadingView.setVisibility(View.GONE);
		}
	}
}
