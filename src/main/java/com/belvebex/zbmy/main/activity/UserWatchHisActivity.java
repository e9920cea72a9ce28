/*
 * Lists the watch history stored on the device. The list is reloaded on every onResume, so
 * deletions or new entries from other screens appear. Deleting one entry or clearing all of them
 * goes through WatchHistoryPrefs and then reloads, so the screen always reflects what is stored.
 * The adapter holds this activity's own list object, which is refilled in place rather than
 * replaced.
 */
package com.belvebex.zbmy.main.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.prefs.WatchHistoryPrefs;

import java.util.ArrayList;

/**
 * 观看历史: the videos watched on this device, newest first (WatchHistoryPrefs); a row opens the
 * video again, a long press offers to delete it, the title bar's right button clears them all.
 */
public class UserWatchHisActivity extends BaseActivity {
	/**
	 * The same instance the adapter holds; code should clear and refill it, because a new list
	 * would not reach the adapter.
	 */
	ArrayList<ContentStruct> watchList = new ArrayList<ContentStruct>();
	UserWatchHisAdapter adapter;
	ListView listView;
	TextView emptyTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_user_list);
		pageName = getString(R.string.UserWatchHisActivity);
		mLabel = pageName;
		initViews();
		initListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadWatchList();
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(pageName);
		header.headRightTv.setVisibility(View.VISIBLE);
		listView = (ListView) findViewById(R.id.user_list_lv);
		emptyTv = (TextView) findViewById(R.id.empty_tv);
		emptyTv.setText("暂无观看记录");
		// The adapter is bound with an empty list; onResume fills it after onCreate.
		adapter = new UserWatchHisAdapter(watchList, this);
		listView.setAdapter(adapter);
		// The empty note shows whenever the stored history has no entries.
		listView.setEmptyView(emptyTv);
	}

	@Override
	public void initListeners() {
		findViewById(R.id.headLeft).setOnClickListener(new UserWatchHisBackListener(this));
		header.headRightTv.setOnClickListener(new UserWatchHisClickListener(this));
		listView.setOnItemClickListener(new UserWatchHisItemClickListener(this));
		listView.setOnItemLongClickListener(new UserWatchHisItemLongClickListener(this));
	}

	/** Reads the stored history into the list that the adapter shows. */
	void loadWatchList() {
		// Clearing first keeps a reload from doubling the entries.
		watchList.clear();
		watchList.addAll(WatchHistoryPrefs.readWatchList());
		// Without this call the ListView would keep showing the old rows.
		adapter.notifyDataSetChanged();
	}

	void showClearDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		builder.setMessage("是否清空观看历史?");
		builder.setPositiveButton("确定", new UserWatchHisClearListener(this));
		builder.setNegativeButton("取消", new UserWatchHisCancelListener(this));
		builder.show();
	}

	/**
	 * The entry is taken by its position in the current list, which must match what the ListView
	 * shows, and the list is then reloaded from storage instead of being edited in place.
	 */
	static void deleteWatch(UserWatchHisActivity activity, int position) {
		WatchHistoryPrefs.removeWatch(activity.watchList.get(position));
		activity.loadWatchList();
	}
}
