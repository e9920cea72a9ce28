package com.belvebex.zbmy.main.activity.home;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.activity.BaseActivity;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.util.json.AppNavigator;

/**
 * The main screen: the left menu in a drawer that the title bar's left button opens, and the
 * home feed (JRCDAFragment) under the title bar. Back closes the menu, or asks whether to exit.
 */
public class MainActivity extends BaseActivity {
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
			if (drawer.isDrawerOpen(Gravity.LEFT)) {
				closeMenu();
			} else {
				AppNavigator.showExitDialog(this);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
