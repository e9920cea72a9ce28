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
import com.belvebex.zbmy.main.activity.ChannelPagerActivity;
import com.belvebex.zbmy.main.activity.HOFActivity;
import com.belvebex.zbmy.main.activity.JTActivityFirst;
import com.belvebex.zbmy.main.activity.LiveTvRadioActivity;
import com.belvebex.zbmy.main.activity.NXLocationOverlayActivity;
import com.belvebex.zbmy.main.activity.NXPHBActivity;
import com.belvebex.zbmy.main.activity.NXPeopleActivity;
import com.belvebex.zbmy.main.activity.QuxianActivity;
import com.belvebex.zbmy.main.activity.RecommendActivity;
import com.belvebex.zbmy.main.activity.ShipinActivity;
import com.belvebex.zbmy.main.activity.TouTiaoActivity;
import com.belvebex.zbmy.main.activity.VideoGBActivity;
import com.belvebex.zbmy.main.activity.WeatherActivity;
import com.belvebex.zbmy.main.activity.ZhengwuHomeAct;
import com.belvebex.zbmy.main.activity.ZhuanLanActivity;
import com.belvebex.zbmy.main.adapter.LeftMenuAdapter;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.ocean.util.TranTool;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 左侧菜单: the menus that the welcome screen saved, read in the background; an item opens what
 * its type says, after login where it needs one. Back here exits the app.
 */
public class LeftFragment extends Fragment implements AdapterView.OnItemClickListener {
	/** The menu types that open a screen: menu5 the services' grid of the sub menu, menu8 area news, menu9 the live channels, menu12 the special columns, and the types named after their screens. */
	static final Map<String, Class<?>> SCREENS = new HashMap<String, Class<?>>();
	static {
		SCREENS.put("menu5", ZhengwuHomeAct.class);
		SCREENS.put("menu8", AreaNewsActivity.class);
		SCREENS.put("menu9", LiveTvRadioActivity.class);
		SCREENS.put("menu12", ZhuanLanActivity.class);
		SCREENS.put("channels", ChannelPagerActivity.class);
		SCREENS.put("toutiao", TouTiaoActivity.class);
		SCREENS.put("shipin", ShipinActivity.class);
		SCREENS.put("gb", VideoGBActivity.class);
		SCREENS.put("rank", NXPHBActivity.class);
		SCREENS.put("hof", HOFActivity.class);
		SCREENS.put("official", HOFActivity.class);
		SCREENS.put("recommend", RecommendActivity.class);
		SCREENS.put("quxian", QuxianActivity.class);
		SCREENS.put("people", NXPeopleActivity.class);
		SCREENS.put("weather", WeatherActivity.class);
		SCREENS.put("location", NXLocationOverlayActivity.class);
		SCREENS.put("jt", JTActivityFirst.class);
	}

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
		if ("menu1".equals(menu.getType()) && getActivity() instanceof MainActivity) { // 节目栏目: the programmes by channel as the main page
			Bundle args = new Bundle();
			args.putString("title", menu.getName());
			args.putString("catId", menu.getValues()[0]);
			Fragment page = new CSFragment();
			page.setArguments(args);
			((MainActivity) getActivity()).showPage(page);
			return;
		}
		Class<?> screen = SCREENS.get(menu.getType());
		if (screen != null) { // a screen of its own, handed the entry and its values under the keys that screen reads
			String[] values = menu.getValues() == null ? new String[0] : menu.getValues();
			Bundle b = new Bundle();
			b.putString("title", menu.getName());
			b.putSerializable("menu", menu);
			b.putSerializable("data", (Serializable) menu.getSub_menu());
			b.putBoolean("official", "official".equals(menu.getType()));
			if (values.length > 0) {
				for (String key : new String[] { "catId", "catid", "catID", "tags" }) {
					b.putString(key, values[0]);
				}
			}
			if (values.length > 1) {
				b.putString("galleryId", values[1]);
				b.putString("conID", values[1]);
			}
			if (values.length > 2) { // a channel's play bill, as the jmd type hands it on
				b.putString("playBillID", values[2]);
			}
			TranTool.toAct(context, screen, b);
			return;
		}
		AppNavigator.dispatchSwitchType(context, menu.getType(), menu.getValues(), "左侧菜单", menu.getName(), false);
	}
}
