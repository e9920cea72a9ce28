/*
 * Plays one on-demand content and runs its tabs. onCreate reads the ids and any bookmark time,
 * starts the detail request, and requests the related items. Through the callbacks, the details
 * either play a film's address or list a series' episodes. Each episode's address is fetched by
 * number and then passed to playVideo. The prepared flag stays false until the prepared listener
 * runs, and updateProgress, onConfigurationChanged and the completion logic all depend on it. One
 * handler carries messages 990 and 991, and the control bars and onDestroy add or remove them.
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
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.RelationListAdapter;
import com.belvebex.zbmy.main.adapter.SerialListAdapter;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.SerialStruct;
import com.belvebex.zbmy.main.task.CategoryListTask3;
import com.belvebex.zbmy.main.task.ContentDetailTask2;
import com.belvebex.zbmy.main.task.DetailMessageTask;
import com.belvebex.zbmy.main.task.FavoriteCheckTask;
import com.belvebex.zbmy.main.task.VideoUrlTask;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.util.prefs.WatchHistoryPrefs;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.dialog.ExitDialog;
import com.ocean.net.NetCallBack;
import com.ocean.util.StringTool;

import java.util.ArrayList;

import cn.sharesdk.framework.PlatformActionListener;
import io.vov.vitamio.widget.VideoView;

/**
 * 点播播放页面: an on-demand video (catID, conID). A film plays its own address; a series lists its
 * episodes, whose addresses the video server gives, and plays them one after the other. The middle
 * tab holds the episodes or the related items, which open here or on their own screens. The
 * controls (play/pause, seek, favorite, share, full screen) show on a tap. At the end a dialog
 * offers to play again or leave; a failing stream closes the screen.
 */
public class VideoDBActivity extends BaseActivity {
	/**
	 * Milliseconds before message 991 is delivered after the controls are shown.
	 */
	static final int HIDE_DELAY = 5000;

	String catId;
	String contentId;
	String contentTitle;
	ContentStruct currentContent;
	ArrayList<ContentStruct> relatedList;
	/**
	 * Zero-based index into serialList; the server is sent this index plus one.
	 */
	int episodeIndex;
	String videoUrl;
	/** Where to start, in milliseconds (a bookmark's time). */
	long seekPosition;
	/**
	 * False from the moment playback is requested until the prepared listener calls setupPortrait
	 * or setupLandscape, and false again on stop or completion.
	 */
	boolean prepared;
	boolean isSeeking;
	boolean controlsShowing;
	String serverTimeText;
	String loadTimeText;
	String durationText;
	float videoAspectRatio;
	RelativeLayout.LayoutParams videoLayoutParams;
	/**
	 * Kept in step with the real orientation by onConfigurationChanged.
	 */
	int orientationMode = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	String[] tabNames = {"详情", "相关", "评论"};
	String currentTab = tabNames[0];
	PlatformActionListener shareListener;
	ExitDialog exitDialog;
	Handler handler = new VideoDBHandler(this);

	NetCallBack detailCallback = new VideoDBDetailCallBack(this);
	NetCallBack urlCallback = new VideoDBUrlCallBack(this);

	VideoTopBar titleHolder;
	VideoView mediaPlayer;
	View videoLayout;
	VideoDBControls portraitControls;
	VideoDBControls landscapeControls;
	ImageView favoriteIcon;
	RadioGroup tabGroup;
	RadioButton detailTab;
	TextView tabTitle;
	TextView descView;
	ListView seriesView;
	ListView relationView;
	VideoCommentLayout commentLayout;

