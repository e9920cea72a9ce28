/*
 * Shows a picture set. onCreate reads the catID, conID and mLabel extras and starts
 * ContentDetailTask2. content must be set before showContent runs, because showContent reads it to
 * fill the pager, through adapter d, with each picture URL. Page changes come back to
 * onPageChanged, which keeps currentPosition and the caption. One PicsWatchClickListener serves
 * seven views, and favorite, unfavorite, comment and download each start their own task or popup.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.PicStruct;
import com.belvebex.zbmy.main.task.ContentDetailTask2;
import com.belvebex.zbmy.main.task.DetailMessageTask;
import com.belvebex.zbmy.main.task.FavoriteCheckTask;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowComment;
import com.ru.truba.touchgallery.GalleryWidget.d;

import java.util.ArrayList;

/**
 * 图集: the pictures of a picture set (catID, conID), one page each with its caption; the set's
 * favorite, comments and share, and saving the picture shown to the device's picture folder.
 */
public class PicsWatchGalleryActivity extends BaseActivity {
	String catID;
	String conID;
	/** The caller's statistics label. */
	String pageLabel;
	/**
	 * Null until the detail has loaded; showContent, onPageChanged, cancelFavorite and
	 * showCommentInput all read it.
	 */
	ContentStruct content;
	/**
	 * Kept in the pager's order; the same list goes to the adapter and into the download view's
	 * intent.
	 */
	ArrayList<String> imageUrls = new ArrayList<String>();
	/** The page shown, counted from 1. */
	int currentPosition = 1;
	ImageView favoriteImg;
	TextView descriptionView;
	PicsWatchSaveHandler saveHandler = new PicsWatchSaveHandler(this, this);
	private ViewPager pager;
	private TextView titleText;
	private TextView indexText;
	private TextView commentCountText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_pics_watch_gallery);
		catID = getIntent().getStringExtra("catID");
		conID = getIntent().getStringExtra("conID");
		pageLabel = getIntent().getStringExtra("mLabel");
		pageName = "图集";
		mLabel = pageLabel;
		initViews();
		initListeners();
		showLoading();
		new ContentDetailTask2(new ContentLoadCallback(this)).execute(catID, conID, UserSession.getOpAuth());
	}

	@Override
	public void initViews() {
		super.initViews();
		pager = (ViewPager) findViewById(R.id.pics_vp);
		favoriteImg = (ImageView) findViewById(R.id.img_like);
		descriptionView = (TextView) findViewById(R.id.tv_description);
		titleText = (TextView) findViewById(R.id.titTv);
		indexText = (TextView) findViewById(R.id.index_tv);
		commentCountText = (TextView) findViewById(R.id.headRight);
	}

	/**
	 * headLeft is one of the ids, so the shared listener also handles the back button.
	 */
	@Override
	public void initListeners() {
		View.OnClickListener listener = new PicsWatchClickListener(this);
		int[] ids = { R.id.headLeft, R.id.headRight, R.id.img_download, R.id.img_like, R.id.img_share, R.id.titTv, R.id.v_b_clicktext };
		for (int id : ids) {
			findViewById(id).setOnClickListener(listener);
		}
	}

	/** The loaded set: its title, comment count, actions and pages. */
	void showContent() {
		titleText.setText(content.title);
		commentCountText.setText(content.comment_recent_num + "评论");
		commentCountText.setVisibility(View.VISIBLE);
		findViewById(R.id.pics_actions_ll).setVisibility(View.VISIBLE);
		// Cleared first so a reload does not append to the old URLs. A null pictureurls leaves an
		// empty pager.
		imageUrls.clear();
		if (content.pictureurls != null) {
			for (PicStruct picture : content.pictureurls) {
				imageUrls.add(picture.url);
			}
		}
		d adapter = new d(this, imageUrls);
		adapter.setOnItemChangeListener(new PicsWatchPageListener(this));
		adapter.setOnItemClickListener(new PicsWatchOpenDownloadListener(this));
		pager.setAdapter(adapter);
		// Shows the first page's number and caption without waiting for a page change.
		onPageChanged(0);
	}

	/** The page at index is shown: its number and caption. */
	void onPageChanged(int index) {
		// Example: index 2 of 5 pictures shows 3/5 and picture 2's alt. With no pictures, index 0
		// is not below size 0, so the set's description shows and the counter reads 1/0.
		currentPosition = index + 1;
		indexText.setText(currentPosition + "/" + imageUrls.size());
		descriptionView.setText(index < imageUrls.size() ? content.pictureurls.get(index).alt : content.description);
	}

	void addFavorite() {
		// Nothing is sent when checkLoggedIn returns false.
		if (AppNavigator.checkLoggedIn(context)) {
			showLoading();
			new FavoriteCheckTask(new FavoriteCallback(this)).execute(catID, conID, UserSession.getOpAuth());
		}
	}

	/** ifinfavorite is the favorite's id, which the cancel names. */
	void cancelFavorite() {
		if (AppNavigator.checkLoggedIn(context)) {
			showLoading();
			new DetailMessageTask(new CancelFavoriteCallback(this)).execute(UserSession.getOpAuth(), String.valueOf(content.ifinfavorite));
		}
	}

	void showCommentInput() {
		// The popup is anchored at the pager's bottom and gets the set's ids, its title and the
		// caller's label.
		new PopupWindowComment(this, catID, conID, content.title, pageLabel, null, new PicsWatchCommentListener(this))
				.showAtLocation(pager, Gravity.BOTTOM, 0, 0);
	}

	/** 保存到本地 */
	void downloadImage(String url) {
		// ImageSaveTask does the saving; PicsWatchTaskListener gets the outcome.
		new ImageSaveTask(url, new PicsWatchTaskListener(this)).start();
	}

	void goBack() {
		finish();
	}
}
