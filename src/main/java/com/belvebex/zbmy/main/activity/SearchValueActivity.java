package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.SearchHistoryAdapter;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.task.ContentDetailTask2;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.belvebex.zbmy.main.util.prefs.SearchHistoryStore;
import com.cdtv.protollib.util.MATool;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen of a menu (extras title, and keyWordCatId and keyWordContendId: the content
 * whose text holds the hot words '#'-separated): a word typed (the keyboard's search or the
 * header's button), or picked from the hot words or the history, opens its results.
 */
public class SearchValueActivity extends BaseActivity {
	/** How the word came, for the action log: typed, a hot word, a history entry. */
	final String[] searchTypes = { "input", "hot", "history" };
	EditText searchInput;
	RadioGroup modeGroup;
	ListView wordList;
	/** The history's panel (its clear button). */
	View suggestionList;
	ArrayList<String> history;
	boolean showHistory;
	String keyword;
	String searchType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_value);
		pageName = "搜索";
		mLabel = ObjTool.isNotNull(getIntent().getStringExtra("title")) ? getIntent().getStringExtra("title") : pageName;
		initViews();
		initListeners();
		history = SearchHistoryStore.getList();
		String catId = getIntent().getStringExtra("keyWordCatId");
		String conId = getIntent().getStringExtra("keyWordContendId");
		if (AppConstants.recentList.isEmpty() && ObjTool.isNotNull(catId) && ObjTool.isNotNull(conId)) {
			showLoading();
			new ContentDetailTask2(new SearchValueContentCallback(this)).execute(catId, conId);
		} else {
			updateSuggestions(this, AppConstants.recentList);
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		searchInput = (EditText) findViewById(R.id.search_input);
		modeGroup = (RadioGroup) findViewById(R.id.search_mode);
		wordList = (ListView) findViewById(R.id.word_list);
		suggestionList = findViewById(R.id.history_panel);
		header.headTitleTv.setText(mLabel);
	}

	@Override
	public void initListeners() {
		SearchValueClickListener listener = new SearchValueClickListener(this);
		findViewById(R.id.headLeft).setOnClickListener(listener);
		findViewById(R.id.headRight).setOnClickListener(listener);
		findViewById(R.id.clear_btn).setOnClickListener(listener);
		searchInput.setOnEditorActionListener(new SearchValueEditorActionListener(this));
		modeGroup.setOnCheckedChangeListener(new SearchValueCheckedChangeListener(this));
	}

	static void updateSuggestions(SearchValueActivity activity, List<String> list) {
		List<String> words = list == null ? new ArrayList<String>() : list;
		activity.wordList.setAdapter(new SearchHistoryAdapter(words, activity));
		activity.wordList.setOnItemClickListener(new SearchValueItemClickListener(activity, words));
	}

	void reloadHistory() {
		if (showHistory) {
			updateSuggestions(this, history);
		}
	}

	/** Refuses an empty word; else keeps it in the history and opens its results. */
	void doSearch() {
		if (!ObjTool.isNotNull(keyword) || keyword.trim().length() == 0) {
			AppTool.tsMsg(context, "请输入关键字");
			return;
		}
		keyword = keyword.trim();
		SearchHistoryStore.save(keyword);
		history = SearchHistoryStore.getList();
		reloadHistory();
		JSONObject info = new JSONObject();
		info.put("keyword", keyword);
		info.put("type", searchType);
		MATool.getInstance().sendActionLog(context, pageName, "search", info.toJSONString());
		AppNavigator.openSearchResult(context, keyword);
	}
}
