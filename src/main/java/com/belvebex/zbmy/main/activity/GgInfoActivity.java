/*
 * Fetches the announcements with CategoryListTask2, whose result goes to GgInfoCallBack, and shows
 * them through showNotices in the platform's two-line list row.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.Notice;
import com.belvebex.zbmy.main.task.CategoryListTask2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公告信息: the announcements, each its title and below it the date and text.
 */
public class GgInfoActivity extends BaseActivity {
	ListView listView;
	View emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_gg_info);
		pageName = "公告信息";
		mLabel = "公告信息";
		initViews();
		initListeners();
		showLoading();
		new CategoryListTask2(new GgInfoCallBack(this)).execute();
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText("公告信息");
		listView = (ListView) findViewById(R.id.listview);
		emptyView = findViewById(R.id.gg_empty_tv);
	}

	/**
	 * Builds one map per notice with the keys title and text, text being inputtime, a space and
	 * content; SimpleAdapter binds these keys to text1 and text2. notices must not be null. An
	 * empty list leaves the list empty and shows emptyView; otherwise emptyView is hidden.
	 */
	void showNotices(List<Notice> notices) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		for (Notice notice : notices) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("title", notice.title);
			row.put("text", notice.inputtime + " " + notice.content);
			rows.add(row);
		}
		listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
				new String[] { "title", "text" }, new int[] { android.R.id.text1, android.R.id.text2 }));
		emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
