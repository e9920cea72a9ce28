/*
 * Builds a column's text-mode view by inflating its layout into this view. When initData is called
 * with a column id, it shows the loading view and runs CategoryChildTask for that id, with a
 * callback that is given this view.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.task.CategoryChildTask;

import java.util.ArrayList;

/**
 * A column in text mode: its sub-columns one under another, each with its picture or with its
 * newest items.
 */
public class CatConNoGalleryView extends BaseFrameLayout {
	Context mContext;
	ArrayList<CategoryStruct> catConList;
	LinearLayout mainContainer;

	public CatConNoGalleryView(Context context) {
		this(context, null);
	}

	public CatConNoGalleryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.mContext = context;
		// The layout has to be inflated before the findViewById calls below, because the loading
		// view and the container are children of that layout.
		LayoutInflater.from(context).inflate(R.layout.cat_con_no_gallery_view, this);
		loadingView = findViewById(R.id.loading_view);
		mainContainer = (LinearLayout) findViewById(R.id.cat_container);
	}

	public void initData(String catID) {
		// The loading view is shown before the task is started.
		showLoading(loadingView);
		new CategoryChildTask(new CatConNoGalleryCallBack(this)).execute(catID);
	}
}
