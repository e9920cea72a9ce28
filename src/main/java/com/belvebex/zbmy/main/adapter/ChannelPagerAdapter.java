/*
 * Builds a title list and a fragment list once, in the constructor, from left-menu entries of type
 * menu8, menu12 or menu36. A menu36 entry counts only when ObjTool.isNotNull accepts its values.
 * The pager reads both lists by position, so they must stay the same length, and the constructor
 * drops the title of any entry that added no fragment.
 */
package com.belvebex.zbmy.main.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.belvebex.zbmy.main.activity.fragment.FunFragment;
import com.belvebex.zbmy.main.activity.fragment.ShipinFragment;
import com.belvebex.zbmy.main.activity.fragment.ZhuanlanFragment;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.ocean.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

public class ChannelPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	List<LeftMenu> menus;

	List<String> titles = new ArrayList<String>();

	/**
	 * Fragments are created up front, so getItem returns the same instance for a position each
	 * time it is asked.
	 */
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	public ChannelPagerAdapter(android.support.v4.app.FragmentManager fm, List<LeftMenu> menus) {
		super(fm);
		if (menus.size() > 0) {
			for (int i = 0; i < menus.size(); i++) {
				LeftMenu menu = menus.get(i);
				titles.add(menu.getName());
				if ("menu8".equals(menu.getType())) {
					Bundle args = new Bundle();
					// A menu8 entry reads values[0] and values[1] with no length check, so it
					// needs at least two values.
					args.putString("catId", menu.getValues()[0]);
					args.putString("galleryId", menu.getValues()[1]);
					args.putString("title", menu.getName());
					ShipinFragment shipinFragment = new ShipinFragment();
					shipinFragment.setArguments(args);
					fragments.add(shipinFragment);
				}
				if ("menu12".equals(menu.getType())) {
					Bundle args = new Bundle();
					// Without values the ZhuanlanFragment is still added, with an empty arguments
					// bundle.
					if (ObjTool.isNotNull(menu.getValues())&&menu.getValues().length>=1) {
						args.putString("catId", menu.getValues()[0]);
						args.putSerializable("title", menu.getName());
					}
					ZhuanlanFragment fundFragment = new ZhuanlanFragment();
					fundFragment.setArguments(args);
					fragments.add(fundFragment);
				}
				if ("menu36".equals(menu.getType())) {
					Bundle args = new Bundle();
					if (ObjTool.isNotNull(menu.getValues())) {
						FunFragment funFragment = new FunFragment();
						// The key here is lower-case "catid", unlike the "catId" used for the
						// other types.
						args.putString("catid", menu.getValues()[0]);
						funFragment.setArguments(args);
						fragments.add(funFragment);
					}
				}
				// Example: an entry of type menu5 adds its title but no fragment, so titles is one
				// longer and that title is removed again. This keeps index i of both lists paired.
				if (titles.size() > fragments.size()) {
					titles.remove(titles.size() - 1);
				}
			}
			// With an empty menu list, menus stays null and getCount returns 0.
			this.menus = menus;
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return titles.size() == 0 ? 0 : titles.size();
	}
}
