/*
 * Lists the appointments stored on the device through YuePrefs. The list reloads on every
 * onResume. A long press deletes one appointment and the title bar's right button clears them all
 * after a dialog, and both actions reload from storage. The adapter holds this activity's list
 * object, which is refilled in place.
 */
package com.belvebex.zbmy.main.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.YueAdapter;
import com.belvebex.zbmy.main.model.YueStruct;
import com.belvebex.zbmy.main.util.prefs.YuePrefs;

import java.util.ArrayList;

/**
 * 我的预约: the programmes booked on this device (YuePrefs); a long press offers to delete one, the
 * title bar's right button clears them all.
 */
public class UserYueActivity extends BaseActivity {
	/**
	 * Shared with the adapter; it must be refilled in place, never replaced.
	 */
	ArrayList<YueStruct> yueList = new ArrayList<YueStruct>();
	YueAdapter adapter;
	ListView listView;
	TextView emptyTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_user_list);
		pageName = "我的预约";
		mLabel = pageName;
		initViews();
		initListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadYueList();
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(pageName);
		header.headRightTv.setVisibility(View.VISIBLE);
		listView = (ListView) findViewById(R.id.user_list_lv);
		emptyTv = (TextView) findViewById(R.id.empty_tv);
		emptyTv.setText("暂无预约");
		// Bound while empty; the first onResume loads the stored appointments.
		adapter = new YueAdapter(yueList, this);
		listView.setAdapter(adapter);
		// The empty note shows whenever no appointment is stored.
		listView.setEmptyView(emptyTv);
	}

	@Override
	public void initListeners() {
		findViewById(R.id.headLeft).setOnClickListener(new UserYueBackListener(this));
		header.headRightTv.setOnClickListener(new UserYueClickListener(this));
		listView.setOnItemLongClickListener(new UserYueItemLongClickListener(this));
	}

	/** Reads the stored appointments into the list that the adapter shows. */
	void loadYueList() {
		// Clearing before adding keeps repeated reloads from duplicating rows.
		yueList.clear();
		yueList.addAll(YuePrefs.readYueList());
		// Tells the list to redraw from the refilled data.
		adapter.notifyDataSetChanged();
	}

	void showClearDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		builder.setMessage("是否清空预约?");
		builder.setPositiveButton("确定", new UserYueClearListener(this));
		builder.setNegativeButton("取消", new UserYueCancelListener(this));
		builder.show();
	}

	void goBack() {
		finish();
	}

	/**
	 * The entry at this position in the current list is removed from storage, then the whole list
	 * is read again so the screen matches what is stored.
	 */
	static void deleteYue(UserYueActivity activity, int position) {
		YuePrefs.removeYue(activity.yueList.get(position));
		activity.loadYueList();
	}
}
