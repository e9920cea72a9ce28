/*
 * Shows a column as its name above one text row per newest item. setCatData records the column in
 * cStruct and its name in wCat, then rebuilds the rows. Each row gets its own click listener,
 * bound to this view and to that row's item. One listener set in the constructor covers taps on
 * the whole view.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.ocean.util.ObjTool;

/**
 * A column shown by its name over its newest items (推荐): tapping the name opens the column's list,
 * tapping an item opens the item.
 */
public class CatNoImgModeView extends LinearLayout {
	Context context;
	CategoryStruct cStruct;
	String mLabel = "";
	String wCat = "";
	private final TextView nameView;
	private final LinearLayout itemsLayout;

	public CatNoImgModeView(Context context) {
		super(context);
		this.context = context;
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.cat_no_img_mode_view, this);
		nameView = (TextView) findViewById(R.id.cat_name_tv);
		itemsLayout = (LinearLayout) findViewById(R.id.cat_items);
		setOnClickListener(new CatNoImgModeListClickListener(this));
	}

	public void setCatData(CategoryStruct category) {
		cStruct = category;
		wCat = category.catname;
		nameView.setText(category.catname);
		// The old rows are removed first, so calling setCatData again replaces the rows instead of
		// stacking a second set.
		itemsLayout.removeAllViews();
		// When ObjTool.isNotNull rejects lists, no rows are added and the view shows the name
		// alone.
		if (ObjTool.isNotNull(category.lists)) {
			for (ContentStruct content : category.lists) {
				TextView item = new TextView(context);
				item.setText(content.getTitle());
				// Padding is in pixels: 8 above and 8 below each row.
				item.setPadding(0, 8, 0, 8);
				item.setOnClickListener(new CatNoImgModeRecommendClickListener(this, content));
				itemsLayout.addView(item);
			}
		}
	}
}
