package com.belvebex.zbmy.main.activity.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.activity.XDemoActivity;
import com.belvebex.zbmy.main.activity.fragment.LiveRadioFragment;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.util.json.AppNavigator;

/**
 * The main screen: the left menu in a drawer that the title bar's left button opens, and the
 * pages of the bottom tabs under the title bar, the home feed first. Back closes the menu, or asks whether to exit.
 * The announcements not yet seen show in a popup.
 */
public class MainActivity extends XDemoActivity {
	static final String RADIO_CAT_ID = "30";
	DrawerLayout drawer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main);
		pageName = "首页";
		initViews();
		initListeners();
		getSupportFragmentManager().beginTransaction().replace(R.id.left_menu, new LeftFragment())
				.replace(R.id.main_content, new JRCDAFragment()).commit();
		loadAnnouncements();
	}

	/** The bottom tabs: 首页 (the home feed), 直播 (the live channels), 广播 (the radio stations), 社区 (the forum), 优汇 (the column tabs) and 搜索 (search). */
	void showTab(int tabId) {
		Fragment page = tabId == R.id.tab_live ? new ZBFragment() : tabId == R.id.tab_radio ? radioPage()
				: tabId == R.id.tab_bbs ? new BbsFragment() : tabId == R.id.tab_uh ? new UHFragment() : tabId == R.id.tab_search ? new SearchValueFragment()
				: tabId == R.id.tab_shake ? new ShakeFragment() : new JRCDAFragment();
		showPage(page);
	}

	/** A page under the title bar: a tab's, or one that the left menu opens there. */
	void showPage(Fragment page) {
		getSupportFragmentManager().beginTransaction().replace(R.id.main_content, page).commit();
	}

	/** The stations under the gallery of the audio column. */
	static Fragment radioPage() {
		Bundle args = new Bundle();
		args.putString("title", "广播");
		args.putString("catId", RADIO_CAT_ID);
		Fragment page = new LiveRadioFragment();
		page.setArguments(args);
		return page;
	}

	@Override
	public void initViews() {
		super.initViews();
		drawer = (DrawerLayout) findViewById(R.id.drawer);
		header.headTitleTv.setText(CustomApplication.appName);
		header.headLeftTv.setText("菜单");
	}

	@Override
	public void initListeners() {
		header.headLeftTv.setOnClickListener(new MenuOpenClickListener(this));
		((RadioGroup) findViewById(R.id.main_tabs)).setOnCheckedChangeListener(new MainTabChangeListener(this));
	}

	void openMenu() {
		drawer.openDrawer(Gravity.LEFT);
	}

	void closeMenu() {
		drawer.closeDrawer(Gravity.LEFT);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** Back, from the key or a page's back button: closes the menu, or asks whether to exit. */
	@Override
	public void onBackPressed() {
		if (drawer.isDrawerOpen(Gravity.LEFT)) {
			closeMenu();
		} else {
			AppNavigator.showExitDialog(this);
		}
	}
}