	/** The related items of a content. */
	static void requestDetail(VideoDBActivity activity, ContentStruct content) {
		// Fetches the related items for the given catid and id; the callback fills relatedList.
		new CategoryListTask3(new VideoDBRelatedCallBack(activity)).execute(content.getCatid(), content.getId());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_video_db);
		pageName = "点播播放页面";
		mLabel = "点播播放页面";
		catId = getIntent().getStringExtra("catID");
		contentId = getIntent().getStringExtra("conID");
		contentTitle = getIntent().getStringExtra("conTitle");
		// bookMarkTime is in seconds: "90" becomes 90000 ms.
		seekPosition = StringTool.strIntoLong(getIntent().getStringExtra("bookMarkTime")) * 1000;
		// The screen always opens in portrait; full screen is a later request.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		initViews();
		initListeners();
		loadContent();
		// A bare struct with only the two ids is enough for the related-items request while the
		// full details are still loading.
		ContentStruct opened = new ContentStruct();
		opened.setCatid(catId);
		opened.setId(contentId);
		requestDetail(this, opened);
	}

	@Override
	public void initViews() {
		super.initViews();
		titleHolder = new VideoTopBar(header);
		titleHolder.titleText.setText(contentTitle);
		mediaPlayer = (VideoView) findViewById(R.id.video_view);
		videoLayout = findViewById(R.id.video_layout);
		// Two bars share one layout of play, seek and time views, and each is looked up by its own
		// ids.
		portraitControls = new VideoDBControls(findViewById(R.id.p_bar), R.id.p_play_pause_iv, R.id.p_seekbar, R.id.p_time_tv);
		landscapeControls = new VideoDBControls(findViewById(R.id.l_bar), R.id.l_btm_playpause_iv, R.id.l_seekbar, R.id.l_time_tv);
		favoriteIcon = (ImageView) findViewById(R.id.p_t_sc);
		tabGroup = (RadioGroup) findViewById(R.id.tab_rg);
		detailTab = (RadioButton) findViewById(R.id.rd_xq);
		tabTitle = (TextView) findViewById(R.id.rd_jjxg);
		descView = (TextView) findViewById(R.id.desc_tv);
		seriesView = (ListView) findViewById(R.id.series_lv);
		relationView = (ListView) findViewById(R.id.relation_lv);
		commentLayout = new VideoCommentLayout(this, findViewById(R.id.comment_tv));
		// Built once here so onPlayComplete can show it and onDestroy can dismiss it.
		exitDialog = new ExitDialog(this, R.style.MyDialog, new VideoDBExitDialogListener(this), "播放完毕,是否重新播放?");
	}

	@Override
	public void initListeners() {
		super.initListeners();
		View.OnClickListener click = new VideoDBClickListener(this);
		for (int id : new int[] {R.id.p_play_pause_iv, R.id.p_t_sc, R.id.p_t_share, R.id.p_zoomin_iv, R.id.close_iv,
				R.id.l_btm_playpause_iv, R.id.l_left_sc, R.id.l_btm_zoomout_iv}) {
			findViewById(id).setOnClickListener(click);
		}
		portraitControls.bar.setOnTouchListener(new VideoDBControlTouchListener(this));
		landscapeControls.bar.setOnTouchListener(new VideoDBPlayerTouchListener(this));
		SeekBar.OnSeekBarChangeListener seek = new VideoDBSeekBarListener(this);
		portraitControls.seekBar.setOnSeekBarChangeListener(seek);
		// Both seek bars share one listener, so a seek works the same in either orientation.
		landscapeControls.seekBar.setOnSeekBarChangeListener(seek);
		tabGroup.setOnCheckedChangeListener(new VideoDBTabCheckListener(this));
		seriesView.setOnItemClickListener(new VideoDBEpisodeClickListener(this));
		relationView.setOnItemClickListener(new VideoDBItemClickListener(this));
		mediaPlayer.setOnCompletionListener(new VideoDBCompletionListener(this));
		mediaPlayer.setOnErrorListener(new VideoDBErrorListener(this));
	}

	/** The content's details with the user's favorite; a film then plays, a series lists its episodes. */
	void loadContent() {
		showLoading();
		// The session's auth is sent with the request so the reply can include this user's
		// favorite state.
		new ContentDetailTask2(detailCallback).execute(catId, contentId, UserSession.getOpAuth());
	}

	void playVideo(String url) {
		videoUrl = url;
		// Resetting prepared keeps updateProgress and orientation changes from resizing a player
		// that has not started yet.
		prepared = false;
		showLoading();
		// The server time is read now, when playback is requested, and passed to the listener that
		// runs later on prepare.
		mediaPlayer.setOnPreparedListener(new VideoDBPreparedListener(this, ServerTimeStore.getServerTime()));
		mediaPlayer.setVideoPath(url);
	}

	void setupEpisodes() {
		// A missing episode list becomes an empty one, so showEpisodes can call isEmpty without a
		// null check.
		if (currentContent.serialList == null) {
			currentContent.serialList = new ArrayList<SerialStruct>();
		}
		// An index left from another content is reset to the first episode; with an empty list it
		// becomes 0.
		if (episodeIndex >= currentContent.serialList.size()) {
			episodeIndex = 0;
		}
		seriesView.setAdapter(new SerialListAdapter(currentContent.serialList, this));
	}

	/** The episode chosen (the first at the start) plays. */
	void showEpisodes() {
		// A content with no episodes starts nothing here.
		if (!currentContent.serialList.isEmpty()) {
			selectEpisode(episodeIndex);
		}
	}

	/** An episode's address comes from the video server by the series' address and its number. */
	void selectEpisode(int position) {
		episodeIndex = position;
		for (int i = 0; i < currentContent.serialList.size(); i++) {
			// Only the chosen row is marked as playing, and every other row is cleared.
			currentContent.serialList.get(i).isPlaying = i == position;
		}
		((SerialListAdapter) seriesView.getAdapter()).notifyDataSetChanged();
		// The old stream stops before the next address is fetched, so two streams never overlap.
		stopPlayer();
		showLoading();
		String url = currentContent.videourl;
		// If the address has no query it gets "?serial=N", otherwise "&serial=N"; position 0 asks
		// for serial=1.
		new VideoUrlTask(urlCallback).execute(url + (url.contains("?") ? "&" : "?") + "serial=" + (position + 1));
	}

	void showRelatedList() {
		relationView.setAdapter(new RelationListAdapter(relatedList, this));
	}

	void showDetail() {
		descView.setText(currentContent.description);
		showTab(descView);
	}

	void showSeries() {
		showTab(seriesView);
	}

	void showRelated() {
		showTab(relationView);
	}

	void showComments() {
		commentLayout.initCatID(catId, contentId, "1", "content", pageName);
		showTab(commentLayout.view);
	}

	private void showTab(View shown) {
		// Exactly one of the four tab views is visible at any time.
		for (View view : new View[] {descView, seriesView, relationView, commentLayout.view}) {
			view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
		}
	}

	void addFavorite() {
		// Needs the loaded details and a signed-in user; if either is missing nothing happens.
		if (currentContent != null && AppNavigator.checkLoggedIn(context)) {
			showLoading();
			new FavoriteCheckTask(new VideoDBFavoriteCallBack(this)).execute(catId, contentId, UserSession.getOpAuth());
		}
	}

	/** ifinfavorite is the favorite's id, which the cancel names. */
	void removeFavorite() {
		if (AppNavigator.checkLoggedIn(context)) {
			showLoading();
			new DetailMessageTask(new VideoDBCancelFavoriteCallBack(this)).execute(UserSession.getOpAuth(), String.valueOf(currentContent.ifinfavorite));
		}
	}

	void updateProgress() {
		// Before prepare, getDuration is not meaningful, so the bars keep their current values.
		if (!prepared) {
			return;
		}
		long position = mediaPlayer.getCurrentPosition();
		long duration = mediaPlayer.getDuration();
		for (VideoDBControls controls : new VideoDBControls[] {portraitControls, landscapeControls}) {
			// Progress is per mille of the duration, computed in long: 30000 ms of 120000 gives
			// 250, and a duration of 0 gives 0 instead of a division by zero.
			controls.seekBar.setProgress(duration > 0 ? (int) (position * 1000 / duration) : 0);
			controls.timeText.setText(StringTool.stringForTime(position) + "/" + StringTool.stringForTime(duration));
		}
	}

	void togglePortraitPlay() {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		} else {
			mediaPlayer.start();
			// Message 990 is sent only when playback starts; a pause sends nothing.
			handler.sendEmptyMessage(990);
		}
		// The text is read from the player after the toggle, and both bars get the same label so
		// they agree after turning the device.
		String text = mediaPlayer.isPlaying() ? "暂停" : "播放";
		portraitControls.playView.setText(text);
		landscapeControls.playView.setText(text);
	}

	void toggleLandscapePlay() {
		togglePortraitPlay();
	}

	void showControls() {
		controlsShowing = true;
		boolean landscape = isLandscape();
		// Only the bar that matches the current orientation is shown.
		portraitControls.bar.setVisibility(landscape ? View.GONE : View.VISIBLE);
		landscapeControls.bar.setVisibility(landscape ? View.VISIBLE : View.GONE);
		// Removing any pending 991 first restarts the HIDE_DELAY countdown on each show.
		handler.removeMessages(991);
		handler.sendEmptyMessage(990);
		handler.sendEmptyMessageDelayed(991, HIDE_DELAY);
	}

	void hideControls() {
		controlsShowing = false;
		portraitControls.bar.setVisibility(View.GONE);
		landscapeControls.bar.setVisibility(View.GONE);
		handler.removeMessages(991);
	}

	/** A series goes on with its next episode; otherwise the dialog asks whether to play again. */
	void onPlayComplete() {
		// Cleared first, so the next episode or a replay starts from an unprepared state.
		prepared = false;
		hideControls();
		ArrayList<SerialStruct> episodes = currentContent.serialList;
		// Moves on only when the content is a series and another episode exists: with 3 episodes,
		// index 1 goes on to 2, while index 2 shows the dialog.
		if (currentContent.serialTotal != null && currentContent.serialTotal > 0 && episodes != null && episodeIndex + 1 < episodes.size()) {
			selectEpisode(episodeIndex + 1);
		} else if (!isFinishing()) {
			exitDialog.show();
		}
	}

	void saveWatchHistory() {
		if (currentContent != null) {
			WatchHistoryPrefs.saveLatestWatch2(currentContent);
		}
	}

	void stopPlayer() {
		prepared = false;
		mediaPlayer.stopPlayback();
	}

	/** The next content starts from its beginning and its first episode. */
	void resetPlayer() {
		// Only the first content opened may start at a bookmark; later ones start from the
		// beginning.
		seekPosition = 0;
		episodeIndex = 0;
		videoUrl = null;
	}

	void releasePlayer() {
		stopPlayer();
		// After playback stops, any queued 990 message is dropped.
		handler.removeMessages(990);
	}

	/** Full screen goes back to portrait; otherwise the screen closes, keeping the watch history. */
	void closePlayer() {
		if (isLandscape()) {
			// In full screen, back only returns to portrait and leaves playback running.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			// History is saved before the player is released and the screen finishes.
			saveWatchHistory();
			releasePlayer();
			finish();
		}
	}

	boolean isLandscape() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	/** Called once the player is prepared: the picture at the screen's width and its ratio. */
	void setupPortrait() {
		prepared = true;
		setPortraitViewsVisible(View.VISIBLE);
		// Uses videoLayoutParams, so its height must be set before the player prepares.
		videoLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, videoLayoutParams.height));
		mediaPlayer.setLayoutParams(videoLayoutParams);
	}

	/** Called once the player is prepared, or on turning: the picture fills the screen. */
	void setupLandscape() {
		prepared = true;
		setPortraitViewsVisible(View.GONE);
		videoLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		mediaPlayer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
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
		// Before prepare, only the portrait views are shown or hidden; the player is resized once
		// it is ready.
		if (!prepared) {
			setPortraitViewsVisible(landscape ? View.GONE : View.VISIBLE);
		} else if (landscape) {
			setupLandscape();
		} else {
			setupPortrait();
		}
		// Controls that were showing are shown again so the bar for the new orientation appears
		// and the hide countdown restarts.
		if (controlsShowing) {
			showControls();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeated key event from holding back is ignored, so it cannot close the screen twice.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			closePlayer();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Passing null removes every pending message, so none reaches views after the screen is
		// gone.
		handler.removeCallbacksAndMessages(null);
		stopPlayer();
		// A dialog still showing when the activity is destroyed would leak its window, so it is
		// dismissed here.
		if (exitDialog.isShowing()) {
			exitDialog.dismiss();
		}
		super.onDestroy();
	}
}
