/*
 * Lists the county entries passed in the data extra under the title extra. MenuAdapter builds one
 * row per entry, and each row's click goes to QuxianMenuClickListener with the row's position. The
 * header's left button closes the screen through QuxianCloseListener.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.cdtv.protollib.model.OnClickInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 区县: the counties' menu entries (extras title, data); an entry opens its county's news.
 */
public class QuxianActivity extends BaseActivity {
	List<LeftMenu> menus;
	OnClickInfo actionEvent = new OnClickInfo();
	ListView listView;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_quxian);
		mLabel = getIntent().getStringExtra("title");
		// A missing extra gives null; it is replaced by an empty list so the adapter's count stays
		// valid.
		menus = (List<LeftMenu>) getIntent().getSerializableExtra("data");
		if (menus == null) {
			menus = new ArrayList<LeftMenu>();
		}
		pageName = "区县";
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(mLabel);
		listView = (ListView) findViewById(R.id.listview);
		// menus is set before initViews in onCreate, because the adapter reads it once the list
		// view asks for rows.
		listView.setAdapter(new MenuAdapter(this));
	}

	@Override
	public void initListeners() {
		header.headLeftTv.setOnClickListener(new QuxianCloseListener(this));
	}

	/** One row a county; its click is bound with the row's position. */
	static class MenuAdapter extends BaseAdapter {
		/**
		 * Reads the activity's menus on every call rather than keeping a copy.
		 */
		final QuxianActivity activity;

		MenuAdapter(QuxianActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return activity.menus.size();
		}

		@Override
		public Object getItem(int position) {
			return activity.menus.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position serves as the id, since the entries carry no id the list uses.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused; a new one is inflated only when none is given.
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_jplm, parent, false);
			}
			((TextView) convertView.findViewById(R.id.name_tv)).setText(activity.menus.get(position).getName());
			// A new listener on each bind, so a recycled row clicks for its current position and
			// not the one it was first built for.
			convertView.setOnClickListener(new QuxianMenuClickListener(this, position));
			return convertView;
		}
	}
}
