/*
 * Shows one news article. onCreate starts ContentDetailTask2 for the article and CategoryListTask3
 * for related articles; the two can finish in either order, and showRelations never reads content.
 * bindContent, the favorite, comment and stance methods and prepareAudio all read content, so it
 * must be set before any of them runs. The listener classes call the package-private methods here.
 * Audio state is shared with a progress thread: startAudio and stopAudio set the playing and
 * audioPlaying flags and post message 0 to a handler whose callback is TxtImgMessageCallback.
 */
package com.belvebex.zbmy.main.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cdtv.protollib.model.OnClickInfo;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.RelationListAdapter;
import com.belvebex.zbmy.main.model.CommentStruct;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.VoteInformation;
import com.belvebex.zbmy.main.task.CategoryListTask3;
import com.belvebex.zbmy.main.task.ContentDetailTask2;
import com.belvebex.zbmy.main.task.DetailMessageTask;
import com.belvebex.zbmy.main.task.FavoriteCheckTask;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.belvebex.zbmy.main.util.prefs.PrefsStore;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.VoteControls;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowComment;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowCommentTopic;
import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

/**
 * 文章详情页: a news article (catID, conID) with its text and pictures, the font size, favorite,
 * share, its vote, related articles, latest comments and the way to comment; a topic takes
 * comments with a stance instead.
 */
public class TxtImgActivity extends BaseActivity {
	/** Text zoom of the font sizes 小, 中, 大. */
	static final int[] FONT_ZOOMS = { 85, 100, 125 };
	/**
	 * This preference key stores the chosen index (0, 1 or 2) as a string; setFontSize writes it
	 * and fontSize reads it back.
	 */
	static final String FONT_SIZE_KEY = "txt_img_font_size";

	String catID;
	String conID;
	/** The caller's statistics label. */
	String pageLabel;
	String actionLogPage;
	OnClickInfo statLabel = new OnClickInfo();
	OnClickInfo eventInfo = new OnClickInfo();
	ContentStruct content;
	ArrayList<ContentStruct> relationList;

	ImageView favoriteIconTop;
	ImageView favoriteIconBottom;
	TextView supportText;
	TextView notSupportText;
	View topicLayout;
	View normalLayout;
	private TextView commentCountText;
	private TextView titleText;
	private TextView infoText;
	private WebView contentView;
	private ListView relationListView;
	private ViewGroup recentCommentsLayout;

	VoteControls voteView;
	VoteInformation voteInfo;
	int maxVal;
	int minVal;
	NetCallBack voteDataContext = new TxtImgVoteInfoCallback(this);
	NetCallBack voteResultContext = new TxtImgVoteResultCallback(this);
	NetCallBack voteCallBack = new TxtImgVoteSubmitCallback(this);

	/**
	 * The player stays null until prepareAudio succeeds, and is null again after a failed prepare
	 * or after onDestroy; startAudio checks for null.
	 */
	MediaPlayer mediaPlayer;
	SeekBar progressBar;
	private ImageView audioButton;
	/** The progress updater runs while this holds. */
	volatile boolean playing;
	/**
	 * audioPlaying picks the button icon and whether refreshPlayback sets the bar length; playing
	 * only controls the progress thread.
	 */
	boolean audioPlaying;
	/**
	 * The handler is built while the activity is constructed, on the main thread, so it uses that
	 * thread's looper and its messages are handled there.
	 */
	Handler handler = new Handler(new TxtImgMessageCallback(this));

	// 供监听调用的相关内容与立场提交
	static void showRelations(TxtImgActivity activity, ArrayList<ContentStruct> list) {
		// The list is kept in a field so the rest of the activity can still reach the rows shown.
		activity.relationList = list;
		activity.relationListView.setAdapter(new RelationListAdapter(list, activity.context));
		activity.relationListView.setOnItemClickListener(new TxtImgItemClickListener(activity));
		// The list sits in the page's scroll view, so it is as tall as its rows.
		int height = 0;
		// The list's height is the sum of its measured rows. For example, rows of 120, 90 and 90
		// px with a 2 px divider give 300 + 2×3 = 306 px, one divider for each row.
		for (int i = 0; i < list.size(); i++) {
			View row = activity.relationListView.getAdapter().getView(i, null, activity.relationListView);
			row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			height += row.getMeasuredHeight();
		}
		activity.relationListView.getLayoutParams().height = height + activity.relationListView.getDividerHeight() * list.size();
		// An empty list hides the whole related block.
		activity.findViewById(R.id.relation_ll).setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
	}

