/*
 * Shows the columns beneath a menu entry. onCreate reads the LeftMenu extra, titles the page with
 * its name and starts CategoryListTask4 on its type_value. showCategories then lays the list it is
 * given into categoryView through AppNavigator.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.task.CategoryListTask4;
import com.belvebex.zbmy.main.util.json.AppNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 头条: the columns under the menu entry's type_value (the entry comes as the extra "menu"), each
 * opening its list; the loading view stays until they come.
 */
public class TouTiaoActivity extends BaseActivity {
	LeftMenu category;
	LinearLayout categoryView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_toutiao);
		// The "menu" extra is required: without it, the getName call below throws a
		// NullPointerException.
		category = (LeftMenu) getIntent().getSerializableExtra("menu");
		pageName = "头条";
		mLabel = category.getName();
		initViews();
		initListeners();
		// The second argument lists the fields to fetch for each column, here including image.
		new CategoryListTask4(new TouTiaoCategoryCallback(this)).execute(category.getType_value(), "catid,catname,child,full_path,image");
	}

	@Override
	public void initViews() {
		super.initViews();
		categoryView = (LinearLayout) findViewById(R.id.toutiao_categories);
		header.headTitleTv.setText(category.getName());
	}

	@Override
	public void initListeners() {
		header.headLeftTv.setOnClickListener(new TouTiaoBackClickListener(this));
	}

	static void showCategories(TouTiaoActivity activity, List<CategoryStruct> categories) {
		// The columns are copied into a fresh ArrayList, so any List implementation is accepted
		// and the caller's list is not the one handed on.
		AppNavigator.showCategoryViews(activity, activity.categoryView, new ArrayList<CategoryStruct>(categories));
	}
}
