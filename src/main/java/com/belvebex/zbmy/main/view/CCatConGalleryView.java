package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.CategoryChildTask;
import com.belvebex.zbmy.main.task.ContentListTask4;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

/**
 * A column in picture mode: the gallery of its own newest items, the menu of its sub-columns and
 * the list of the sub-column chosen (the first at the start). The sub-columns are asked for once the
 * gallery came.
 */
public class CCatConGalleryView extends BaseFrameLayout {
	static final int GALLERY_SIZE = 5;

	Context mContext;
	String catID;
	String catName;
	ArrayList<ContentStruct> topGalleryList;
	ArrayList<CategoryStruct> catConList;
	AutoSwitchGallery gallery;
	HoriItemMenu horiItemMenu;
	XConPListView conListView;

	public CCatConGalleryView(Context context) {
		this(context, null);
	}

	public CCatConGalleryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.mContext = context;
		LayoutInflater.from(context).inflate(R.layout.ccat_con_gallery_view, this);
		loadingView = findViewById(R.id.loading_view);
		gallery = (AutoSwitchGallery) findViewById(R.id.cat_gallery);
		horiItemMenu = (HoriItemMenu) findViewById(R.id.cat_menu);
		conListView = (XConPListView) findViewById(R.id.cat_con_list);
		horiItemMenu.setOnItemSelectedListener(new CCatConMenuSelectListener(this));
	}

	public void initData(String catID, String catName, String mLabel) {
		this.catID = catID;
		this.catName = catName;
		this.mLabel = mLabel;
		showLoading(loadingView);
		new ContentListTask4(new CCatConGalleryCallBack(this)).execute(catID, 1, BaseConListView.ORDER, GALLERY_SIZE);
	}

	void loadMenusData() {
		new CategoryChildTask(new CatConGalleryCallBack(this)).execute(catID);
	}

	/** Shows the gallery and the sub-columns, and the first sub-column's list. */
	void updateConListData() {
		gallery.setData(topGalleryList, mLabel, catName);
		horiItemMenu.setData(catConList);
		if (ObjTool.isNotNull(catConList)) {
			showCategory(catConList.get(0));
		}
	}

	void showCategory(CategoryStruct category) {
		conListView.initCatID(category.getCatid(), mLabel + "_" + category.getCatname(), category.getCatname());
	}
}
