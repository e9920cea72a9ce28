package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.activity.radio.AudioRecorder;
import com.belvebex.zbmy.main.adapter.InteractionMessageAdapter;
import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.model.InteractionMessage;
import com.belvebex.zbmy.main.task.ChannelListTask;
import com.belvebex.zbmy.main.task.SendMessageTask;
import com.belvebex.zbmy.main.task.VoiceUploadTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ocean.util.DateTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的互动: the listener's messages to a station with the station's replies, loaded from the
 * server (a pull loads the earlier ones), and what the listener sends: text, pictures, and voice
 * recorded while the button is held (60 seconds at most; sliding up cancels).
 */
public class InteractionUserMessageView extends LinearLayout {
	static final String PAGE_SIZE = "20";

	Context context;
	String channel;
	String fmid = "";
	int index;
	boolean isPullFresh;
	List<InteractionMessage> allBtmConList = new ArrayList<InteractionMessage>();
	List<InteractionMessage> showList = new ArrayList<InteractionMessage>();
	InteractionMessageAdapter adapter;
	PullToRefreshListView mPullRefreshScrollView;
	/** The message sent last, marked for a resend when its sending fails. */
	InteractionMessage lastSent;

	/** 1 idle, 2 recording. */
	int flag = 1;
	String voiceName;
	long timeLeftInS;
	AudioRecorder mSensor = new AudioRecorder();
	Handler mHandler = new Handler(Looper.getMainLooper());
	Runnable mPollTask = new InteractionUserPollTask(this);
	Runnable mSleepTask = new InteractionUserStopTask(this);
	Button bntRecord;
	View rcChat_popup;
	View quxiao;
	View voice_rcd_hint_rcding;
	ImageView volume;
	TextView notic;
	Chronometer timedown;

	public InteractionUserMessageView(Context context, String channel) {
		super(context);
		this.context = context;
		this.channel = channel;
		LayoutInflater.from(context).inflate(R.layout.view_interaction_user, this);
		initViews();
		loadData();
	}

	void initViews() {
		mPullRefreshScrollView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
		adapter = new InteractionMessageAdapter(showList, context);
		mPullRefreshScrollView.getRefreshableView().setAdapter(adapter);
		mPullRefreshScrollView.setOnRefreshListener(new InteractionUserRefreshListener(this));
		mPullRefreshScrollView.setOnItemClickListener(new InteractionUserItemClickListener(this));
		bntRecord = (Button) findViewById(R.id.record_btn);
		bntRecord.setOnTouchListener(new InteractionUserTouchListener(this, context));
		rcChat_popup = findViewById(R.id.rc_chat_popup);
		quxiao = findViewById(R.id.rc_cancel_layout);
		voice_rcd_hint_rcding = findViewById(R.id.rc_hint_rcding);
		volume = (ImageView) findViewById(R.id.rc_volume_iv);
		notic = (TextView) findViewById(R.id.rc_notice_tv);
		timedown = (Chronometer) findViewById(R.id.rc_timedown);
	}

	/** The newest messages, or those before fmid. */
	void loadData() {
		new ChannelListTask(new InteractionUserNetCallBack(this)).execute(UserSession.getOpAuth(), channel, fmid, PAGE_SIZE);
	}

	void fillBtmConListData(List<InteractionMessage> list) {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Adds a row of the type ("0" text, "1" voice, "2" picture, "3" the station's reply) to the
	 * list; send hands the listener's text or voice to the server too.
	 */
	public void sendMessage(String type, String content, boolean send) {
		InteractionMessage im = new InteractionMessage();
		im.setFm_type(type);
		im.setFm_message(content);
		im.setFm_time(DateTool.parseDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
		if ("1".equals(type)) {
			im.setFm_msglength(String.valueOf(Math.max(1, (SystemClock.elapsedRealtime() - timedown.getBase()) / 1000)));
		}
		showList.add(im);
		fillBtmConListData(showList);
		mPullRefreshScrollView.getRefreshableView().setSelection(showList.size() - 1);
		if (!send) {
			return;
		}
		lastSent = im;
		if ("1".equals(type)) {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("auth", UserSession.getOpAuth());
			params.put("channel", channel);
			params.put("length", im.getFm_msglength());
			new VoiceUploadTask(new InteractionUserSendCallBack(this)).execute(ApiConfig.postVoiceUrl, content, "file", params);
		} else {
			new SendMessageTask(new InteractionUserSendSuccessCallBack(this)).execute(UserSession.getOpAuth(), channel, content);
		}
	}

	/** The message sent last gets its resend button. */
	void sendMessageFailure() {
		if (lastSent != null) {
			lastSent.setNeedResend(true);
			adapter.notifyDataSetChanged();
		}
	}

	/** A click as the recording starts (2) and ends (1). */
	void playAudio(int which) {
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		audioManager.playSoundEffect(which == 2 ? AudioManager.FX_KEY_CLICK : AudioManager.FX_KEYPRESS_STANDARD);
	}

	void start(String name) {
		mSensor.startRecording(name);
		mHandler.postDelayed(mPollTask, 300L);
	}

	public void stop() {
		mHandler.removeCallbacks(mSleepTask);
		mHandler.removeCallbacks(mPollTask);
		timedown.stop();
		mSensor.stopRecording();
		volume.setImageLevel(0);
	}

	void initTimer(long seconds) {
		timeLeftInS = seconds;
		timedown.setBase(SystemClock.elapsedRealtime());
		timedown.setOnChronometerTickListener(new InteractionUserChronometerListener(this));
	}

	void refreshTimeLeft() {
		notic.setText("还可以说" + timeLeftInS + "秒");
	}

	/** The volume picture follows the amplitude (0 to about 12). */
	void updateDisplay(double amplitude) {
		volume.setImageLevel((int) amplitude);
	}

	/** Sends the recorded voice file. */
	void soundUse(String name) {
		sendMessage("1", AppConstants.audioDir + name, true);
	}
}
