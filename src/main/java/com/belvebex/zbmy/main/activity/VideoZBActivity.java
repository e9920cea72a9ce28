/*
 * Plays a live channel from the LiveItemStruct passed under "liStruct". onCreate copies its
 * fields, builds views and listeners, shows today's play bill and the details tab, then starts the
 * content-detail task always and the stream-address task only when liveurl is set, with
 * ZBContentCallback and ZBAirUrlCallback receiving the answers. The player's listeners route
 * preparation, errors and completion back to this screen. playStartedAt and playTime together add
 * up the seconds watched across every stop and restart, and handler message 991 hides the controls
 * after HIDE_DELAY.
 */
package com.belvebex.zbmy.main.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.PlayBillAdapter;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.belvebex.zbmy.main.task.ContentDetailTask2;
import com.belvebex.zbmy.main.task.LiveStreamTask;
import com.belvebex.zbmy.main.view.dialog.ExitDialog;
import com.cdtv.protollib.model.OnClickInfo;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;
import com.ocean.util.PhoneUtil;

import io.vov.vitamio.widget.VideoView;

/**
 * 直播播放页面: plays a live channel. A channel with an on-air stream (liveurl) gets its address
 * from the programme server; otherwise the content's own address plays. A tap on the picture shows
 * the controls (play/pause, share, full screen), which hide again after 5 s; the details tab holds
 * today's play bill with the programme on air, the comment tab the comments. When the stream breaks
 * off, a dialog offers to reconnect or leave.
 */
public class VideoZBActivity extends BaseActivity {
	/**
	 * Milliseconds until message 991 fires; each showController call restarts this wait.
	 */
	static final int HIDE_DELAY = 5000;

	LiveItemStruct liveStruct;
	ContentStruct videoStruct;
	String catID;
	String conID;
	String title;
	String thumb;
	String playBillID;
	String hfUrl;
	/**
	 * Fixed in onCreate by whether liveurl is non-empty, and it decides whether LiveStreamTask
	 * runs at all.
	 */
	boolean isAirVideo;
	String airVideoUrl;
	String videoUrl;
	/** Seconds played so far; playback resumes from the dialog only below the channel's timeout. */
	long playTime;
	/**
	 * Start of the current play in ms, or 0 while nothing is being counted; stopPlay folds it into
	 * playTime and zeroes it, so a second stop adds nothing.
	 */
	private long playStartedAt;
	/**
	 * Kept so a rotation knows whether to redraw the controls in the new orientation.
	 */
	boolean controllerShown;
	String[] tabNames = {"详情", "评论"};
	String currentTab = tabNames[0];
	OnClickInfo clickAction = new OnClickInfo();
	ZBCommentLayout commentLayout;
	/**
	 * Held in a field so checkTab can detach and reattach this same instance.
	 */
	RadioGroup.OnCheckedChangeListener tabListener = new ZBTabChangeListener(this);
	ExitDialog exitDialog;
	Handler handler = new ZBHandler(this);

	NetCallBack contentCallback = new ZBContentCallback(this);
	NetCallBack airUrlCallback = new ZBAirUrlCallback(this);

