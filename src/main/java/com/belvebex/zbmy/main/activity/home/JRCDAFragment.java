package com.belvebex.zbmy.main.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.activity.Header;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.ViewListPagerAdapter;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.task.CategoryListTask4;
import com.belvebex.zbmy.main.view.XHomeViewNew;
import com.cdtv.protollib.model.OnClickInfo;
import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: channels in a pager under a row of their names, each page a feed (XHomeViewNew) that loads
 * when the pager settles on it. The channels are the "menu8" menus handed in as leftMenuList (area
 * news: values are the list's and the gallery's column), or else the sub-columns of catId, read
 * from the column cache and then fetched; a sub-column's gallery shows catId's own items.
 */
public class JRCDAFragment extends BaseFragment {
	String catId = "1086";
	String title = "";
	boolean isFromArea = false;
	List<LeftMenu> menus;
	String fileName;
	String content;
	boolean loaded = false;
	OnClickInfo actionLog = new OnClickInfo();
	final List<LeftMenu> channels = new ArrayList<LeftMenu>();
	final List<View> pageViews = new ArrayList<View>();
	ViewPager viewPager;
	LinearLayout tabsLayout;
	final PageLoader loader = new PageLoader();
	final Handler handler = new JRCDAFragmentHandler(this, this);
	NetCallBack downloadCallBack = new JRCDAFragmentDownloadCallBack(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.act_jrcd_new, container, false);
		context = getActivity();
		readArguments();
		initHeadView(rootView);
		initViews(rootView);
		initData();
		return rootView;
	}

	@SuppressWarnings("unchecked")
	private void readArguments() {
		Bundle args = getArguments();
		if (args != null) {
			menus = (List<LeftMenu>) args.getSerializable("leftMenuList");
			catId = args.getString("catId", catId);
			title = args.getString("title", title);
			isFromArea = args.getBoolean("isFromArea");
		}
		fileName = catId;
	}

	@Override
	void initViews(View bodyView) {
		tabsLayout = (LinearLayout) bodyView.findViewById(R.id.jrcd_tabs);
		viewPager = (ViewPager) bodyView.findViewById(R.id.vpViewPager);
		viewPager.setOnPageChangeListener(new JRCDAFragmentPageChangeListener(this));
	}

	@Override
	void initData() {
		// The main screen has its own title bar; area news shows this one, with back.
		header.headerBar.setVisibility(isFromArea ? View.VISIBLE : View.GONE);
		header.headTitleTv.setText(title);
		if (!isFromArea && getActivity() instanceof MainActivity) {
			// the main screen's title bar: its right button opens the user center
			Header bar = ((MainActivity) getActivity()).header;
			bar.headRightTv.setText("我的");
			bar.headRightTv.setVisibility(View.VISIBLE);
			bar.headRightTv.setOnClickListener(new JRCDAFragmentUserCenterClickListener(this));
		}
		if (menus != null) {
			refreshList(this, new ArrayList<LeftMenu>(menus));
			return;
		}
		new JRCDAFragmentReadFileTask(this).execute();
		if (!loaded) {
			showLoading();
			new CategoryListTask4(downloadCallBack).execute(catId, "catid,catname,child,full_path");
		}
	}

	/** Shows the sub-columns of a column answer as channels. */
	void displayContent(String columns) {
		List<CategoryStruct> categories = new CategoryListTask4().parseCategories(columns);
		if (!ObjTool.isNotNull(categories)) {
			return;
		}
		ArrayList<LeftMenu> list = new ArrayList<LeftMenu>();
		for (CategoryStruct category : categories) {
			LeftMenu channel = new LeftMenu();
			channel.setName(category.getCatname());
			channel.setType("menu8");
			channel.setValues(new String[] { category.getCatid(), catId });
			list.add(channel);
		}
		refreshList(this, list);
	}

	/** Builds a tab and a feed page for each channel, and loads the first. */
	static void refreshList(JRCDAFragment fragment, ArrayList<LeftMenu> list) {
		fragment.channels.clear();
		fragment.pageViews.clear();
		fragment.tabsLayout.removeAllViews();
		for (LeftMenu menu : list) {
			String[] values = menu.getValues();
			if (!"menu8".equals(menu.getType()) || !ObjTool.isNotNull(values)) {
				continue;
			}
			XHomeViewNew page = new XHomeViewNew(fragment.context);
			page.setChannel(values[0], values.length > 1 ? values[1] : "", "", menu.getName(), menu.getName());
			TextView tab = new TextView(fragment.context);
			tab.setText(menu.getName());
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(24, 0, 24, 0);
			tab.setOnClickListener(new JRCDAFragmentTabClickListener(fragment, fragment.channels.size()));
			fragment.tabsLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
			fragment.channels.add(menu);
			fragment.pageViews.add(page);
		}
		fragment.viewPager.setAdapter(new ViewListPagerAdapter(fragment.pageViews));
		if (!fragment.pageViews.isEmpty()) {
			fragment.selectTab(0);
		}
	}

	/** Marks the channel's tab and loads its page once the pager has laid it out. */
	void selectTab(int position) {
		for (int i = 0; i < tabsLayout.getChildCount(); i++) {
			((TextView) tabsLayout.getChildAt(i)).setTextColor(i == position ? Color.RED : Color.DKGRAY);
		}
		handler.sendEmptyMessage(0);
	}

	/** The page on screen, for the handler to load. */
	class PageLoader {
		XHomeViewNew getData() {
			return (XHomeViewNew) pageViews.get(viewPager.getCurrentItem());
		}
	}
}
