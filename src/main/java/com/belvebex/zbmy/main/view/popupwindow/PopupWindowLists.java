/*
 * Inflates a ListView as the popup's whole content and fills it with the given strings through a
 * one-line ArrayAdapter. Clicks go to PopupListsItemClickListener, which closes the popup and
 * reports the row index. The window wraps its content and is focusable.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belvebex.zbmy.beichuan.R;

/**
 * A drop-down list of items; a click on one closes it and tells the listener the item's position.
 */
public class PopupWindowLists extends PopupWindow {
	ListView listView;
	/**
	 * Must be non-null: the click handler calls selectItem on it without a check.
	 */
	PopupListLintener listener;

	public interface PopupListLintener {
		void selectItem(int position);
	}

	public PopupWindowLists(Activity context, String[] items, PopupListLintener listener) {
		super(context);
		this.listener = listener;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		listView = (ListView) inflater.inflate(R.layout.popup_lists, null);
		// Row positions equal indexes into items, so the reported position maps straight back into
		// the array.
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
		listView.setOnItemClickListener(new PopupListsItemClickListener(this));
		setContentView(listView);
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xffffffff));
	}
}
