package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.model.CategoryStruct;

/**
 * A category shown by its name: tapping it opens the category's list.
 */
public class CatNoImgModeView extends LinearLayout {
	Context context;
	CategoryStruct cStruct;
	String mLabel = "";
	String wCat = "";
	private final TextView nameView;

	public CatNoImgModeView(Context context) {
		super(context);
		this.context = context;
		nameView = new TextView(context);
		addView(nameView);
		setOnClickListener(new CatNoImgModeListClickListener(this));
	}

	public void setCatData(CategoryStruct category) {
		cStruct = category;
		nameView.setText(category.catname);
	}
}
