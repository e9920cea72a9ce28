package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.ViewListPagerAdapter;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.task.CategoryListTask4;
import com.belvebex.zbmy.main.view.ColumnItemView;
import com.belvebex.zbmy.main.view.XConPCLHListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A column's sub-columns (extras catId, title) as a bar over a pager of their lists; the bar and
 * the pager follow each other, and a page loads its list when it is first shown.
 */
public class UHActivity extends BaseActivity {
	String catId;
	String title;
	boolean loaded = false;
	List categories = new ArrayList<CategoryStruct>();
	List<View> listViews = new ArrayList<View>();
	ColumnItemView columnView;
	ViewPager viewPager;
	ViewListPagerAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_jrcd_new);
		catId = getIntent().getStringExtra("catId");
		title = getIntent().getStringExtra("title");
		pageName = "栏目";
		mLabel = title;
		initViews();
		initListeners();
		showLoading();
		new CategoryListTask4(new UHColumnCallBack(this)).execute(catId, "catid,catname,child,full_path");
	}

	@Override
	public void initViews() {
		super.initViews();
		columnView = (ColumnItemView) findViewById(R.id.columnItemView);
		viewPager = (ViewPager) findViewById(R.id.vpViewPager);
		header.headTitleTv.setText(title);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		viewPager.setOnPageChangeListener(new PageChangeListener());
	}

	void initPages() {
		adapter = new ViewListPagerAdapter(listViews);
		viewPager.setAdapter(adapter);
	}

	String buildLabel(String catName) {
		return title + "_" + catName;
	}

	/** Shows the sub-column at pos in its page. */
	void bindPage(int pos) {
		CategoryStruct category = (CategoryStruct) categories.get(pos);
		((XConPCLHListView) adapter.getView(pos)).initCatID(category.getCatid(), buildLabel(category.getCatname()), "列表查看");
	}

	/** A page swiped to: its item in the bar, its list. */
	class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float offset, int offsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			columnView.slidingAround(position);
			bindPage(position);
		}
	}

	/** An item tapped in the bar: its page. */
	class ColumnListener implements ColumnItemView.OnItemSelectedListener {
		@Override
		public void onItemSelected(View view, CategoryStruct category, int pos) {
			viewPager.setCurrentItem(pos);
			bindPage(pos);
		}
	}
}
