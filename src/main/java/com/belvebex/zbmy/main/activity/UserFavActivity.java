package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.ContentItemAdapter;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.DetailMessageTask;
import com.belvebex.zbmy.main.task.PagedListTask;
import com.belvebex.zbmy.main.util.share.UserSession;

import java.util.ArrayList;

/**
 * 我的收藏: the signed-in user's favorites from the server; a row opens its content, a long press
 * offers to delete it there.
 */
public class UserFavActivity extends BaseActivity {
	ArrayList<ContentStruct> favorites = new ArrayList<ContentStruct>();
	ContentItemAdapter adapter;
	ListView listView;
	TextView emptyTv;
	/** The row that the confirmed delete removes. */
	int deletePosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_user_list);
		pageName = getString(R.string.UserFavActivity);
		mLabel = pageName;
		initViews();
		initListeners();
		showLoading();
		new PagedListTask(new UserFavLoadCallBack(this)).execute(UserSession.getOpAuth(), 1);
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(pageName);
		listView = (ListView) findViewById(R.id.user_list_lv);
		emptyTv = (TextView) findViewById(R.id.empty_tv);
		emptyTv.setText("暂无收藏");
	}

	@Override
	public void initListeners() {
		findViewById(R.id.headLeft).setOnClickListener(new UserFavClickListener(this));
		listView.setOnItemClickListener(new UserFavItemClickListener(this));
		listView.setOnItemLongClickListener(new UserFavItemLongClickListener(this));
	}

	void showFavorites() {
		adapter = new ContentItemAdapter(favorites, this);
		listView.setAdapter(adapter);
	}

	void deleteFavorite() {
		showLoading();
		new DetailMessageTask(new UserFavDeleteCallBack(this)).execute(UserSession.getOpAuth(), favorites.get(deletePosition).favBmID);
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