	/**
	 * Opens the topic comment popup set to the stance that was tapped, passing both stance labels
	 * as they are shown. content must be loaded, because its title is read here.
	 */
	static void submitSupport(TxtImgActivity activity, boolean isSupport) {
		new PopupWindowCommentTopic(activity, activity.catID, activity.conID, activity.content.title, activity.pageLabel,
				activity.supportText.getText().toString(), activity.notSupportText.getText().toString(), isSupport,
				new TxtImgTopicDismissListener(activity), null, new TxtImgSecondCommentListener(activity))
				.showAtLocation(activity.contentView, Gravity.BOTTOM, 0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_txt_img);
		catID = getIntent().getStringExtra("catID");
		conID = getIntent().getStringExtra("conID");
		pageLabel = getIntent().getStringExtra("mLabel");
		pageName = "新闻详情";
		actionLogPage = pageName;
		mLabel = pageLabel;
		initViews();
		initListeners();
		showLoading();
		new ContentDetailTask2(new TxtImgContentCallback(this)).execute(catID, conID, UserSession.getOpAuth());
		new CategoryListTask3(new TxtImgRelationCallback(this)).execute(catID, conID);
	}

	@Override
	public void initViews() {
		super.initViews();
		favoriteIconTop = (ImageView) findViewById(R.id.img_like);
		favoriteIconBottom = (ImageView) findViewById(R.id.img_like1);
		supportText = (TextView) findViewById(R.id.support_tv);
		notSupportText = (TextView) findViewById(R.id.not_support_tv);
		topicLayout = findViewById(R.id.topic_layout);
		normalLayout = findViewById(R.id.normal_layout);
		commentCountText = (TextView) findViewById(R.id.headRight);
		titleText = (TextView) findViewById(R.id.title_tv);
		infoText = (TextView) findViewById(R.id.info_tv);
		contentView = (WebView) findViewById(R.id.content_wv);
		relationListView = (ListView) findViewById(R.id.relation_lv);
		recentCommentsLayout = (ViewGroup) findViewById(R.id.recent_comments_ll);
		voteView = (VoteControls) findViewById(R.id.vote_view);
		progressBar = (SeekBar) findViewById(R.id.audio_sb);
		audioButton = (ImageView) findViewById(R.id.audio_play_iv);
		// Applies the saved size as soon as the WebView exists; this also writes the same index
		// back to the preferences.
		setFontSize(fontSize());
	}

	@Override
	public void initListeners() {
		View.OnClickListener listener = new TxtImgActionClickListener(this);
		int[] ids = { R.id.headLeft, R.id.headRight, R.id.img_like, R.id.img_like1, R.id.img_share, R.id.img_share1,
				R.id.get_more, R.id.support_tv, R.id.not_support_tv, R.id.v_b_clicktext };
		for (int id : ids) {
			findViewById(id).setOnClickListener(listener);
		}
		findViewById(R.id.font_size_tv).setOnClickListener(new TxtImgFontSizeListener(this));
		findViewById(R.id.pics_tv).setOnClickListener(new TxtImgPicsClickListener(this));
		findViewById(R.id.video_tv).setOnClickListener(new TxtImgVideoClickListener(this));
		audioButton.setOnTouchListener(new TxtImgTouchListener(this));
		progressBar.setOnSeekBarChangeListener(new TxtImgSeekBarListener(this));
	}

