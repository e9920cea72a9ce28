/*
 * Plays a station's live stream through AudioPlayService and keeps the programme on air current.
 * onCreate reads the station and builds the pager and listeners. initData then registers the
 * status receiver, sends the first message to the handler, loads the stream url and starts the
 * refresh timer. Once playUrl is set, startPlay hands the stream to the service, and togglePlay
 * chooses between reloading, starting and a broadcast. readChannel, addIndicators and statusFilter
 * are static and are also used by the audio and replay pages. onDestroy stops the timer, clears
 * the handler and unregisters the receiver.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.activity.BaseActivity;
import com.belvebex.zbmy.main.adapter.PlaybillAdapter;
import com.belvebex.zbmy.main.adapter.ViewListPagerAdapter;
import com.belvebex.zbmy.main.model.AudioInfo;
import com.belvebex.zbmy.main.model.AudioPlayBill;
import com.belvebex.zbmy.main.model.AudiocastInfo;
import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.belvebex.zbmy.main.model.PlayBillItemStruct;
import com.belvebex.zbmy.main.receiver.AlarmReceiver;
import com.belvebex.zbmy.main.task.LiveStreamTask;
import com.belvebex.zbmy.main.task.OnlineNumTask;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowSelectTime;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTiming;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ocean.util.DateTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 广播直播: a station's live broadcast, played by AudioPlayService. Two pages (the programme on air
 * with its host, the day's play bill) with their indicator, the online count, play/pause, and the
 * sleep timer. The programme on air, the bill's marks and the online count are refreshed every
 * REFRESH_PERIOD. The station comes as "audioInfo" (the radio list) or "liStruct" (the live list).
 */
public class AudioLivingBroadcastActivity extends BaseActivity {
	/**
	 * One minute in milliseconds, used as both the delay and the period of the refresh timer.
	 */
	static final long REFRESH_PERIOD = 60 * 1000;

