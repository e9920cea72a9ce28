/*
 * Replays one programme of a channel by pairing the channel's stream address with a start and end
 * time. onCreate reads the extras, sets that window with setWindow, builds the views and
 * listeners, and starts the detail and related-list requests plus, when there is a play bill id,
 * the play bill request. requestPlayUrl sends androidUrlHf to LiveUrlTask2, and play(url) resets
 * seekOffset and hands a URL to the player; updateProgress maps seekOffset plus the player's
 * position onto both bars. Choosing a play bill item resets the window and repeats requestPlayUrl,
 * and orientation changes swap the portrait and full-screen layouts.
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
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.PlayBillAdapter;
import com.belvebex.zbmy.main.adapter.RelationListAdapter;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.PlayBillItemStruct;
import com.belvebex.zbmy.main.model.PlayBillStruct;
import com.belvebex.zbmy.main.task.CategoryListTask3;
import com.belvebex.zbmy.main.task.ContentDetailTask2;
import com.belvebex.zbmy.main.task.DetailMessageTask;
import com.belvebex.zbmy.main.task.FavoriteCheckTask;
import com.belvebex.zbmy.main.task.LiveUrlTask2;
import com.belvebex.zbmy.main.task.PlaybillTask;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.dialog.ExitDialog;
import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;
import com.ocean.util.StringTool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import cn.sharesdk.framework.PlatformActionListener;
import io.vov.vitamio.widget.VideoView;

/**
 * 回放播放页面: replays a past programme of a channel (catID, conID) from its play bill. The
 * channel's stream address (android_url_hf resolved by the server) is played with the programme's
 * time window (wsStreamTimeABS to wsStreamTimeABSEnd); the seek bar moves within the programme by
 * asking the stream anew from a later start. The details tab holds the day's play bill, whose past
 * programmes replay here, and related items; the middle tab goes back to the play bill. At the end
 * a dialog offers to replay or leave; a failing stream closes the screen.
 */
public class VideoHuiFangActivity extends BaseActivity {
	/**
	 * Milliseconds until the delayed 991 message after showController.
	 */
	static final int HIDE_DELAY = 5000;

	String catId;
	String conId;
	String title;
	String conTitle;
	String playBillId;
	String androidUrlHf;
	String iosUrlHf;
	boolean liveToReplay;
	/** The programme's window, in milliseconds of the server's clock. */
	long startTime;
	long endTime;
	/**
	 * End minus start, the full mark of the seek bars; zero or negative leaves the bars at 0 in
	 * updateProgress.
	 */
	long totalDuration;
	/** Where in the programme the stream playing now starts (after a seek). */
	long seekOffset;
	long lastPosition;
	String liveUrl;
	String replayUrl;
	String videoUrl;
	ContentStruct content;
	ContentStruct videoInfo;
	ArrayList<ContentStruct> contentList;
	ArrayList<PlayBillItemStruct> dayItems;
	/**
	 * Index in dayItems of the programme being replayed, or -1 while none matches.
	 */
	int selectedIndex = -1;

	/**
	 * Timestamps from System.currentTimeMillis: loadStartTime is taken in loadContent, loadEndTime
	 * and requestStartTime in requestPlayUrl.
	 */
	long loadStartTime;
	long loadEndTime;
	long requestStartTime;
	long requestEndTime;
	String preparedTime;
	String prepareDuration;
	String loadDuration;
	float videoRatio;
	RelativeLayout.LayoutParams videoParams;

	boolean seeking;
	boolean controllerShown;
	/**
	 * Updated in onConfigurationChanged to match the new orientation.
	 */
	int orientationMode = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	String[] tabNames = {"详情", "节目单", "评论"};
	String currentTab = tabNames[0];
	String commentType = "1";
	String commentSource = "content";
	VideoCommentLayout commentFragment;
	PlatformActionListener shareListener;
	ExitDialog exitDialog;
	Handler handler = new VideoHuiFangHandler(this);
	RadioGroup.OnCheckedChangeListener tabListener = new HuiFangRadioListener(this);

