package com.belvebex.zbmy.main.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 搜索 tab: a word typed, or picked from the hot words (a content of the station whose text is the
 * words '#'-separated, fetched once a run) or from the history, opens the results; the history
 * keeps each word searched.
 */
public class SearchValueFragment extends BaseFragment {
	/** catid and id of the content that holds the hot words. */
	static final String[] hotWordIds = { "90", "900" };
	/** How the word came, for the action log: typed, a hot word, a history entry. */
	final String[] searchTypeValues = { "input", "hot", "history" };
	EditText searchInput;
	RadioGroup searchTypeGroup;
	ListView wordList;
	View historyView;
	ArrayList<String> historyList;
	String keyword;
	String searchType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.search_value, container, false);
		activity = (MainActivity) getActivity();
		context = getActivity();
		initViews(rootView);
		initData();
		return rootView;
	}

	@Override
	void initViews(View bodyView) {
		initHeadView(bodyView);
		searchInput = (EditText) bodyView.findViewById(R.id.search_input);
		searchTypeGroup = (RadioGroup) bodyView.findViewById(R.id.search_mode);
		wordList = (ListView) bodyView.findViewById(R.id.word_list);
		historyView = bodyView.findViewById(R.id.history_panel);
		SearchClickListener listener = new SearchClickListener(this);
		bodyView.findViewById(R.id.headLeft).setOnClickListener(listener);
		bodyView.findViewById(R.id.headRight).setOnClickListener(listener);
		bodyView.findViewById(R.id.clear_btn).setOnClickListener(listener);
		searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
		searchTypeGroup.setOnCheckedChangeListener(new SearchRadioListener(this));
	}

	@Override
	void initData() {
		historyList = SearchHistoryStore.getList();
		if (AppConstants.recentList.isEmpty()) {
			showLoading();
			new ContentDetailTask2(new SearchCallBack(this)).execute(hotWordIds[0], hotWordIds[1]);
		} else {
			showSearchList(AppConstants.recentList);
		}
	}

	void showSearchList(List<String> list) {
		List<String> words = list == null ? new ArrayList<String>() : list;
		wordList.setAdapter(new SearchHistoryAdapter(words, context));
		wordList.setOnItemClickListener(new HistoryItemClickListener(this, words));
	}

	void refreshHistory() {
		if (searchTypeGroup.getCheckedRadioButtonId() == R.id.rd_his) {
			showSearchList(historyList);
		}
	}

	/** Refuses an empty word; else keeps it in the history and opens its results. */
	void search() {
		if (!ObjTool.isNotNull(keyword) || keyword.trim().length() == 0) {
			AppTool.tsMsg(context, "请输入关键字");
			return;
		}
		keyword = keyword.trim();
		SearchHistoryStore.save(keyword);
		historyList = SearchHistoryStore.getList();
		refreshHistory();
		JSONObject info = new JSONObject();
		info.put("keyword", keyword);
		info.put("type", searchType);
		MATool.getInstance().sendActionLog(context, "搜索", "search", info.toJSONString());
		AppNavigator.openSearchResult(context, keyword);
	}
}
