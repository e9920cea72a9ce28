/*
 * Pager adapter whose tab titles come from every left-menu entry, while getItem builds each page's
 * fragment on demand from that entry's type. A menu9 entry gives a LiveTvFragment, menu28 gives a
 * LiveRadioFragment, and any other type gives a plain Fragment. Both live fragments receive the
 * entry name as "title" and values[0] as "catId".
 */
package com.belvebex.zbmy.main.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.belvebex.zbmy.main.activity.fragment.LiveRadioFragment;
import com.belvebex.zbmy.main.activity.fragment.LiveTvFragment;
import com.belvebex.zbmy.main.model.LeftMenu;

import java.util.ArrayList;
import java.util.List;

public class LiveChannelPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	List<LeftMenu> menus;

	List<String> titles = new ArrayList<String>();

	/**
	 * Holds the LiveTvFragment from the most recent menu9 page that getItem built.
	 */
	LiveTvFragment liveTvFragment;

	public LiveChannelPagerAdapter(android.support.v4.app.FragmentManager fm, List<LeftMenu> menus) {
		super(fm);
		if (menus.size() > 0) {
			for (int i = 0; i < menus.size(); i++) {
				titles.add(menus.get(i).getName());
			}
			this.menus = menus;
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

	@Override
	public Fragment getItem(int position) {
		LeftMenu menu = menus.get(position);
		Fragment fragment;
		if ("menu9".equals(menu.getType())) {
			Bundle args = new Bundle();
			args.putString("title", menu.getName());
			// Needs at least one value for a menu9 entry.
			args.putString("catId", menu.getValues()[0]);
			liveTvFragment = LiveTvFragment.getInstance();
			liveTvFragment.setArguments(args);
			fragment = liveTvFragment;
		} else if ("menu28".equals(menu.getType())) {
			Bundle args = new Bundle();
			args.putString("title", menu.getName());
			// Needs at least one value for a menu28 entry.
			args.putString("catId", menu.getValues()[0]);
			LiveRadioFragment liveRadioFragment = LiveRadioFragment.getInstance();
			fragment = liveRadioFragment;
			liveRadioFragment.setArguments(args);
		} else {
			// Other types still get a page, so the page count matches the title count.
			fragment = new Fragment();
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// The count follows titles, one per menu entry, and an empty menu list gives 0.
		return titles.size() == 0 ? 0 : titles.size();
	}
}
