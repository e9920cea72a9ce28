/*
 * Builds one TextView per ActionMenuStruct into horizontal rows inside rowsLayout. Each TextView
 * is tagged with an ItemHolder carrying its menu and position, for its click listener to read.
 * setCurrentPos records CURRENT_POS and CURRENT_ROW and colours the current item. showSpecialRow
 * and showAllRows switch which rows are visible, and the two arrow-icon methods swap which arrow
 * shows. setData must run before the other methods find any rows, and it always resets the
 * selection to position 0.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ActionMenuStruct;
import com.ocean.util.ObjTool;

import java.util.List;

/**
 * A column's action menus, four a row. Only the current item's row shows; the down arrow opens
 * every row, the up arrow closes them again. Every tap on an item is reported.
 */
public class ActionMenu extends LinearLayout {

	public interface OnActionItemSelectedListener {
		void onActionItemClicked(View view, ActionMenuStruct item, int pos);
	}

	/** An item's menu and its position. */
	static class ItemHolder {
		private final ActionMenuStruct item;
		private final int position;

		ItemHolder(ActionMenuStruct item, int position) {
			this.item = item;
			this.position = position;
		}

		ActionMenuStruct getItem() {
			return item;
		}

		int getPosition() {
			return position;
		}
	}

	static final int ITEMS_A_ROW = 4;

	final LinearLayout rowsLayout;
	final View arrowDown;
	final View arrowUp;
	int CURRENT_POS = 0;
	int CURRENT_ROW = 0;
	OnActionItemSelectedListener onActionItemSelectedListener;

	public ActionMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.action_menu, this);
		rowsLayout = (LinearLayout) findViewById(R.id.action_rows);
		arrowDown = findViewById(R.id.arrowdown);
		arrowUp = findViewById(R.id.arrowup);
		// One listener instance serves both arrows.
		View.OnClickListener arrows = new ActionMenuClickListener2(this);
		arrowDown.setOnClickListener(arrows);
		arrowUp.setOnClickListener(arrows);
	}

	public void setOnActionItemSelectedListener(OnActionItemSelectedListener listener) {
		onActionItemSelectedListener = listener;
	}

	/** Lays the menus out in rows and shows the first row. */
	public void setData(List<ActionMenuStruct> menus) {
		rowsLayout.removeAllViews();
		LinearLayout row = null;
		for (int i = 0; i < menus.size(); i++) {
			// A new row starts at every fourth item: items 0 to 3 go in row 0 and items 4 to 7 in
			// row 1. The last row may hold fewer.
			if (i % ITEMS_A_ROW == 0) {
				row = new LinearLayout(getContext());
				rowsLayout.addView(row);
			}
			TextView item = new TextView(getContext());
			String[] titles = menus.get(i).titleArray;
			// An item with no titles shows an empty label; otherwise only the first title shows.
			item.setText(ObjTool.isNotNull(titles) ? titles[0] : "");
			item.setGravity(Gravity.CENTER);
			item.setPadding(0, 16, 0, 16);
			item.setTag(new ItemHolder(menus.get(i), i));
			item.setOnClickListener(new ActionMenuClickListener(this));
			// Width 0 with weight 1 splits each row equally among its own items, so two items in a
			// short last row each take half its width.
			row.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		// Resetting to 0 puts CURRENT_ROW at row 0 before that row is made the visible one.
		setCurrentPos(0);
		showSpecialRow(CURRENT_ROW);
		showDownArrowIcon();
	}

	public void setCurrentPos(int pos) {
		CURRENT_POS = pos;
		// Integer division gives the row: position 5 lies in row 1.
		CURRENT_ROW = pos / ITEMS_A_ROW;
		for (int r = 0; r < rowsLayout.getChildCount(); r++) {
			LinearLayout row = (LinearLayout) rowsLayout.getChildAt(r);
			// r * 4 + i rebuilds each item's overall position to compare with pos. A pos past the
			// last item leaves every item grey.
			for (int i = 0; i < row.getChildCount(); i++) {
				((TextView) row.getChildAt(i)).setTextColor(r * ITEMS_A_ROW + i == pos ? Color.rgb(200, 30, 40) : Color.DKGRAY);
			}
		}
	}

	void showAllRows() {
		for (int r = 0; r < rowsLayout.getChildCount(); r++) {
			rowsLayout.getChildAt(r).setVisibility(VISIBLE);
		}
	}

	void showSpecialRow(int row) {
		for (int r = 0; r < rowsLayout.getChildCount(); r++) {
			rowsLayout.getChildAt(r).setVisibility(r == row ? VISIBLE : GONE);
		}
	}

	/** The down arrow, where there are rows to open. */
	void showDownArrowIcon() {
		// With one row or none there is nothing more to open, so both arrows hide.
		arrowDown.setVisibility(rowsLayout.getChildCount() > 1 ? VISIBLE : GONE);
		arrowUp.setVisibility(GONE);
	}

	void showUpArrowIcon() {
		arrowDown.setVisibility(GONE);
		arrowUp.setVisibility(VISIBLE);
	}
}
