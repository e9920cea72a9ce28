package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.task.NowCategoryTask;
import com.belvebex.zbmy.main.view.CCatConGalleryView;
import com.belvebex.zbmy.main.view.CatConNoGalleryView;
import com.ocean.util.ObjTool;

/**
 * A column with sub-columns (extras catID, catName, mLabel): once the column came, a column with a
 * picture shows in picture mode (its gallery, the menu of its sub-columns and their lists), any
 * other in text mode (its sub-columns one under another).
 */
public class CatConListActivity extends BaseActivity {
	String catID;
	String catName;
	CategoryStruct category;
	FrameLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_cat_con_list);
		catID = getIntent().getStringExtra("catID");
		catName = getIntent().getStringExtra("catName");
		mLabel = ObjTool.isNotNull(getIntent().getStringExtra("mLabel")) ? getIntent().getStringExtra("mLabel") : catName;
		pageName = "栏目列表";
		initViews();
		initListeners();
		showLoading();
		new NowCategoryTask(new CatConListDataCallback(this)).execute(catID);
	}

	@Override
	public void initViews() {
		super.initViews();
		container = (FrameLayout) findViewById(R.id.cat_con_container);
		header.headTitleTv.setText(catName);
	}

	@Override
	public void initListeners() {
		findViewById(R.id.headLeft).setOnClickListener(new CatConListClickListener(this));
	}

	void showCategory() {
		if (!ObjTool.isNotNull(catName)) {
			catName = category.getCatname();
			header.headTitleTv.setText(catName);
		}
		if (ObjTool.isNotNull(category.getImage())) {
			CCatConGalleryView galleryView = new CCatConGalleryView(this);
			container.addView(galleryView);
			galleryView.initData(catID, catName, mLabel);
		} else {
			CatConNoGalleryView listView = new CatConNoGalleryView(this);
			container.addView(listView);
			listView.initData(catID);
		}
	}
}
