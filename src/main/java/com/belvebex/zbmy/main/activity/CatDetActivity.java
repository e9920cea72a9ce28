/*
 * Shows one column: the intent gives the column id, an optional notice-column name (wAct) and a
 * label, the views are built, and NowCategoryTask then fetches the column, with its result going
 * to CatDetDataCallback, which holds this activity. showCategory fills the screen from category:
 * the title, the detail picture and action menus when the column has them, and finally the list.
 * The kind of list is fixed once in initViews from wAct, so wAct must be read before initViews
 * runs.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.task.NowCategoryTask;
import com.belvebex.zbmy.main.view.ActionMenu;
import com.belvebex.zbmy.main.view.BaseConListView;
import com.belvebex.zbmy.main.view.XConGgListView;
import com.belvebex.zbmy.main.view.XConPListView;
import com.ocean.util.ObjTool;

/**
 * A column's contents (extras catID, mLabel; wAct names a notice column, shown as notices): once the
 * column came, its picture (picture mode) and its action menus over its list.
 */
public class CatDetActivity extends BaseActivity {
	Context activityContext;
	String catID;
	String wAct;
	CategoryStruct category;
	ImageView detImage;
	ActionMenu actionMenu;
	BaseConListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_cat_det);
		activityContext = this;
		catID = getIntent().getStringExtra("catID");
		wAct = getIntent().getStringExtra("wAct");
		// The label falls back to wAct, then to an empty string, so it is never null: with no
		// mLabel extra but a wAct, mLabel becomes wAct.
		mLabel = ObjTool.isNotNull(getIntent().getStringExtra("mLabel")) ? getIntent().getStringExtra("mLabel") : ObjTool.isNotNull(wAct) ? wAct : "";
		pageName = "栏目详情";
		initViews();
		initListeners();
		showLoading();
		// Started only after initViews and initListeners, so the header, list and menu exist when
		// the result is shown.
		new NowCategoryTask(new CatDetDataCallback(this)).execute(catID);
	}

	@Override
	public void initViews() {
		super.initViews();
		detImage = (ImageView) findViewById(R.id.det_iv);
		actionMenu = (ActionMenu) findViewById(R.id.action_menu);
		// A non-empty wAct gives the notice list, otherwise XConPListView; the list is attached
		// here but gets its column only in showCategory.
		listView = ObjTool.isNotNull(wAct) ? new XConGgListView(this) : new XConPListView(this);
		((FrameLayout) findViewById(R.id.cat_det_list)).addView(listView);
		// The title starts as wAct; showCategory keeps it when wAct is set and otherwise replaces
		// it with the column's name.
		header.headTitleTv.setText(wAct);
	}

	@Override
	public void initListeners() {
		findViewById(R.id.headLeft).setOnClickListener(new CatDetClickListener(this));
		actionMenu.setOnActionItemSelectedListener(new CatDetActionMenuListener(this));
	}

	/**
	 * Needs category to be set first; the picture and the menu stay as the layout left them when
	 * the column has no picture or no menus.
	 */
	void showCategory() {
		if (!ObjTool.isNotNull(wAct)) {
			header.headTitleTv.setText(category.getCatname());
		}
		if (ObjTool.isNotNull(category.detImg)) {
			detImage.setVisibility(View.VISIBLE);
			CustomApplication.instance.getImageLoader().displayImage(category.detImg, detImage,
					CustomApplication.bannerImageOptions, CustomApplication.imageLoadingListener);
		}
		if (ObjTool.isNotNull(category.actionMenus)) {
			actionMenu.setVisibility(View.VISIBLE);
			actionMenu.setData(category.actionMenus);
		}
		// Done last, so the list loads with the fetched column's id and name rather than the
		// intent's catID.
		listView.initCatID(category.getCatid(), mLabel, category.getCatname());
	}
}
