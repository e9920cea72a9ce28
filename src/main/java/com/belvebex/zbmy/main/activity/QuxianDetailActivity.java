/*
 * Shows one county's content list. onCreate reads typeValue and name, then starts ContentListTask3
 * with typeValue, page 1 and "n", replying to QuxianDetailCallback. ContentAdapter forwards count,
 * item and view to a ContentItemAdapter built over contents. The header's left button closes the
 * screen through QuxianDetailCloseListener.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.ContentItemAdapter;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.ContentListTask3;

import java.util.List;

/**
 * A county's news (extras name, typeValue: its category), newest first.
 */
public class QuxianDetailActivity extends BaseActivity {
	String typeValue;
	/**
	 * Must be set before a ContentAdapter is made, because the adapter's rows take this reference
	 * when they are built.
	 */
	List<ContentStruct> contents;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_quxian_detail);
		typeValue = getIntent().getStringExtra("typeValue");
		mLabel = getIntent().getStringExtra("name");
		pageName = "区县";
		initViews();
		initListeners();
		new ContentListTask3(new QuxianDetailCallback(this)).execute(typeValue, 1, "n");
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(mLabel);
		listView = (ListView) findViewById(R.id.listview);
	}

	@Override
	public void initListeners() {
		header.headLeftTv.setOnClickListener(new QuxianDetailCloseListener(this));
	}

	/** The county's contents in the rows of ContentItemAdapter. */
	class ContentAdapter extends BaseAdapter {
		/**
		 * The list is taken as contents stands when ContentAdapter is constructed; assigning a new
		 * list to contents later does not reach this adapter.
		 */
		final ContentItemAdapter rows = new ContentItemAdapter(contents, QuxianDetailActivity.this);

		@Override
		public int getCount() {
			return rows.getCount();
		}

		@Override
		public Object getItem(int position) {
			return rows.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			// The position serves as the id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return rows.getView(position, convertView, parent);
		}
	}
}
