package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.model.CategoryStruct;

/**
 * A category shown with its picture: tapping it opens the category's list.
 */
public class CatImgModeView extends LinearLayout {
	Context context;
	CategoryStruct cStruct;
	String mLabel = "";
	private final TextView nameView;

	public CatImgModeView(Context context) {
		super(context);
		this.context = context;
		nameView = new TextView(context);
		addView(nameView);
		setOnClickListener(new CatImgModeListClickListener(this));
	}

	public void setCatData(CategoryStruct category) {
		cStruct = category;
		nameView.setText(category.catname);
	}
}
