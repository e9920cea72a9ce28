package com.belvebex.zbmy.main.activity;

import android.app.AlertDialog;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.SystemInfo;
import com.belvebex.zbmy.main.task.GetRequestTask;
import com.belvebex.zbmy.main.task.LeftMenuTask;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.belvebex.zbmy.main.util.prefs.AdImageStore;
import com.ocean.net.NetCallBack;

import java.util.Timer;

/**
 * 欢迎页面, the launcher: fetches the system info (retrying every 2 s until it comes), offers the
 * update when the server has a newer version, then loads the menus and the ad image. A stored ad
 * is shown with its countdown and skip button; without one the main screen opens when the
 * server's ad answer arrives.
 */
public class WelcomeActivity extends BaseActivity {
	ImageView adImageView;
	TextView countdownText;
	View skipView;
	Timer timer;
	/** Seconds the ad stays, from the ad answer's show time. */
	int countdown;
	boolean adShown = false;
	private boolean mainEntered = false;
	Handler handler = new CountdownHandler3(this);
	SharedPreferences.Editor editor;
	String firstTimeKey;
	boolean isFirstTime;
	int serverTimeSuccessCount = 0;
	int serverTimeRetryCount = 0;
	NetCallBack serverTimeCallBack = new ServerTimeCallBack(this);
	NetCallBack menuCallBack = new MenuCallBack(this);
	NetCallBack adImageCallBack = new AdImageCallBack(this);
	ServiceConnection serviceConnection = new DownloadServiceConnection(this);

	/** The ad's id and name in the start log. */
	class AdLogInfo {
		public String a;
		public String b;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_welcome);
		pageName = "欢迎页面";
		initViews();
		initListeners();
		NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			AppNavigator.showNetworkErrorDialog(this);
		} else {
			getServerTime();
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		adImageView = (ImageView) findViewById(R.id.adImageView);
		countdownText = (TextView) findViewById(R.id.countdownText);
		skipView = findViewById(R.id.skipView);
		countdown = (int) (AdImageStore.getShowTime() / 1000);
	}

	@Override
	public void initListeners() {
		skipView.setOnClickListener(new SkipAdClickListener(this));
	}

	/** A retry shows that the app is still connecting. */
	void getServerTime() {
		if (serverTimeRetryCount > 0) {
			showProgressDialog("正在连接服务器...");
		}
		new GetRequestTask(serverTimeCallBack).execute();
	}

	void showUpdateTip(SystemInfo info) {
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.info_ico)
				.setTitle("发现新版本 " + info.updateInfo.name)
				.setMessage(info.updateInfo.desc)
				.setCancelable(false)
				.setPositiveButton("下载", new UpdateDownloadClickListener(this, info))
				.setNegativeButton("取消", new UpdateCancelClickListener(this))
				.show();
	}

	boolean isValidUrl(String url) {
		return URLUtil.isNetworkUrl(url);
	}

	/** After the system info (and the update offer): the menus, then the ad. */
	void continueStartup() {
		new LeftMenuTask(menuCallBack).execute();
		handler.post(new AdImageLoadRunnable(this, new AdImageLoadingListener(this)));
	}

	/** Opens the main screen once, whichever of the ad's countdown, skip or answer comes first. */
	void enterMain() {
		if (mainEntered) {
			return;
		}
		mainEntered = true;
		AppNavigator.gotoMainUnlessPush(this, getIntent());
		finish();
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
}
