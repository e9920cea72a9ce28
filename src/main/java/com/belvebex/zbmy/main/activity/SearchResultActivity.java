package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.ContentListAdapter;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.SearchTask;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * The results of a search word (extra searchValue), 20 a page, in the order the radio buttons pick
 * (综合, 热度, 好评): pull down for the first page again, up for the next; a tap opens the item.
 */
public class SearchResultActivity extends BaseActivity {
	String keyword;
	String sortType = AppConstants.sortKeys[0];
	int pageIndex = 1;
	ArrayList<ContentStruct> results = new ArrayList<ContentStruct>();
	PullToRefreshListView refreshLayout;
	ContentListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_search_result);
		keyword = getIntent().getStringExtra("searchValue");
		pageName = "搜索结果";
		mLabel = "搜索";
		initViews();
		initListeners();
		doSearch(keyword);
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(keyword);
		refreshLayout = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
		adapter = new ContentListAdapter(results, this);
		refreshLayout.setAdapter(adapter);
	}

	@Override
	public void initListeners() {
		findViewById(R.id.headLeft).setOnClickListener(new SearchCloseListener(this));
		((RadioGroup) findViewById(R.id.sort_group)).setOnCheckedChangeListener(new SortChangeListener(this));
		refreshLayout.setOnRefreshListener(new SearchResultRefreshListener(this));
		refreshLayout.setOnItemClickListener(new SearchResultItemClickListener(this));
	}

	/** The first page of the word's results in the current order. */
	void doSearch(String word) {
		pageIndex = 1;
		new SearchTask(new SearchResultRefreshCallback(this)).execute(word, sortType, pageIndex);
	}

	void loadMore() {
		pageIndex++;
		new SearchTask(new SearchResultLoadMoreCallback(this)).execute(keyword, sortType, pageIndex);
	}

	void notifyDataChanged() {
		adapter.notifyDataSetChanged();
	}

	void openItem(ContentStruct content) {
		AppNavigator.onContentClick(context, content, mLabel, pageName);
	}
}
