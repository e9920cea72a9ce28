/*
 * Replays one past programme of a station through AudioPlayService. onCreate reads the station and
 * the programme, finds the programme's place in the bill, builds the pager, registers the status
 * receiver, asks for the online count and starts playback at once. startPlay requests the replay
 * address through LiveUrlTask, with the flag passed along to its callback. After that, tick
 * advances the seek bar and the clock from timeOffset. The click listener and the sleep timer
 * popup call back into this activity.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.activity.BaseActivity;
import com.belvebex.zbmy.main.adapter.PlaybillAdapter;
import com.belvebex.zbmy.main.adapter.ViewListPagerAdapter;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.AudioInfo;
import com.belvebex.zbmy.main.model.AudioPlayBill;
import com.belvebex.zbmy.main.receiver.AlarmReceiver;
import com.belvebex.zbmy.main.task.LiveUrlTask;
import com.belvebex.zbmy.main.task.OnlineNumTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowSelectTime;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTiming;
import com.ocean.util.StringTool;

import java.util.Arrays;

/**
 * 广播回放: a past programme of a station ("audioInfo", "currentPlayBill"), replayed from the
 * station's time-shift address by AudioPlayService. Two pages (the programme, the day's play bill)
 * with their indicator, the online count, a seek bar over the programme in seconds, play/pause and
 * the sleep timer.
 */
public class AudioHuiFangBroadcastActivity extends BaseActivity {
	AudioInfo channel;
	AudioPlayBill program;
	/** The programme's place in the station's bill. */
	int index;
	/** Seconds into the programme where the replay starts. */
	long timeOffset;
	int seekProgress;
	/** Seconds played since the start, one for each of the service's status ticks. */
	int elapsed;
	String playUrl;
	boolean playing;
	boolean stopped = true;
	ViewPager viewPager;
	LinearLayout indicatorLayout;
	Drawable selectedDrawable = new ColorDrawable(0xFFC81E28);
	Drawable unselectedDrawable = new ColorDrawable(0xFFCCCCCC);
	TextView onlineCountView;
	TextView timeView;
	SeekBar seekBar;
	Button playButton;
	BroadcastReceiver statusReceiver = new HuiFangStatusReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_audio_huifang);
		pageName = "广播回放";
		mLabel = "广播回放";
		channel = AudioLivingBroadcastActivity.readChannel(getIntent());
		program = (AudioPlayBill) getIntent().getSerializableExtra("currentPlayBill");
		// Matches by start time; with no match index stays 0, and with several matches the last
		// one wins.
		for (int i = 0; i < channel.getPlaybill().size(); i++) {
			if (channel.getPlaybill().get(i).getStarttime() == program.getStarttime()) {
				index = i;
			}
		}
		initViews();
		initListeners();
		registerReceiver(statusReceiver, AudioLivingBroadcastActivity.statusFilter());
		new OnlineNumTask(new OnlineCountCallBack(this)).execute(UserSession.getOpAuth(), channel.getFc_id());
		// seekProgress is still 0 here, so the replay starts at the programme's beginning.
		startPlay(1);
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(channel.getFc_name());
		View infoPage = getLayoutInflater().inflate(R.layout.page_audio_info, null);
		((TextView) infoPage.findViewById(R.id.channel_name_tv)).setText(channel.getFc_name());
		((TextView) infoPage.findViewById(R.id.program_name_tv)).setText("正在回放：" + program.getProgram_disname());
		((TextView) infoPage.findViewById(R.id.host_name_tv)).setText(StringTool.getNoNullString(program.getHost_name()));
		((TextView) infoPage.findViewById(R.id.program_intro_tv)).setText(StringTool.getNoNullString(program.getProgram_intro()));
		// The avatar goes through the app's shared image loader with its default options.
		CustomApplication.instance.getImageLoader().displayImage(program.getHost_avatar(), (ImageView) infoPage.findViewById(R.id.host_avatar_iv),
				CustomApplication.defaultImageOptions, CustomApplication.imageLoadingListener);
		ListView billListView = new ListView(this);
		billListView.setAdapter(new PlaybillAdapter(channel.getPlaybill(), this, channel));
		viewPager = (ViewPager) findViewById(R.id.audio_pager);
		viewPager.setAdapter(new ViewListPagerAdapter(Arrays.asList(infoPage, billListView)));
		indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
		AudioLivingBroadcastActivity.addIndicators(this, indicatorLayout, 2, selectedDrawable, unselectedDrawable);
		onlineCountView = (TextView) findViewById(R.id.online_count_tv);
		timeView = (TextView) findViewById(R.id.time_tv);
		seekBar = (SeekBar) findViewById(R.id.seek_bar);
		// Bill times are in seconds, so max is the programme's length in seconds; a programme from
		// 36000 to 39600 gives 3600, shown as 60:00.
		seekBar.setMax((int) (program.getEndtime() - program.getStarttime()));
		playButton = (Button) findViewById(R.id.play_btn);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		viewPager.setOnPageChangeListener(new HuiFangPageChangeListener(this));
		seekBar.setOnSeekBarChangeListener(new HuiFangSeekBarListener(this));
		AudioHuiFangClickListener listener = new AudioHuiFangClickListener(this);
		playButton.setOnClickListener(listener);
		findViewById(R.id.timer_btn).setOnClickListener(listener);
	}

	/** Asks for the replay address; the answer hands it to the service from seekProgress on. */
	void startPlay(int flag) {
		// Fixing the start point and resetting elapsed keeps the bar at timeOffset + elapsed;
		// seeking to 600 and then five ticks show 605.
		timeOffset = seekProgress;
		elapsed = 0;
		new LiveUrlTask(new PlaybackUrlCallback(this, flag)).execute(channel.getFc_liveurl());
	}

	/** 14 digits, year to second, as the time-shift address takes them. */
	static String formatTime(long time) {
		return AudioPlayService.formatTime(time);
	}

	/** A status tick of the service: one more second played. */
	void tick() {
		// Each tick also marks the service as playing, so the button reads 暂停 from the first tick
		// on.
		stopped = false;
		setPlaying(true);
		elapsed++;
		seekBar.setProgress((int) (timeOffset + elapsed));
		// The total is the bar's max; for offset 600, elapsed 5 and max 3600 the text is
		// 10:05/60:00.
		timeView.setText(clock(timeOffset + elapsed) + "/" + clock(seekBar.getMax()));
	}

	static String clock(long seconds) {
		// Minutes are not folded into hours: 3725 seconds give 62:05.
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	void togglePlay() {
		// When stopped, a tap restarts from seekProgress through a fresh address request;
		// otherwise the service is only asked by broadcast.
		if (stopped) {
			startPlay(1);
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
		new PopupWindowSelectTime(this, new SelectTimeListener(this)).showAtLocation(viewPager, Gravity.BOTTOM, 0, 0);
	}

	/** The sleep timer stops playback minutes from now. */
	void setAlarm(int minutes) {
		// The alarm is scheduled before the popup shows the countdown message; the popup's cancel
		// goes through a new SelectTimeListener.
		AlarmReceiver.schedule(this, minutes);
		new PopupWindowTiming(this, minutes + "分钟后停止播放", new TimingCancelListener(new SelectTimeListener(this)))
				.showAtLocation(viewPager, Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(statusReceiver);
		super.onDestroy();
	}
}
