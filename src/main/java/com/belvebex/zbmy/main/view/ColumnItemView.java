package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.util.ColumnLayoutTool;
import com.ocean.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar of a column's sub-columns: five items a screen in a horizontal scroll view, with back
 * and next arrows when there are more. A tap on another item than the current one selects it and
 * tells the listener; slidingAround follows the pager.
 */
public class ColumnItemView extends LinearLayout {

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

	static final int ITEMS_A_SCREEN = 5;

	HorizontalScrollView horizontalScrollView;
	LinearLayout itemsLayout;
	View left_back;
	View right_next;
	List<CategoryStruct> menuList = new ArrayList<CategoryStruct>();
	int ITEM_WIDTH;
	int CURRENT_POS = 0;
	OnItemSelectedListener onItemSelectedListener;

	public ColumnItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		LayoutInflater.from(context).inflate(R.layout.column_item_view, this);
		horizontalScrollView = (HorizontalScrollView) findViewById(R.id.column_scroll);
		itemsLayout = (LinearLayout) findViewById(R.id.column_items);
		left_back = findViewById(R.id.left_back);
		right_next = findViewById(R.id.right_next);
		left_back.setOnClickListener(new ColumnItemBackClickListener(this));
		right_next.setOnClickListener(new ColumnItemNextClickListener(this));
		horizontalScrollView.setOnTouchListener(new ColumnItemTouchListener(this));
	}

	/** One item per column, height dip high, the first selected. */
	public void initColumn(List<CategoryStruct> list, int height, OnItemSelectedListener listener) {
		menuList = list;
		onItemSelectedListener = listener;
		itemsLayout.removeAllViews();
		ITEM_WIDTH = PhoneUtil.getDMWidth(getContext()) / Math.max(1, Math.min(ITEMS_A_SCREEN, list.size()));
		for (int i = 0; i < list.size(); i++) {
			TextView item = new TextView(getContext());
			item.setText(list.get(i).getCatname());
			item.setGravity(Gravity.CENTER);
			item.setSingleLine(true);
			item.setTag(new ItemHolder(list.get(i), i));
			item.setOnClickListener(new ColumnItemViewClickListener(this));
			itemsLayout.addView(item, new LayoutParams(ITEM_WIDTH, ColumnLayoutTool.dpToPx(getContext(), height)));
		}
		left_back.setVisibility(GONE);
		right_next.setVisibility(list.size() > ITEMS_A_SCREEN ? VISIBLE : GONE);
		setCurrentPos(0);
	}

	public void setCurrentPos(int pos) {
		CURRENT_POS = pos;
		for (int i = 0; i < itemsLayout.getChildCount(); i++) {
			((TextView) itemsLayout.getChildAt(i)).setTextColor(i == pos ? Color.rgb(200, 30, 40) : Color.DKGRAY);
		}
	}

	/** Selects the item at pos and scrolls it towards the middle of the bar. */
	public void slidingAround(int pos) {
		setCurrentPos(pos);
		horizontalScrollView.smoothScrollTo(Math.max(0, ITEM_WIDTH * (pos - ITEMS_A_SCREEN / 2)), 0);
	}
}
