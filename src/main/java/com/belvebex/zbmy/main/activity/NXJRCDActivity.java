package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.ContentItemAdapter;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.ContentListTask4;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.ocean.util.ObjTool;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 今日: the newest items of a category (extras title, catId). The list task keeps its first page in
 * the list cache, which the screen reads and shows; a tap opens the item.
 */
public class NXJRCDActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	String catId;
	/** The list task's cached first page, seen from the cache directory. */
	String cacheFileName;
	boolean loaded = false;
	ArrayList<ContentStruct> dataList;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_nx_jrcd);
		catId = getIntent().getExtras().getString("catId");
		mLabel = getIntent().getExtras().getString("title");
		pageName = "今日";
		cacheFileName = "../list/" + catId;
		new java.io.File(AppConstants.CACHE_PATH).mkdirs();
		initViews();
		initListeners();
		showLoading();
		new ContentListTask4(new JrcdLoadCallBack(this)).execute(catId, 1, "n", 20);
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(mLabel);
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
	}

	/** Shows the contents of a list reply (data.lists); nothing for no text. */
	void parseData(String text) {
		if (!ObjTool.isNotNull(text)) {
			return;
		}
		try {
			dataList = ResponseParser.parseContentList(new JSONObject(text).getJSONObject("data").getJSONArray("lists"));
		} catch (Exception e) {
			return;
		}
		if (dataList != null) {
			listView.setAdapter(new ContentItemAdapter(dataList, this));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
		AppNavigator.onContentClick(this, dataList.get(position), mLabel, mLabel);
	}
}
