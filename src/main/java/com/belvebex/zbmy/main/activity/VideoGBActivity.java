/*
 * Plays a channel's live broadcast in a portrait or full-screen layout. onCreate runs in a fixed
 * order: initViews finds the views and builds the exit dialog, initData fills the ids and title
 * from the intent's extras, initView writes them into the views, initListeners wires taps, tabs
 * and the player, and loadContent starts the detail request. play(url) hands an address to the
 * player. Taps flip controlsShown, and showControls and hideControls keep both bars and the
 * pending 991 message on handler in step with it. A player error stops playback and shows
 * exitDialog; back in landscape only returns to portrait, while back in portrait stops the player
 * and finishes.
 */
package com.belvebex.zbmy.main.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.belvebex.zbmy.main.task.ContentDetailTask2;
import com.belvebex.zbmy.main.view.dialog.ExitDialog;
import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;
import com.ocean.util.PhoneUtil;

import cn.sharesdk.framework.PlatformActionListener;
import io.vov.vitamio.widget.VideoView;

/**
 * 广播视频页面: a channel's live broadcast (the live list's liStruct, or catID and conID). The
 * content's address is resolved by the server (LiveUrlTask2) and played with the channel's picture;
 * the programme on air shows above the picture, and the title bar opens the channel's play bill. A
 * tap shows the controls (share, full screen), which hide again after 5 s. When the stream breaks
 * off, a dialog offers to reconnect or leave.
 */
public class VideoGBActivity extends BaseActivity {
	/**
	 * Milliseconds before the 991 message is delivered after showControls, so 5000 means 5
	 * seconds.
	 */
	static final int HIDE_DELAY = 5000;

	LiveItemStruct liveInfo;
	String catId;
	String conId;
	String title;
	String playBillId;
	String androidUrlHf;
	ContentStruct content;
	String airUrl;
	/**
	 * True between showControls and hideControls; the touch listener reads it to pick which one to
	 * call, and onConfigurationChanged reads it to redraw the bar for the new orientation.
	 */
	boolean controlsShown;
	String[] tabs = {"详情", "评论"};
	/**
	 * Starts on the first tab; showDetail and showComments reset it.
	 */
	String currentTab = tabs[0];
	String commentType = "1";
	String commentSource = "content";
	VideoCommentLayout commentFragment;
	PlatformActionListener shareListener;
	ExitDialog exitDialog;
	/**
	 * handler receives the delayed 991 message; messageHandler receives message 1 carrying the
	 * programme text posted from initView.
	 */
	Handler handler = new VideoGBHandler(this);
	Handler messageHandler = new VideoGBMessageHandler(this);
	RadioGroup.OnCheckedChangeListener tabListener = new VideoGBRadioListener(this);

	NetCallBack contentCallback = new VideoGBContentCallback(this);
	NetCallBack liveUrlCallback = new VideoGBUrlCallback(this);