	/** The loaded article: its title, source and time, text, pictures and latest comments. */
	void bindContent() {
		titleText.setText(content.title);
		// When the article has no update time, the time passed in the intent is used.
		String time = ObjTool.isNotNull(content.updateTime) ? content.updateTime : getIntent().getStringExtra("time");
		// A null source or time shows as empty, so a missing source leaves the line as "  "
		// followed by the time.
		infoText.setText((content.copyfrom == null ? "" : content.copyfrom) + "  " + (time == null ? "" : time));
		// A null base URL is used, and null HTML becomes an empty page.
		contentView.loadDataWithBaseURL(null, content.content == null ? "" : content.content, "text/html", "utf-8", null);
		// For example, 5 recent comments shows as "5评论".
		commentCountText.setText(content.comment_recent_num + "评论");
		findViewById(R.id.pics_tv).setVisibility(ObjTool.isNotNull(content.pictureurls) ? View.VISIBLE : View.GONE);
		recentCommentsLayout.removeAllViews();
		if (content.commentList != null) {
			for (CommentStruct comment : content.commentList) {
				TextView line = new TextView(this);
				// Shows the last entry of commentLists when there is one, otherwise the comment's
				// own text. With entries "a" and "b", the line reads "name：b". commentLists must
				// not be null, or isEmpty throws.
				String own = comment.commentLists.isEmpty() ? comment.content
						: comment.commentLists.get(comment.commentLists.size() - 1).getContent();
				line.setText(comment.getUsername() + "：" + own);
				recentCommentsLayout.addView(line);
			}
		}
	}

	void addFavorite() {
		// Nothing happens unless checkLoggedIn reports that the user is logged in.
		if (AppNavigator.checkLoggedIn(context)) {
			showLoading();
			new FavoriteCheckTask(new TxtImgFavoriteCallBack(this)).execute(catID, conID, UserSession.getOpAuth());
		}
	}

	/** ifinfavorite is the favorite's id, which the cancel names. */
	void cancelFavorite() {
		if (AppNavigator.checkLoggedIn(context)) {
			showLoading();
			new DetailMessageTask(new TxtImgCancelFavoriteCallback(this)).execute(UserSession.getOpAuth(), String.valueOf(content.ifinfavorite));
		}
	}

	void openComments() {
		// Only an isTopic of exactly "1" opens the list as a topic; null or any other value does
		// not.
		AppNavigator.openCommentList(context, content.getCatid(), content.getId(), content.title, "1".equals(content.isTopic));
	}

	/** The comment box at the bottom. */
	void onTextClick() {
		new PopupWindowComment(this, catID, conID, content.title, pageLabel, null, new TxtImgCommentListener(this))
				.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
	}

	static int fontSize() {
		String saved = PrefsStore.get(FONT_SIZE_KEY);
		// Returns 1 (中, 100%) when nothing is saved. A saved value that is not a number throws
		// NumberFormatException.
		return ObjTool.isNotNull(saved) ? Integer.parseInt(saved) : 1;
	}

	/** Sets the text to one of FONT_ZOOMS and keeps the choice for the next article. */
	void setFontSize(int size) {
		// size must be 0 to 2, or the array access throws. For example, 2 sets the zoom to 125%.
		contentView.getSettings().setTextZoom(FONT_ZOOMS[size]);
		PrefsStore.put(FONT_SIZE_KEY, String.valueOf(size));
	}

	void initVideo() {
		findViewById(R.id.video_tv).setVisibility(View.VISIBLE);
	}

	/** Readies the article's audio; the play button starts it. */
	void prepareAudio() {
		findViewById(R.id.audio_ll).setVisibility(View.VISIBLE);
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(content.audiourl);
			// prepareAsync returns before preparation finishes, and the player is prepared in the
			// background.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = null;
			findViewById(R.id.audio_ll).setVisibility(View.GONE);
		}
	}

	void startAudio() {
		if (mediaPlayer == null) {
			return;
		}
		mediaPlayer.start();
		audioPlaying = true;
		// playing is set before the thread starts, so the updater's first check sees true.
		playing = true;
		new Thread(new TxtImgProgressUpdater(this)).start();
		handler.sendEmptyMessage(0);
	}

	void stopAudio() {
		// The player is paused only if it is actually playing, but the flags are cleared either
		// way so the progress thread stops.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
		audioPlaying = false;
		playing = false;
		handler.sendEmptyMessage(0);
	}

	/** The play button and the bar's length follow the player. */
	void refreshPlayback() {
		audioButton.setImageResource(audioPlaying ? R.drawable.tz_pause_yp : R.drawable.tz_play_yp);
		if (mediaPlayer != null && audioPlaying) {
			// The bar's maximum is the player's duration, so its position and the playback
			// position share one scale.
			progressBar.setMax(mediaPlayer.getDuration());
		}
	}

	void finishPage() {
		finish();
	}

	@Override
	protected void onDestroy() {
		// playing is cleared before the release, so the progress thread stops using a player that
		// is about to be freed.
		playing = false;
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}
}
