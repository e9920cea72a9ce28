package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.ContentItemAdapter;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.AuthContentListTask;
import com.belvebex.zbmy.main.task.AuthStatusTask2;
import com.belvebex.zbmy.main.util.share.UserSession;

import java.util.ArrayList;

/**
 * 我的书签: the signed-in user's bookmarks (a content and the second it was left at) from the
 * server; a row opens its content there, a long press offers to delete it.
 */
public class UserBookMarkActivity extends BaseActivity {
	ArrayList<ContentStruct> bookMarks = new ArrayList<ContentStruct>();
	ContentItemAdapter adapter;
	ListView listView;
	TextView emptyTv;
	/** The row that the confirmed delete removes. */
	int deletePosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_user_list);
		pageName = getString(R.string.UserBookMarkActivity);
		mLabel = pageName;
		initViews();
		initListeners();
		showLoading();
		new AuthContentListTask(new UserBookMarkLoadCallBack(this)).execute(UserSession.getOpAuth(), 1);
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(pageName);
		listView = (ListView) findViewById(R.id.user_list_lv);
		emptyTv = (TextView) findViewById(R.id.empty_tv);
		emptyTv.setText("暂无书签");
	}

	@Override
	public void initListeners() {
		findViewById(R.id.headLeft).setOnClickListener(new UserBookMarkClickListener(this));
		listView.setOnItemClickListener(new UserBookMarkItemClickListener(this));
		listView.setOnItemLongClickListener(new UserBookMarkItemLongClickListener(this));
	}

	void showBookMarks() {
		adapter = new ContentItemAdapter(bookMarks, this);
		listView.setAdapter(adapter);
	}

	void deleteBookMark() {
		showLoading();
		new AuthStatusTask2(new UserBookMarkDeleteCallBack(this)).execute(UserSession.getOpAuth(), bookMarks.get(deletePosition).favBmID);
	}

	/** Every answer ends the loading; from then on an empty list shows the empty note. */
	@Override
	public void dismissProgressDialog() {
		hideLoading();
		listView.setEmptyView(emptyTv);
	}

	void goBack() {
		finish();
	}
}