	VideoTopBar topBar;
	VideoView videoView;
	View videoLayout;
	ImageView thumbView;
	TextView messageView;
	View portraitBar;
	View landscapeBar;
	RadioGroup tabGroup;
	TextView descView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_video_gb);
		pageName = "直播播放页面";
		mLabel = "直播播放页面";
		initViews();
		initData();
		initView();
		initListeners();
		loadContent();
	}

	/** The channel from the live list, or the content's ids. */
	void initData() {
		// Either the whole LiveItemStruct under "liStruct" or the separate string extras are used,
		// never a mix; the extras bundle is dereferenced directly, so the intent must carry one.
		Bundle extras = getIntent().getExtras();
		liveInfo = (LiveItemStruct) extras.getSerializable("liStruct");
		if (liveInfo != null) {
			catId = liveInfo.catid;
			conId = liveInfo.id;
			title = liveInfo.title;
			playBillId = liveInfo.playbillid;
			androidUrlHf = liveInfo.android_url_hf;
		} else {
			catId = extras.getString("catID");
			conId = extras.getString("conID");
			title = extras.getString("title");
			playBillId = extras.getString("playBillID");
			androidUrlHf = extras.getString("android_url_hf");
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		topBar = new VideoTopBar(header);
		videoView = (VideoView) findViewById(R.id.video_view);
		videoLayout = findViewById(R.id.video_layout);
		thumbView = (ImageView) findViewById(R.id.thumb_iv);
		messageView = (TextView) findViewById(R.id.message_tv);
		portraitBar = findViewById(R.id.z_p_bar);
		landscapeBar = findViewById(R.id.z_l_bar);
		tabGroup = (RadioGroup) findViewById(R.id.tab_rg);
		descView = (TextView) findViewById(R.id.desc_tv);
		commentFragment = new VideoCommentLayout(this, findViewById(R.id.comment_tv));
		exitDialog = new ExitDialog(this, R.style.MyDialog, new VideoGBExitDialogListener(this), "直播中断,是否重新连接?");
	}

	/** The screen as it opens: the channel's title, its play bill button and its programme on air. */
	void initView() {
		topBar.titleText.setText(title);
		header.headRightTv.setText("节目单");
		// INVISIBLE rather than GONE keeps the button's space in the title bar when there is no
		// play bill id.
		header.headRightTv.setVisibility(ObjTool.isNotNull(playBillId) ? View.VISIBLE : View.INVISIBLE);
		// Both bars start hidden with no pending 991 message, and the details tab is shown before
		// any content arrives, so its text starts empty.
		hideControls();
		showDetail();
		if (liveInfo != null && ObjTool.isNotNull(liveInfo.todayBillList)) {
			// markFlags returns an index into todayBillList; a negative result posts no message 1.
			int current = LivePlayBillListActivity.markFlags(liveInfo.todayBillList);
			if (current >= 0) {
				messageHandler.obtainMessage(1, "正在播放：" + liveInfo.todayBillList.get(current).title).sendToTarget();
			}
		}
	}

	@Override
	public void initListeners() {
		super.initListeners();
		// Each bar gets its own touch listener, separate from the one on touch_view that toggles
		// the controls.
		header.headRightTv.setOnClickListener(new VideoGBPlayBillClickListener(this));
		findViewById(R.id.touch_view).setOnTouchListener(new VideoGBTouchListener(this));
		portraitBar.setOnTouchListener(new VideoGBNoopTouchListener(this));
		landscapeBar.setOnTouchListener(new VideoGBNoopTouchListenerTwo(this));
		// A single listener instance is set on all five icons.
		View.OnClickListener click = new VideoGBShareClickListener(this);
		for (int id : new int[] {R.id.z_p_b_share_iv, R.id.z_p_zoomin_iv, R.id.close_iv, R.id.z_l_b_share_iv, R.id.z_l_b_zoomout_iv}) {
			findViewById(id).setOnClickListener(click);
		}
		tabGroup.setOnCheckedChangeListener(tabListener);
		videoView.setOnPreparedListener(new VideoGBPreparedListener(this));
		videoView.setOnCompletionListener(new VideoGBCompletionListener(this));
		videoView.setOnErrorListener(new VideoGBErrorListener(this));
	}

	/** The content's details; its address is then resolved and played. */
	void loadContent() {
		// showLoading comes first so the wait is visible while ContentDetailTask2 runs with catId
		// then conId.
		showLoading();
		new ContentDetailTask2(contentCallback).execute(catId, conId);
	}

	void play(String url) {
		// loadingView is shown again for the player's own buffering; setVideoPath starts preparing
		// the stream, and VideoGBPreparedListener set in initListeners is called once it is ready.
		loadingView.setVisibility(View.VISIBLE);
		videoView.setVideoPath(url);
	}

	void updateMessage(String text) {
		messageView.setText(text);
	}

	void showDetail() {
		currentTab = tabs[0];
		checkTab(R.id.rd_xq);
		// content is null until the detail request answers, so the description is empty until
		// then.
		descView.setText(content == null ? "" : content.description);
		descView.setVisibility(View.VISIBLE);
		commentFragment.view.setVisibility(View.GONE);
	}

	void showComments() {
		currentTab = tabs[1];
		checkTab(R.id.rd_pl);
		descView.setVisibility(View.GONE);
		commentFragment.view.setVisibility(View.VISIBLE);
	}

	private void checkTab(int id) {
		// Removing tabListener around check keeps this programmatic change from reaching it, so
		// showDetail and showComments can set the tab without the listener firing; it is put back
		// straight after.
		tabGroup.setOnCheckedChangeListener(null);
		tabGroup.check(id);
		tabGroup.setOnCheckedChangeListener(tabListener);
	}

	void showControls() {
		controlsShown = true;
		boolean landscape = isLandscape();
		// Only the bar matching the current orientation is shown.
		portraitBar.setVisibility(landscape ? View.GONE : View.VISIBLE);
		landscapeBar.setVisibility(landscape ? View.VISIBLE : View.GONE);
		// Any pending 991 message is removed before posting a new one, so each tap restarts the
		// 5000 ms wait instead of leaving an earlier, shorter one queued.
		handler.removeMessages(991);
		handler.sendEmptyMessageDelayed(991, HIDE_DELAY);
	}

	void hideControls() {
		controlsShown = false;
		portraitBar.setVisibility(View.GONE);
		landscapeBar.setVisibility(View.GONE);
		// Removing the message here means a hide done by hand is not followed by a stale 991
		// later.
		handler.removeMessages(991);
	}

	/** The stream broke off: ask whether to reconnect. */
	void onPlayFailed() {
		// Playback stops and the loading view goes before the dialog; isFinishing keeps the dialog
		// from being shown on an activity that is closing.
		videoView.stopPlayback();
		dismissLoading();
		if (!isFinishing()) {
			exitDialog.show();
		}
	}

	boolean isLandscape() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// In landscape the header, tabs and tab content go GONE and the video layout fills the
		// screen; in portrait they come back and the video layout is 200 dp high, converted to
		// pixels by PhoneUtil.dip2px.
		boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
		int portraitOnly = landscape ? View.GONE : View.VISIBLE;
		header.headerBar.setVisibility(portraitOnly);
		tabGroup.setVisibility(portraitOnly);
		findViewById(R.id.tab_content).setVisibility(portraitOnly);
		videoLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				landscape ? LinearLayout.LayoutParams.MATCH_PARENT : PhoneUtil.dip2px(this, 200)));
		// showControls runs again only if the bars were up, so the bar for the new orientation
		// replaces the old one and the 5000 ms wait restarts.
		if (controlsShown) {
			showControls();
		}
	}

	/** Full screen goes back to portrait; otherwise the screen closes. */
	void closePlayer() {
		if (isLandscape()) {
			// In landscape this only asks for portrait; the screen stays open and
			// onConfigurationChanged restores the portrait layout.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			videoView.stopPlayback();
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// getRepeatCount() == 0 limits a held back key to one closePlayer call; returning true
		// stops the default back handling from closing the screen in landscape.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			closePlayer();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Pending messages on both handlers are dropped so none is handled after destroy, and a
		// showing dialog is dismissed before the window goes away.
		handler.removeCallbacksAndMessages(null);
		messageHandler.removeCallbacksAndMessages(null);
		videoView.stopPlayback();
		if (exitDialog.isShowing()) {
			exitDialog.dismiss();
		}
		super.onDestroy();
	}
}
