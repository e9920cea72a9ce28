/*
 * Robolectric tests for the picture-set gallery and its download view, run against a fresh
 * StubServer with no user signed in. open() starts the gallery for content 201 in category 13 and
 * waits for its content. downloadView() clicks the gallery's first page and builds the download
 * activity from the intent that click started. Tests page the ViewPager, press toolbar views, then
 * check captions, favorites and comments in server.article.data, the shared text, and the files at
 * the paths ImageSaveTask.file gives. Saves are expected to succeed only after the tests set the
 * emulated external storage to mounted.
 */
package com.belvebex.zbmy.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.ScaleableImageView;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowOneImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {
	/**
	 * The second picture's address, saved after the pager moves to index 1.
	 */
	private static final String PICTURE_2 = "http://mob.portal.example/uploadfile/201_2.jpg";
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		ServerTimeStore.saveTimeDiff2(0);
		// Tests start signed out. The favorite test signs in through ArticleTest.logIn.
		UserSession.clearUser();
	}

	@After
	public void tearDown() throws Exception {
		StubServer.start();
	}

	static PicsWatchGalleryActivity open() {
		Intent intent = new Intent().putExtra("catID", "13").putExtra("conID", "201").putExtra("mLabel", "图集");
		PicsWatchGalleryActivity gallery = Robolectric.buildActivity(PicsWatchGalleryActivity.class, intent).setup().get();
		Await.until("the picture set", () -> gallery.content != null);
		return gallery;
	}

	static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/**
	 * The local file ImageSaveTask.file gives for a picture url. Tests check its length to see
	 * that bytes were written.
	 */
	static File saved(String url) {
		return ImageSaveTask.file(url);
	}

	@Test
	public void pagesShowTheirNumberAndCaption() {
		PicsWatchGalleryActivity gallery = open();
		assertEquals("羌城雪景", ArticleTest.text(gallery.getWindow().getDecorView(), R.id.titTv));
		assertEquals("1/3", ArticleTest.text(gallery.getWindow().getDecorView(), R.id.index_tv));
		assertEquals("巴拿恰", gallery.descriptionView.getText().toString());

		((ViewPager) gallery.findViewById(R.id.pics_vp)).setCurrentItem(1);
		// The pager counts from 0 and the label from 1: setCurrentItem(1) gives currentPosition 2
		// and the label 2/3.
		Await.until("the second page", () -> gallery.currentPosition == 2);
		assertEquals("2/3", ArticleTest.text(gallery.getWindow().getDecorView(), R.id.index_tv));
		assertEquals("永昌河", gallery.descriptionView.getText().toString());

		// Tapping the title hides the caption.
		gallery.findViewById(R.id.titTv).performClick();
		assertEquals(View.GONE, gallery.descriptionView.getVisibility());
	}

	@Test
	public void favoriteIsKeptAndCancelled() {
		ArticleTest.logIn();
		PicsWatchGalleryActivity gallery = open();
		gallery.findViewById(R.id.img_like).performClick();
		// ifinfavorite holds the stored favorite's id once kept and 0 after cancelling. A second
		// open() reads the same id back from the server.
		Await.until("the favorite", () -> gallery.content.ifinfavorite > 0);
		JSONArray kept = server.article.data.getJSONObject("favorites").getJSONArray("beichuan01");
		assertEquals("201", kept.getJSONObject(0).getString("contentid"));
		assertEquals(kept.getJSONObject(0).getLongValue("id"), open().content.ifinfavorite);

		gallery.findViewById(R.id.img_like).performClick();
		Await.until("the cancel", () -> gallery.content.ifinfavorite == 0);
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
		// Cancelling removes the entry from the user's favorites on the stub server.
		assertTrue(kept.isEmpty());
	}

	@Test
	public void commentIsPostedAndTheListOpened() {
		PicsWatchGalleryActivity gallery = open();
		// The comment bar opens a popup with the text field and send button. The posted comment is
		// stored under the key content_13-201-1.
		gallery.findViewById(R.id.v_b_clicktext).performClick();
		View popup = latestPopup().getContentView();
		((EditText) popup.findViewById(R.id.v_b_edittext)).setText("雪真大");
		popup.findViewById(R.id.send).performClick();
		JSONArray comments = server.article.data.getJSONObject("comments").getJSONArray("content_13-201-1");
		Await.until("the comment", () -> comments.size() == 1);
		assertEquals("雪真大", comments.getJSONObject(0).getString("content"));

		// The right header view opens the comment list for content 201.
		gallery.findViewById(R.id.headRight).performClick();
		Intent list = StartTest.awaitStarted(gallery, CommentListActivity.class);
		assertEquals("201", list.getStringExtra("conID"));
	}

	@Test
	public void shareSendsTheTitleAndLink() {
		PicsWatchGalleryActivity gallery = open();
		gallery.findViewById(R.id.img_share).performClick();
		// Sharing goes through a chooser whose EXTRA_INTENT carries the title, a space and the
		// page address.
		Intent send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("羌城雪景 http://mob.portal.example/html/13/201.html", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void currentPictureIsSavedOnlyWithAnSdCard() {
		PicsWatchGalleryActivity gallery = open();
		// Before storage is set to mounted, saving fails with 下载失败. Once mounted, saving on page
		// index 1 writes PICTURE_2 and names the /zbmy/images/ folder in the toast.
		gallery.findViewById(R.id.img_download).performClick();
		Await.until("the failure", () -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		((ViewPager) gallery.findViewById(R.id.pics_vp)).setCurrentItem(1);
		gallery.findViewById(R.id.img_download).performClick();
		Await.until("the save", () -> "成功保存到/zbmy/images/".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(saved(PICTURE_2).length() > 0);
	}

	@Test
	public void downloadViewSavesThePageShownForTheMediaScanner() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ArrayList<String> urls = new ArrayList<String>(Arrays.asList("http://mob.portal.example/uploadfile/201_1.jpg", PICTURE_2));
		PicsWatchGalleryDowloadActivity view = downloadView();
		// The download view receives the set's urls, and the first two are compared.
		assertEquals(urls, view.imageUrls.subList(0, 2));
		assertEquals("1/3", ArticleTest.text(view.getWindow().getDecorView(), R.id.index_tv));
		((ViewPager) view.findViewById(R.id.pics_vp)).setCurrentItem(1);
		Await.until("the second page", () -> view.currentPosition == 2);

		// Saving here also passes the file path to the media scanner, and the wait ends once the
		// shadow has recorded that path. Only the page shown is saved, so the first picture's file
		// must not exist.
		view.findViewById(R.id.img_download).performClick();
		String path = saved(PICTURE_2).getPath();
		Await.until("the scan", () -> ShadowMediaScannerConnection.getSavedPaths().contains(path));
		assertEquals("图片成功下载到/zbmy/images/", ShadowToast.getTextOfLatestToast());
		assertTrue(new File(path).length() > 0);
		assertFalse(saved(urls.get(0)).exists());
	}

	@Test
	public void tappedPictureOpensAloneAndZoomsOnDoubleTap() {
		PicsWatchGalleryDowloadActivity view = downloadView();
		ViewPager pager = (ViewPager) view.findViewById(R.id.pics_vp);
		Await.until("the pages", () -> pager.getChildCount() > 0);
		pager.getChildAt(0).performClick();
		PopupWindow popup = latestPopup();
		assertTrue(popup instanceof PopupWindowOneImageView && popup.isShowing());

		ScaleableImageView picture = (ScaleableImageView) popup.getContentView().findViewById(R.id.one_image_iv);
		// Two down-up pairs at the same point, 60 ms apart (t, t+60, t+120, t+180), make a double
		// tap that brings the zoom to 2. A plain click then closes the popup.
		long t = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP };
		for (int i = 0; i < actions.length; i++) {
			picture.dispatchTouchEvent(MotionEvent.obtain(t, t + 60 * i, actions[i], 40, 40, 0));
		}
		Await.until("the zoom", () -> picture.getZoom() == 2f);
		picture.performClick();
		assertFalse(popup.isShowing());
	}

	/** A tap on a picture of the set opens the download view at it. */
	private PicsWatchGalleryDowloadActivity downloadView() {
		// Clicking page 0 must start the download view with index 0. The activity is then built
		// from that same intent.
		PicsWatchGalleryActivity gallery = open();
		ViewPager pager = (ViewPager) gallery.findViewById(R.id.pics_vp);
		Await.until("the pages", () -> pager.getChildCount() > 0);
		pager.getChildAt(0).performClick();
		Intent opened = shadowOf(gallery).getNextStartedActivity();
		assertEquals(0, opened.getIntExtra("index", -1));
		return Robolectric.buildActivity(PicsWatchGalleryDowloadActivity.class, opened).setup().get();
	}
}
