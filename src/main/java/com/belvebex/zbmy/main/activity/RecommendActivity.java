/*
 * Lists recommended items by title. onCreate starts RecommendListTask, replying to
 * RecommendCallback, and showList reads recommendList, so that list must be set first. The left
 * header button, relabelled 关闭, closes the screen through RecommendCloseListener, and a row tap
 * goes to RecommendItemClickListener.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.RecommendListTask;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

/**
 * 推荐阅读: the recommended items not yet announced; one opens as the feed's items do.
 */
public class RecommendActivity extends BaseActivity {
	ArrayList<ContentStruct> recommendList;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_recommend);
		pageName = "推荐阅读";
		mLabel = pageName;
		initViews();
		initListeners();
		new RecommendListTask(new RecommendCallback(this)).execute();
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(pageName);
		header.headLeftTv.setText("关闭");
		listView = (ListView) findViewById(R.id.recommend_list);
	}

	@Override
	public void initListeners() {
		header.headLeftTv.setOnClickListener(new RecommendCloseListener(this));
		listView.setOnItemClickListener(new RecommendItemClickListener(this));
	}

	void showList() {
		// A null or empty list shows 暂无推荐 and leaves the list view without an adapter.
		if (!ObjTool.isNotNull(recommendList)) {
			AppTool.tsMsg(this, "暂无推荐");
			return;
		}
		// Titles keep recommendList's order, so a row's position points to the same item in the
		// click listener.
		ArrayList<String> titles = new ArrayList<String>();
		for (ContentStruct content : recommendList) {
			titles.add(content.getTitle());
		}
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}
}
