/*
 * Shows one audio item and drives its playback through AudioPlayService. onCreate reads the ids,
 * builds the two-page pager and the listeners, registers the status receiver and starts the detail
 * load, which fills contentStruct. The click listener calls togglePlay or toggleFavorite. The
 * stopped and playing flags decide whether a tap starts the service anew or only broadcasts
 * ACTION_STATUS to it. setPlaying, setStopped and showProgress update the button and the progress
 * views.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.activity.BaseActivity;
import com.belvebex.zbmy.main.adapter.ViewListPagerAdapter;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.ContentDetailTask2;
import com.belvebex.zbmy.main.task.DetailMessageTask;
import com.belvebex.zbmy.main.task.FavoriteCheckTask;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.util.ObjTool;

import java.util.Arrays;

/**
 * 音频: an audio item ("catID", "conID"), played by AudioPlayService as soon as it is loaded. Two
 * pages (the picture, the text) with their indicator, the progress and a seek bar (percent), play
 * and pause, and the favorite.
 */
public class AudioActivity extends BaseActivity {
	String catID;
	String conID;
	/**
	 * Null until the detail load sets it; togglePlay and toggleFavorite return early while it is
	 * null.
	 */
	ContentStruct contentStruct;
	boolean playing;
	/**
	 * True until startPlay has handed a url to the service, and again after setStopped; a tap
	 * while it is true starts the service instead of toggling it.
	 */
	boolean stopped = true;
	ViewPager viewPager;
	LinearLayout indicatorLayout;
	Drawable selectedDrawable = new ColorDrawable(0xFFC81E28);
	Drawable unselectedDrawable = new ColorDrawable(0xFFCCCCCC);
	ImageView thumbImageView;
	TextView contentTextView;
	TextView playingTitleView;
	TextView timeView;
	SeekBar seekBar;
	Button playButton;
	View favoriteButton;
	BroadcastReceiver statusReceiver = new AudioStatusReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_audio);
		pageName = "音频";
		mLabel = "音频";
		catID = getIntent().getStringExtra("catID");
		conID = getIntent().getStringExtra("conID");
		initViews();
		initListeners();
		// Registered before the detail load, so the service's status broadcasts are heard from the
		// first start on; onDestroy unregisters it.
		registerReceiver(statusReceiver, AudioLivingBroadcastActivity.statusFilter());
		showLoading();
		new ContentDetailTask2(new AudioDetailCallBack(this)).execute(catID, conID, UserSession.getOpAuth());
	}

	@Override
	public void initViews() {
		super.initViews();
		String title = getIntent().getStringExtra("conTitle");
		header.headTitleTv.setText(ObjTool.isNotNull(title) ? title : "音频");
		thumbImageView = new ImageView(this);
		contentTextView = new TextView(this);
		contentTextView.setPadding(16, 16, 16, 16);
		viewPager = (ViewPager) findViewById(R.id.audio_pager);
		// Page 0 is the picture and page 1 the text; the indicator below is built for the same
		// count of 2.
		viewPager.setAdapter(new ViewListPagerAdapter(Arrays.<View>asList(thumbImageView, contentTextView)));
		indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
		AudioLivingBroadcastActivity.addIndicators(this, indicatorLayout, 2, selectedDrawable, unselectedDrawable);
		playingTitleView = (TextView) findViewById(R.id.playing_title_tv);
		timeView = (TextView) findViewById(R.id.time_tv);
		seekBar = (SeekBar) findViewById(R.id.seek_bar);
		// Max is 100 because showProgress receives a percent, not a position in milliseconds.
		seekBar.setMax(100);
		playButton = (Button) findViewById(R.id.play_btn);
		favoriteButton = findViewById(R.id.favorite_btn);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		viewPager.setOnPageChangeListener(new AudioPageChangeListener(this));
		seekBar.setOnSeekBarChangeListener(new AudioSeekBarListener(this));
		AudioClickListener listener = new AudioClickListener(this);
		playButton.setOnClickListener(listener);
		favoriteButton.setOnClickListener(listener);
	}

	/** Hands the item's audio to the service. */
	void startPlay(int flag) {
		Intent intent = new Intent(getApplicationContext(), AudioPlayService.class);
		intent.putExtra("url", contentStruct.audiourl);
		intent.putExtra("flag", flag);
		// isLiving is 1 for this single item and 0 on the live broadcast page.
		intent.putExtra("isLiving", 1);
		intent.putExtra("title", contentStruct.title);
		startService(intent);
		// Cleared before setPlaying, so the next tap pauses through the broadcast rather than
		// restarting the service.
		stopped = false;
		setPlaying(true);
	}

	void togglePlay() {
		// A tap does nothing before the item is loaded, or when the item has no audio url.
		if (contentStruct == null || !ObjTool.isNotNull(contentStruct.audiourl)) {
			return;
		}
		if (stopped) {
			startPlay(1);
		} else {
			// Once a stream has been handed over, the service is only asked by broadcast, so its
			// position is kept.
			sendBroadcast(new Intent(AudioPlayService.ACTION_STATUS));
		}
	}

	void setPlaying(boolean playing) {
		this.playing = playing;
		playButton.setText(playing ? "暂停" : "播放");
	}

	void setStopped() {
		stopped = true;
		setPlaying(false);
	}

	/** The service's progress: percent played, and the position and length in milliseconds. */
	void showProgress(long pos, long current, long duration) {
		seekBar.setProgress((int) pos);
		// Milliseconds are cut to whole seconds before clock; for example, current 65000 and
		// duration 190000 give 01:05/03:10.
		timeView.setText(AudioHuiFangBroadcastActivity.clock(current / 1000) + "/" + AudioHuiFangBroadcastActivity.clock(duration / 1000));
	}

	/** Adds the item to the favorites, or takes it out (ifinfavorite is the favorite's id). */
	void toggleFavorite() {
		// Nothing happens before the detail is loaded or while no user is logged in.
		if (contentStruct == null || !AppNavigator.checkLoggedIn(context)) {
			return;
		}
		showLoading();
		// A positive ifinfavorite means the item is already saved, so its id is sent for removal;
		// zero or less adds the item by catID and conID.
		if (contentStruct.ifinfavorite > 0) {
			new DetailMessageTask(new FavoriteRemoveCallBack(this)).execute(UserSession.getOpAuth(), String.valueOf(contentStruct.ifinfavorite));
		} else {
			new FavoriteCheckTask(new FavoriteAddCallBack(this)).execute(catID, conID, UserSession.getOpAuth());
		}
	}

	@Override
	protected void onDestroy() {
		// Balances the registerReceiver in onCreate.
		unregisterReceiver(statusReceiver);
		super.onDestroy();
	}
}
