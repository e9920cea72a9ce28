package com.belvebex.zbmy.main.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.activity.AreaNewsActivity;
import com.belvebex.zbmy.main.activity.LiveTvRadioActivity;
import com.belvebex.zbmy.main.activity.ZhengwuHomeAct;
import com.belvebex.zbmy.main.activity.ZhuanLanActivity;
import com.belvebex.zbmy.main.adapter.LeftMenuAdapter;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.ocean.util.TranTool;

import java.io.Serializable;
import java.util.List;

/**
 * 左侧菜单: the menus that the welcome screen saved, read in the background; an item opens what
 * its type says, after login where it needs one. Back here exits the app.
 */
public class LeftFragment extends Fragment implements AdapterView.OnItemClickListener {
	Context context;
	String menuText;
	List<LeftMenu> menuList;
	ListView listView;
	LeftMenuAdapter menuAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		View view = inflater.inflate(R.layout.fragment_left, container, false);
		view.setFocusableInTouchMode(true);
		view.setOnKeyListener(createKeyListener());
		new LeftFragmentMenuLoadTask(this, view).execute();
		return view;
	}

	View.OnKeyListener createKeyListener() {
		return new LeftFragmentKeyListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LeftMenu menu = menuList.get(position);
		if (menu.isNeedlogin() && !AppNavigator.checkLoggedIn(context)) {
			return;
		}
		if (getActivity() instanceof MainActivity) {
			((MainActivity) getActivity()).closeMenu();
		}
		if ("menu5".equals(menu.getType())) { // 目录导航: the entry's sub menu on the services' grid
			Bundle b = new Bundle();
			b.putString("title", menu.getName());
			b.putSerializable("data", (Serializable) menu.getSub_menu());
			TranTool.toAct(context, ZhengwuHomeAct.class, b);
			return;
		}
		if ("menu8".equals(menu.getType())) { // 区县新闻: area news pages the menu's menu8 entries
			TranTool.toAct(context, AreaNewsActivity.class);
			return;
		}
		if ("menu9".equals(menu.getType()) || "menu12".equals(menu.getType())) { // the live channels, the special columns
			Bundle b = new Bundle();
			b.putString("title", menu.getName());
			b.putString("catId", menu.getValues()[0]);
			TranTool.toAct(context, "menu9".equals(menu.getType()) ? LiveTvRadioActivity.class : ZhuanLanActivity.class, b);
			return;
		}
		AppNavigator.dispatchSwitchType(context, menu.getType(), menu.getValues(), "左侧菜单", menu.getName(), false);
	}
}