	AudioInfo channel;
	AudioPlayBill livingInfo;
	String playUrl;
	boolean playing;
	boolean stopped = true;
	ViewPager viewPager;
	LinearLayout indicatorLayout;
	Drawable selectedDrawable = new ColorDrawable(0xFFC81E28);
	Drawable unselectedDrawable = new ColorDrawable(0xFFCCCCCC);
	ImageView avatarView;
	TextView channelNameView;
	TextView programNameView;
	TextView hostNameView;
	TextView programIntroView;
	TextView onlineCountView;
	PlaybillAdapter billAdapter;
	Button playButton;
	/**
	 * The handler, the timer task and the receiver each hold this activity; onDestroy detaches
	 * each of them.
	 */
	final Handler handler = new LivingInfoHandler(this);
	Timer refreshTimer = new Timer();
	TimerTask refreshTask = new LivingRefreshTask(this);
	BroadcastReceiver statusReceiver = new LivingStatusReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_audio_living);
		pageName = "广播直播";
		mLabel = "广播直播";
		channel = readChannel(getIntent());
		initViews();
		initListeners();
		initData();
	}

	/** The station of the radio list, or the one the live list's channel names. */
	static AudioInfo readChannel(Intent intent) {
		// A station from the radio list is used as it is; only when it is absent is one built from
		// the live list item.
		AudioInfo info = (AudioInfo) intent.getSerializableExtra("audioInfo");
		LiveItemStruct live = (LiveItemStruct) intent.getSerializableExtra("liStruct");
		if (info == null && live != null) {
			info = new AudioInfo();
			info.setFc_id(live.id);
			info.setFc_name(live.title);
			info.setFc_logo(live.thumb_mob);
			info.setFc_liveurl(live.liveurl);
			info.setPlaybill(new ArrayList<AudioPlayBill>());
			if (live.todayBillList != null) {
				for (PlayBillItemStruct item : live.todayBillList) {
					AudioPlayBill bill = new AudioPlayBill();
					// The live list gives milliseconds while the bill keeps seconds, so 36000000
					// becomes 36000.
					bill.setStarttime(item.start_time / 1000);
					bill.setEndtime(item.end_time / 1000);
					bill.setProgram_name(item.title);
					bill.setProgram_disname(item.title);
					bill.setDay(DateTool.parseDateString(item.start_time, "yyyy-MM-dd"));
					info.getPlaybill().add(bill);
				}
			}
		}
		// Every caller gets a non-null bill, so loops and adapters over it need no null check.
		if (info.getPlaybill() == null) {
			info.setPlaybill(new ArrayList<AudioPlayBill>());
		}
		return info;
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(channel.getFc_name());
		View infoPage = getLayoutInflater().inflate(R.layout.page_audio_info, null);
		avatarView = (ImageView) infoPage.findViewById(R.id.host_avatar_iv);
		channelNameView = (TextView) infoPage.findViewById(R.id.channel_name_tv);
		programNameView = (TextView) infoPage.findViewById(R.id.program_name_tv);
		hostNameView = (TextView) infoPage.findViewById(R.id.host_name_tv);
		programIntroView = (TextView) infoPage.findViewById(R.id.program_intro_tv);
		ListView billListView = new ListView(this);
		// Kept in a field so refreshView can redraw the bill's marks.
		billAdapter = new PlaybillAdapter(channel.getPlaybill(), this, channel);
		billListView.setAdapter(billAdapter);
		viewPager = (ViewPager) findViewById(R.id.audio_pager);
		viewPager.setAdapter(new ViewListPagerAdapter(Arrays.asList(infoPage, billListView)));
		indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
		addIndicators(this, indicatorLayout, 2, selectedDrawable, unselectedDrawable);
		onlineCountView = (TextView) findViewById(R.id.online_count_tv);
		playButton = (Button) findViewById(R.id.play_btn);
	}

	/** One dot a page, the first marked. */
	static void addIndicators(BaseActivity activity, LinearLayout layout, int count, Drawable selected, Drawable unselected) {
		for (int i = 0; i < count; i++) {
			ImageView dot = new ImageView(activity);
			// Each dot is 16 by 16 pixels with a margin of 6 on each side; these are raw pixels,
			// not density-scaled.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
			params.setMargins(6, 6, 6, 6);
			dot.setImageDrawable(i == 0 ? selected : unselected);
			layout.addView(dot, params);
		}
	}

	@Override
	public void initListeners() {
		super.initListeners();
		viewPager.setOnPageChangeListener(new PageIndicatorListener(this));
		LivingClickListener listener = new LivingClickListener(this);
		playButton.setOnClickListener(listener);
		findViewById(R.id.timer_btn).setOnClickListener(listener);
		findViewById(R.id.message_btn).setOnClickListener(listener);
	}

	void initData() {
		registerReceiver(statusReceiver, statusFilter());
		// The handler gets message 1 at once, while the timer's first run waits a full
		// REFRESH_PERIOD.
		handler.sendEmptyMessage(1);
		loadLiveUrl();
		refreshTimer.schedule(refreshTask, REFRESH_PERIOD, REFRESH_PERIOD);
	}

	/** What the audio service reports about its stream. */
	static IntentFilter statusFilter() {
		// Shared by all three player pages, so each one hears the same start, pause, stop, play
		// state and status start reports.
		IntentFilter filter = new IntentFilter();
		filter.addAction(AudioPlayService.ACTION_WIDGET_START);
		filter.addAction(AudioPlayService.ACTION_WIDGET_PAUSE);
		filter.addAction(AudioPlayService.ACTION_WIDGET_STOP);
		filter.addAction(AudioPlayService.ACTION_AUDIO_PLAY_STATE);
		filter.addAction(AudioPlayService.ACTION_STATUS_START);
		return filter;
	}

	void loadLiveUrl() {
		new LiveStreamTask(new LivingUrlCallBack(this)).execute(channel.getFc_liveurl());
	}

	/** The programme of the bill on air by the server's time; an empty one between programmes. */
	AudioPlayBill getLivingInfo(AudioInfo channel) {
		long now = ServerTimeStore.getServerTime();
		for (AudioPlayBill bill : channel.getPlaybill()) {
			// Bill times in seconds are scaled to milliseconds to compare with the server time; a
			// bill from 36000 to 39600 covers 36000000 up to, but not including, 39600000.
			if (bill.getStarttime() * 1000L <= now && now < bill.getEndtime() * 1000L) {
				return bill;
			}
		}
		// An empty bill rather than null, so callers can read its fields between programmes.
		return new AudioPlayBill();
	}

	/** The bill's marks by the time now, and the online count. */
	void refreshView() {
		billAdapter.notifyDataSetChanged();
		new OnlineNumTask(new OnlineCountCallBack2(this)).execute(UserSession.getOpAuth(), channel.getFc_id());
	}

	/** Hands the stream to the audio service, which plays it in the background. */
	void startPlay() {
		Intent intent = new Intent(getApplicationContext(), AudioPlayService.class);
		intent.putExtra("url", playUrl);
		intent.putExtra("flag", 1);
		// isLiving is 0 on this live page and 1 for the single audio item.
		intent.putExtra("isLiving", 0);
		intent.putExtra("title", channel.getFc_name());
		AudiocastInfo info = new AudiocastInfo();
		info.isLive = 1;
		info.cast_channel_id = channel.getFc_id();
		info.cast_channel = channel.getFc_name();
		// The server time as a decimal string, cut to its first 10 digits; for a 13-digit
		// millisecond value that is whole seconds.
		info.start_time = String.valueOf(ServerTimeStore.getServerTime()).substring(0, 10);
		intent.putExtra("audiocastInfo", info);
		startService(intent);
		stopped = false;
		setPlaying(true);
	}

	/** Pauses or resumes the stream; a stopped one starts anew. */
	void togglePlay() {
		// Without a url, the tap only retries the load; playback can begin once playUrl has been
		// set.
		if (playUrl == null) {
			loadLiveUrl();
		} else if (stopped) {
			startPlay();
		} else {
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

	void showSleepTimer() {
		new PopupWindowSelectTime(this, new SleepTimerSelectListener(this)).showAtLocation(viewPager, Gravity.BOTTOM, 0, 0);
	}

	/** The sleep timer stops playback minutes from now. */
	void setSleepTimer(int minutes) {
		AlarmReceiver.schedule(this, minutes);
		new PopupWindowTiming(this, minutes + "分钟后停止播放", new TimingCancelListener(new SleepTimerSelectListener(this)))
				.showAtLocation(viewPager, Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer ends the periodic refresh task before the handler's queue is
		// cleared and the receiver unregistered.
		refreshTimer.cancel();
		handler.removeCallbacksAndMessages(null);
		unregisterReceiver(statusReceiver);
		super.onDestroy();
	}

	/** Shows the host's avatar only when there is one. */
	class HostAvatarListener extends SimpleImageLoadingListener {
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// A completed load with no bitmap hides the avatar, just as a failure does.
			avatarView.setVisibility(loadedImage == null ? View.GONE : View.VISIBLE);
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			avatarView.setVisibility(View.GONE);
		}
	}
}