	VideoView videoView;
	View videoLayout;
	View touchView;
	View portraitBar;
	View landscapeBar;
	TextView pauseView;
	TextView landscapePauseView;
	RadioGroup tabGroup;
	View detailLayout;
	View commentView;
	TextView curPlayView;
	ListView playBillView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_video_zb);
		pageName = "直播播放页面";
		mLabel = "直播播放页面";
		// The intent must carry "liStruct"; every line down to initViews reads from it.
		liveStruct = (LiveItemStruct) getIntent().getSerializableExtra("liStruct");
		catID = liveStruct.catid;
		conID = liveStruct.id;
		title = liveStruct.title;
		thumb = liveStruct.getThumb_mob();
		playBillID = liveStruct.playbillid;
		hfUrl = liveStruct.android_url_hf;
		isAirVideo = ObjTool.isNotNull(liveStruct.liveurl);
		// Views must exist before listeners attach and before showPlayBill and showDetailTab write
		// to them.
		initViews();
		initListeners();
		showPlayBill();
		showDetailTab();
		showLoading();
		if (isAirVideo) {
			new LiveStreamTask(airUrlCallback).execute(liveStruct.liveurl);
		}
		// The content detail is requested even for an on-air channel, so both tasks can be running
		// at once.
		new ContentDetailTask2(contentCallback).execute(catID, conID);
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(title);
		header.headRightTv.setText("节目单");
		// INVISIBLE rather than GONE keeps the button's space in the title bar when there is no
		// play bill.
		header.headRightTv.setVisibility(ObjTool.isNotNull(playBillID) ? View.VISIBLE : View.INVISIBLE);
		videoView = (VideoView) findViewById(R.id.video_view);
		videoLayout = findViewById(R.id.video_layout);
		touchView = findViewById(R.id.touch_view);
		portraitBar = findViewById(R.id.z_p_bar);
		landscapeBar = findViewById(R.id.z_l_bar);
		pauseView = (TextView) findViewById(R.id.p_play_pause_iv);
		landscapePauseView = (TextView) findViewById(R.id.l_btm_playpause_iv);
		tabGroup = (RadioGroup) findViewById(R.id.tab_rg);
		detailLayout = findViewById(R.id.detail_layout);
		commentView = findViewById(R.id.comment_tv);
		curPlayView = (TextView) findViewById(R.id.cur_play_tv);
		playBillView = (ListView) findViewById(R.id.playbill_lv);
		commentLayout = new ZBCommentLayout(commentView);
		// One dialog is built here and shown again on every break in the stream.
		exitDialog = new ExitDialog(this, R.style.MyDialog, new ZBExitDialogListener(this), "直播中断,是否重新连接?");
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headRightTv.setOnClickListener(new ZBPlayBillClickListener(this));
		touchView.setOnTouchListener(new ZBPlayToggleListener(this));
		portraitBar.setOnTouchListener(new ZBTouchSinkOne(this));
		landscapeBar.setOnTouchListener(new ZBTouchSinkTwo(this));
		View.OnClickListener share = new ZBShareClickListener(this);
		// One listener serves share, zoom in, close and zoom out; it receives the clicked view to
		// tell them apart.
		for (int id : new int[] {R.id.z_p_b_share_iv, R.id.z_p_zoomin_iv, R.id.close_iv, R.id.z_l_b_share_iv, R.id.z_l_b_zoomout_iv}) {
			findViewById(id).setOnClickListener(share);
		}
		pauseView.setOnClickListener(new ZBPauseClickListener(this));
		landscapePauseView.setOnClickListener(new ZBPauseClickListener(this));
		tabGroup.setOnCheckedChangeListener(tabListener);
		// A single instance serves both the error and the completion callbacks, so both paths end
		// in onPlayEnded.
		ZBPlayEndListener end = new ZBPlayEndListener(this);
		videoView.setOnPreparedListener(new ZBPreparedListener(this));
		videoView.setOnErrorListener(end);
		videoView.setOnCompletionListener(end);
	}

	/** Today's play bill, marked by server time, with the programme on air named above it. */
	void showPlayBill() {
		if (!ObjTool.isNotNull(liveStruct.todayBillList)) {
			return;
		}
		int current = LivePlayBillListActivity.markFlags(liveStruct.todayBillList);
		liveStruct.setCurPlayIndex(current);
		// A negative index means no programme is on air: the on-air label keeps its text, and the
		// selection clamps to the top, e.g. -1 becomes 0.
		if (current >= 0) {
			curPlayView.setText("正在播放：" + liveStruct.todayBillList.get(current).title);
		}
		playBillView.setAdapter(new PlayBillAdapter(liveStruct.todayBillList, this));
		playBillView.setSelection(Math.max(current, 0));
	}

	void playVideo(String url) {
		// An empty address only hides the loading view and toasts; the player and playTime are
		// left untouched.
		if (!ObjTool.isNotNull(url)) {
			dismissProgressDialog();
			AppTool.tsMsg(mContext, "直播地址为空");
			return;
		}
		// Stopping first counts the previous play's seconds before playStartedAt is overwritten.
		stopPlay();
		videoUrl = url;
		showLoading();
		playStartedAt = System.currentTimeMillis();
		videoView.setVideoPath(url);
		videoView.start();
	}

	void stopPlay() {
		if (playStartedAt > 0) {
			// Integer seconds: a play from 10000 ms to 73500 ms adds 63, and the half second is
			// dropped.
			playTime += (System.currentTimeMillis() - playStartedAt) / 1000;
			playStartedAt = 0;
		}
		videoView.stopPlayback();
	}

	/** The stream ended or failed: ask whether to reconnect. */
	void onPlayEnded() {
		stopPlay();
		dismissProgressDialog();
		// No dialog is shown while the screen is closing, since its window is going away.
		if (!isFinishing()) {
			exitDialog.show();
		}
	}

	void togglePause() {
		if (videoView.isPlaying()) {
			videoView.pause();
		} else {
			videoView.start();
		}
		// The label is read after the change, so it names the next action: 暂停 while playing, 播放
		// while paused.
		showPauseState();
		showController();
	}

	void showPauseState() {
		String text = videoView.isPlaying() ? "暂停" : "播放";
		pauseView.setText(text);
		landscapePauseView.setText(text);
	}

	void showController() {
		controllerShown = true;
		boolean landscape = isLandscape();
		portraitBar.setVisibility(landscape ? View.GONE : View.VISIBLE);
		landscapeBar.setVisibility(landscape ? View.VISIBLE : View.GONE);
		// Removing before sending leaves at most one pending hide, so every tap restarts the full
		// 5 s.
		handler.removeMessages(991);
		handler.sendEmptyMessageDelayed(991, HIDE_DELAY);
	}

	void hideController() {
		controllerShown = false;
		portraitBar.setVisibility(View.GONE);
		landscapeBar.setVisibility(View.GONE);
		// Cancels the pending hide so a late message 991 cannot act on bars already hidden.
		handler.removeMessages(991);
	}

	void showDetailTab() {
		currentTab = tabNames[0];
		checkTab(R.id.rd_xq);
		detailLayout.setVisibility(View.VISIBLE);
		commentView.setVisibility(View.GONE);
	}

	void showCommentTab() {
		currentTab = tabNames[1];
		checkTab(R.id.rd_pl);
		detailLayout.setVisibility(View.GONE);
		commentView.setVisibility(View.VISIBLE);
	}

	/** Checks a tab without logging it as the user's tap. */
	private void checkTab(int id) {
		// check() would fire the listener; detaching it makes a tab change made in code different
		// from a user's tap.
		tabGroup.setOnCheckedChangeListener(null);
		tabGroup.check(id);
		tabGroup.setOnCheckedChangeListener(tabListener);
	}

	boolean isLandscape() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
		// The title bar and tabs show only in portrait, so landscape gives the whole screen to the
		// video.
		int portraitOnly = landscape ? View.GONE : View.VISIBLE;
		header.headerBar.setVisibility(portraitOnly);
		tabGroup.setVisibility(portraitOnly);
		findViewById(R.id.tab_content).setVisibility(portraitOnly);
		// The video fills the screen in landscape and is 200 dp tall in portrait.
		videoLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				landscape ? LinearLayout.LayoutParams.MATCH_PARENT : PhoneUtil.dip2px(this, 200)));
		// Showing the controls again swaps in the bar for the new orientation and restarts the
		// hide timer.
		if (controllerShown) {
			showController();
		}
	}

	/** Full screen goes back to portrait; otherwise the screen closes. */
	void goBack() {
		if (isLandscape()) {
			// Back in landscape only rotates to portrait: playback continues and the screen stays
			// open.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			stopPlay();
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key event of a held back key acts, so holding it does not also close the
		// screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Pending hide messages are dropped so none reaches the views after destruction.
		handler.removeCallbacksAndMessages(null);
		stopPlay();
		// The dialog is dismissed here so its window does not outlive the activity.
		if (exitDialog.isShowing()) {
			exitDialog.dismiss();
		}
		super.onDestroy();
	}
}
