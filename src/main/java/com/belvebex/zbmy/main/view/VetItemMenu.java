/*
 * Builds one TextView row per category and keeps CURRENT_POS, the selected index, coloured red
 * against dark grey rows.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.model.CategoryStruct;

import java.util.List;

/**
 * A vertical menu of columns; a tap on another item than the current one selects it and tells the
 * listener.
 */
public class VetItemMenu extends LinearLayout {

	public interface OnItemSelectedListener {
		void onItemSelected(View view, CategoryStruct category, int pos);
	}

	/** An item's column and its position. */
	static class ItemHolder {
		private final CategoryStruct data;
		private final int position;

		ItemHolder(CategoryStruct data, int position) {
			this.data = data;
			this.position = position;
		}

		CategoryStruct getData() {
			return data;
		}

		int getPosition() {
			return position;
		}
	}

	int CURRENT_POS = 0;
	OnItemSelectedListener onItemSelectedListener;

	public VetItemMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	/** One row per column, the first selected. */
	public void setData(List<CategoryStruct> menus) {
		// Clearing first makes a second setData replace the rows instead of adding to them.
		removeAllViews();
		for (int i = 0; i < menus.size(); i++) {
			TextView item = new TextView(getContext());
			item.setText(menus.get(i).getCatname());
			item.setPadding(24, 16, 24, 16);
			item.setTag(new ItemHolder(menus.get(i), i));
			item.setOnClickListener(new VetItemMenuClickListener(this));
			addView(item);
		}
		// Runs on an empty list too, leaving CURRENT_POS at 0 with no rows.
		setCurrentPos(0);
	}

	public void setCurrentPos(int pos) {
		CURRENT_POS = pos;
		for (int i = 0; i < getChildCount(); i++) {
			((TextView) getChildAt(i)).setTextColor(i == pos ? Color.rgb(200, 30, 40) : Color.DKGRAY);
		}
	}
}