	NetCallBack contentCallback = new VideoHuiFangContentCallback(this);
	NetCallBack playUrlCallback = new VideoHuiFangPlayUrlCallback(this);
	NetCallBack replayCallback = new VideoHuiFangUrlCallback(this);
	NetCallBack listCallback = new VideoHuiFangListCallback(this);
	NetCallBack messageCallback = new VideoHuiFangMessageCallback(this);

	VideoTopBar topBar;
	VideoView videoView;
	View videoLayout;
	View touchView;
	View loadingCover;
	VideoHuiFangControls portraitBar;
	VideoHuiFangControls landscapeBar;
	RadioGroup tabGroup;
	View detailLayout;
	View commentView;
	TextView curPlayView;
	ListView playBillView;
	ListView relationView;

	/** 14 digits, year to second, as the stream's time window takes them. */
	static String formatTime(long time) {
		// Formats in the device's default time zone, so the digits follow local time; years of
		// four digits give 14 characters.
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(time));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_video_huifang);
		pageName = "回放播放页面";
		mLabel = "回放播放页面";
		// The extras are read before setWindow because replayUrl is built from androidUrlHf, which
		// must already be set; the bundle is dereferenced directly, so the intent must carry one.
		Bundle extras = getIntent().getExtras();
		catId = extras.getString("catID");
		conId = extras.getString("conID");
		title = extras.getString("title");
		conTitle = extras.getString("conTitle");
		playBillId = extras.getString("playBillID");
		androidUrlHf = extras.getString("android_url_hf");
		liveToReplay = extras.getBoolean("isHuiFang");
		// Both ends are parsed with StringTool.strIntoLong and treated as milliseconds by
		// totalDuration and formatTime.
		setWindow(StringTool.strIntoLong(extras.getString("wsStreamTimeABS")), StringTool.strIntoLong(extras.getString("wsStreamTimeABSEnd")));
		// The screen starts in portrait, matching orientationMode's first value.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		initViews();
		initListeners();
		// showDetailTab runs after initListeners, and checkTab detaches tabListener around its
		// check, so the first tab change does not reach the listener.
		showDetailTab();
		loadContent();
		// Without a play bill id no PlaybillTask is started.
		if (ObjTool.isNotNull(playBillId)) {
			new PlaybillTask(new VideoHuiFangPlayBillCallback(this)).execute(playBillId);
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		topBar = new VideoTopBar(header);
		// conTitle, which selectEpisode sets from the chosen item, takes the title bar when
		// ObjTool.isNotNull accepts it; otherwise title.
		topBar.titleText.setText(ObjTool.isNotNull(conTitle) ? conTitle : title);
		videoView = (VideoView) findViewById(R.id.video_view);
		videoLayout = findViewById(R.id.video_layout);
		touchView = findViewById(R.id.touch_view);
		loadingCover = findViewById(R.id.loading_cover);
		portraitBar = new VideoHuiFangControls(findViewById(R.id.p_bar), R.id.p_play_pause_iv, R.id.p_seekbar, R.id.p_time_tv);
		landscapeBar = new VideoHuiFangControls(findViewById(R.id.l_bar), R.id.l_btm_playpause_iv, R.id.l_seekbar, R.id.l_time_tv);
		tabGroup = (RadioGroup) findViewById(R.id.tab_rg);
		detailLayout = findViewById(R.id.detail_layout);
		commentView = findViewById(R.id.comment_tv);
		curPlayView = (TextView) findViewById(R.id.cur_play_tv);
		playBillView = (ListView) findViewById(R.id.playbill_lv);
		relationView = (ListView) findViewById(R.id.relation_lv);
		commentFragment = new VideoCommentLayout(this, commentView);
		exitDialog = new ExitDialog(this, R.style.MyDialog, new HuiFangExitDialogListener(this), "播放完毕,是否重新播放?");
	}

	@Override
	public void initListeners() {
		header.headLeftTv.setOnClickListener(new VideoHuiFangFinishClickListener(this));
		View.OnClickListener click = new VideoHuiFangClickListener(this);
		// One VideoHuiFangClickListener instance serves all nine buttons of both bars.
		for (int id : new int[] {R.id.p_play_pause_iv, R.id.p_t_sc, R.id.p_t_share, R.id.p_zoomin_iv, R.id.l_back_tv,
				R.id.l_btm_playpause_iv, R.id.l_left_sc, R.id.l_left_sq, R.id.l_btm_zoomout_iv}) {
			findViewById(id).setOnClickListener(click);
		}
		portraitBar.bar.setOnTouchListener(new HuiFangTouchSinkOne(this));
		landscapeBar.bar.setOnTouchListener(new HuiFangTouchSinkTwo(this));
		// Both seek bars share one listener, and both run from 0 to 1000 as set in
		// VideoHuiFangControls.
		SeekBar.OnSeekBarChangeListener seek = new VideoHuiFangSeekBarListener(this);
		portraitBar.seekBar.setOnSeekBarChangeListener(seek);
		landscapeBar.seekBar.setOnSeekBarChangeListener(seek);
		tabGroup.setOnCheckedChangeListener(tabListener);
		playBillView.setOnItemClickListener(new VideoHuiFangItemClickListener(this));
		relationView.setOnItemClickListener(new VideoHuiFangListItemClickListener(this));
		videoView.setOnCompletionListener(new HuiFangCompletionListener(this));
		videoView.setOnErrorListener(new HuiFangErrorListener(this));
	}

	/** The programme to replay, and its replay address with that window. */
	void setWindow(long start, long end) {
		startTime = start;
		endTime = end;
		totalDuration = end - start;
		// Example: start 0 and end 3,600,000 ms give totalDuration 3,600,000, one hour, and a
		// replayUrl with both ends formatted by formatTime. The URL is rebuilt on each call, so a
		// new window replaces the old address.
		replayUrl = androidUrlHf + "?wsStreamTimeABS=" + formatTime(start) + "&wsStreamTimeABSEnd=" + formatTime(end);
	}

	/** The content's details and its related items; the details then ask for the stream. */
	void loadContent() {
		showLoading();
		// Both tasks start at once: details with catId, conId and the user's op auth, the related
		// list with catId and conId.
		loadStartTime = System.currentTimeMillis();
		new ContentDetailTask2(contentCallback).execute(catId, conId, UserSession.getOpAuth());
		new CategoryListTask3(listCallback).execute(catId, conId);
	}

	/** The channel's stream address; the programme's window is added to it on arrival. */
	void requestPlayUrl() {
		loadEndTime = System.currentTimeMillis();
		// videoInfo takes the content loaded so far; the label shows conTitle, empty when null,
		// and totalDuration through StringTool.stringForTime.
		videoInfo = content;
		curPlayView.setText("正在回放：" + (conTitle == null ? "" : conTitle) + "  "
				+ StringTool.stringForTime(totalDuration));
		requestStartTime = System.currentTimeMillis();
		// LiveUrlTask2 gets the channel's androidUrlHf, not replayUrl; requestStartTime marks when
		// this request began.
		new LiveUrlTask2(playUrlCallback).execute(androidUrlHf);
	}

	void play(String url) {
		videoUrl = url;
		// seekOffset goes back to 0 because a new stream starts at the beginning of its own
		// window.
		seekOffset = 0;
		loadingCover.setVisibility(View.VISIBLE);
		// A fresh HuiFangPreparedListener is set before setVideoPath, built with the server time
		// read at this moment.
		videoView.setOnPreparedListener(new HuiFangPreparedListener(this, ServerTimeStore.getServerTime()));
		videoView.setVideoPath(url);
	}

	/** The day of the play bill that holds the programme, marked by the server's time. */
	void showPlayBill(ArrayList<PlayBillStruct> days) {
		// A day is taken when its first programme starts at or before startTime and its last ends
		// after it; if several days match, the last one wins.
		for (PlayBillStruct day : days) {
			if (ObjTool.isNotNull(day.billList) && day.billList.get(0).start_time <= startTime
					&& startTime < day.billList.get(day.billList.size() - 1).end_time) {
				dayItems = day.billList;
			}
		}
		// With no matching day the list gets no adapter and selectedIndex is unchanged.
		if (dayItems == null) {
			return;
		}
		LivePlayBillListActivity.markFlags(dayItems);
		// selectedIndex becomes the last item whose start_time equals startTime exactly; with no
		// exact match it keeps its earlier value, and setSelection falls back to 0 if that is -1.
		for (int i = 0; i < dayItems.size(); i++) {
			if (dayItems.get(i).start_time == startTime) {
				selectedIndex = i;
			}
		}
		playBillView.setAdapter(new PlayBillAdapter(dayItems, this));
		playBillView.setSelection(Math.max(selectedIndex, 0));
	}

	/** A past programme of the day replays here; the others are not kept yet. */
	void selectEpisode(int position) {
		// markFlags has set each item's flag; only items with flag 0 go on, others return without
		// touching the player.
		PlayBillItemStruct item = dayItems.get(position);
		if (item.flag != 0) {
			return;
		}
		selectedIndex = position;
		conTitle = item.title;
		// setWindow runs before requestPlayUrl because the label there reads totalDuration, and
		// the old stream is stopped so it does not play on while the new address is fetched.
		setWindow(item.start_time, item.end_time);
		videoView.stopPlayback();
		requestPlayUrl();
	}

	void showContentList() {
		relationView.setAdapter(new RelationListAdapter(contentList, this));
	}

	/** The programme's time played, on both bars. */
	void updateProgress() {
		// Returns while paused or preparing, so the bars keep their last values.
		if (!videoView.isPlaying()) {
			return;
		}
		// The player's position counts from the start of the current stream, so seekOffset is
		// added to place it in the programme. Example: seekOffset 600,000 and position 300,000
		// with totalDuration 3,600,000 give 900,000 × 1000 / 3,600,000 = 250, a quarter of the
		// 1000-step bar.
		long position = seekOffset + videoView.getCurrentPosition();
		int progress = totalDuration > 0 ? (int) (position * 1000 / totalDuration) : 0;
		for (VideoHuiFangControls bar : new VideoHuiFangControls[] {portraitBar, landscapeBar}) {
			bar.seekBar.setProgress(progress);
			bar.currentTimeText.setText(StringTool.stringForTime(position));
		}
	}

	void togglePortraitPlay() {
		if (videoView.isPlaying()) {
			videoView.pause();
		} else {
			videoView.start();
		}
		// The label is read from the new state and written to both bars so they agree.
		String text = videoView.isPlaying() ? "暂停" : "播放";
		portraitBar.playView.setText(text);
		landscapeBar.playView.setText(text);
	}

	void toggleLandscapePlay() {
		// Both bars share one player state, so the landscape button reuses the portrait toggle.
		togglePortraitPlay();
	}

	void showController() {
		controllerShown = true;
		boolean landscape = isLandscape();
		portraitBar.bar.setVisibility(landscape ? View.GONE : View.VISIBLE);
		landscapeBar.bar.setVisibility(landscape ? View.VISIBLE : View.GONE);
		handler.removeMessages(991);
		// 990 goes out at once and 991 after HIDE_DELAY; earlier 991s are removed first so each
		// call restarts the wait, and hideController removes both kinds.
		handler.sendEmptyMessage(990);
		handler.sendEmptyMessageDelayed(991, HIDE_DELAY);
	}

	void hideController() {
		controllerShown = false;
		portraitBar.bar.setVisibility(View.GONE);
		landscapeBar.bar.setVisibility(View.GONE);
		handler.removeMessages(990);
		handler.removeMessages(991);
	}

	/** 收起: the landscape bar folds away. */
	void onLeftSqClick() {
		hideController();
	}

	void toggleFavorite() {
		// Needs loaded content and a logged-in user per AppNavigator.checkLoggedIn; otherwise
		// nothing happens.
		if (content == null || !AppNavigator.checkLoggedIn(context)) {
			return;
		}
		showLoading();
		// A positive ifinfavorite is sent as the id for DetailMessageTask and cleared to 0 locally
		// before the answer; zero or less asks FavoriteCheckTask with catId, conId and the op
		// auth.
		if (content.ifinfavorite > 0) {
			String id = String.valueOf(content.ifinfavorite);
			content.ifinfavorite = 0;
			new DetailMessageTask(messageCallback).execute(UserSession.getOpAuth(), id);
		} else {
			new FavoriteCheckTask(new VideoHuiFangFavoriteCallback(this)).execute(catId, conId, UserSession.getOpAuth());
		}
	}

	void onPlayCompleted() {
		hideController();
		// The dialog is shown only while the activity is not finishing.
		if (!isFinishing()) {
			exitDialog.show();
		}
	}

	void showDetailTab() {
		currentTab = tabNames[0];
		checkTab(R.id.rd_xq);
		detailLayout.setVisibility(View.VISIBLE);
		commentView.setVisibility(View.GONE);
	}

	void showCommentTab() {
		currentTab = tabNames[2];
		checkTab(R.id.rd_pl);
		detailLayout.setVisibility(View.GONE);
		commentView.setVisibility(View.VISIBLE);
	}

	private void checkTab(int id) {
		// Detaching tabListener keeps this programmatic check from reaching it; it is reattached
		// right after.
		tabGroup.setOnCheckedChangeListener(null);
		tabGroup.check(id);
		tabGroup.setOnCheckedChangeListener(tabListener);
	}

	boolean isLandscape() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/** The picture at the screen's width, at the video's height over width. */
	void showPortrait() {
		setPortraitViewsVisible(View.VISIBLE);
		// Portrait uses videoParams for the player and its height for the surrounding layout, so
		// videoParams must be set before this runs.
		videoLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, videoParams.height));
		videoView.setLayoutParams(videoParams);
	}

	void showLandscape() {
		setPortraitViewsVisible(View.GONE);
		videoLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// Full screen fills both the layout and the player with MATCH_PARENT.
		videoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	private void setPortraitViewsVisible(int visibility) {
		header.headerBar.setVisibility(visibility);
		tabGroup.setVisibility(visibility);
		findViewById(R.id.tab_content).setVisibility(visibility);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
		orientationMode = landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		// Until videoParams is set only the portrait-only views are toggled, since showPortrait
		// reads videoParams.height.
		if (videoParams == null) {
			setPortraitViewsVisible(landscape ? View.GONE : View.VISIBLE);
		} else if (landscape) {
			showLandscape();
		} else {
			showPortrait();
		}
		// The bars are redrawn only if they were up, so the one for the new orientation appears
		// and the hide wait restarts.
		if (controllerShown) {
			showController();
		}
	}

	/** Full screen goes back to portrait; otherwise the screen closes. */
	void closePlayer() {
		if (isLandscape()) {
			// In landscape back only requests portrait; the screen stays open.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			goBack();
		}
	}

	void goBack() {
		videoView.stopPlayback();
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A held back key acts once; returning true keeps the default handling from closing the
		// screen in landscape.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			closePlayer();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Queued 990 and 991 messages are dropped so none arrives after destroy, and a showing
		// dialog is dismissed before the window goes.
		handler.removeCallbacksAndMessages(null);
		videoView.stopPlayback();
		if (exitDialog.isShowing()) {
			exitDialog.dismiss();
		}
		super.onDestroy();
	}
}
