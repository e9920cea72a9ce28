/*
 * Robolectric tests for the in-app web pages and the list screens that open them. They cover the
 * WebView page with its progress title, reload, share, back, photo upload and auth data, and also
 * the honour list with its Weibo page, the recommendations and the video list. Pages are opened
 * through AppNavigator.openWebPage from a plain activity, and the intent it starts builds the
 * page. setUp clears the stored time difference, the user session and the announcements, so state
 * saved by one test doesn't change the next. The StubServer records uploads and auth data in
 * server.web.data for the asserts to read.
 */
package com.belvebex.zbmy.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSONObject;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.belvebex.zbmy.main.util.prefs.AnnouncementStore;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.util.FileTool;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		// A zero time difference keeps request times equal to the clock, so server answers don't
		// depend on an earlier test.
		ServerTimeStore.saveTimeDiff2(0);
		UserSession.clearUser();
		AnnouncementStore.clear();
	}

	@After
	public void tearDown() throws Exception {
		// Starts the server again after tests that may have stopped it.
		StubServer.start();
	}

	/**
	 * The page is built from the intent that openWebPage started, so the test takes the same
	 * extras path as the app.
	 */
	static WebInnerOpenActivity open(String url, String title, String opAuth) {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		AppNavigator.openWebPage(from, url, title, opAuth);
		return Robolectric.buildActivity(WebInnerOpenActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	@Test
	public void pageShowsProgressAndTitleReloadsSharesAndGoesBack() {
		WebInnerOpenActivity page = open("http://mob.portal.example/wap/a.html", "活动", "");
		ShadowWebView web = shadowOf(page.webView);
		assertEquals("http://mob.portal.example/wap/a.html", web.getLastLoadedUrl());

		web.getWebChromeClient().onProgressChanged(page.webView, 40);
		// While the page loads, the header shows the progress percentage in place of the title.
		assertEquals("Loading中      40%", page.header.headTitleTv.getText().toString());
		web.getWebChromeClient().onReceivedTitle(page.webView, "羌历年活动");
		web.getWebChromeClient().onProgressChanged(page.webView, 100);
		// At 100 the header goes back to the title that was passed in, not the page's own title;
		// that received title is used only for sharing below.
		assertEquals("活动", page.header.headTitleTv.getText().toString());

		// a link opens in the same view; reload and share use the page shown last
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.webView, "http://mob.portal.example/wap/b.html"));
		web.getWebViewClient().onPageFinished(page.webView, "http://mob.portal.example/wap/b.html");
		// Loading a script URL makes the last loaded URL differ from b.html. The reload below can
		// therefore only reach b.html through the URL recorded in onPageFinished.
		page.webView.loadUrl("javascript:void(0)");
		page.header.headRightTv2.performClick();
		assertEquals("http://mob.portal.example/wap/b.html", web.getLastLoadedUrl());
		page.header.headRightTv.performClick();
		Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The share text is the received page title, then a space, then the last finished URL.
		assertEquals("羌历年活动 http://mob.portal.example/wap/b.html", share.getStringExtra(Intent.EXTRA_TEXT));

		web.setCanGoBack(true);
		page.findViewById(R.id.headLeft).performClick();
		// While the WebView can go back, the left button steps back in its history and leaves the
		// activity open; once it can't, the button finishes the page.
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(page.isFinishing());
		web.setCanGoBack(false);
		page.findViewById(R.id.headLeft).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void pictureForThePageIsTakenUploadedAndHandedToThePage() throws Exception {
		// The capture and upload paths write to external storage, which has to be mounted for
		// them.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		WebInnerOpenActivity page = open("http://bbs.portal.example/thread/1", "论坛", "");
		WebView webView = page.webView;
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://bbs.portal.example/deviceupfile?fid=2");
		// The deviceupfile link is intercepted rather than loaded, and a picker dialog opens
		// instead.
		assertEquals("http://bbs.portal.example/thread/1", shadowOf(webView).getLastLoadedUrl());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		dialog.findViewById(R.id.photo_btn).performClick();
		Intent capture = shadowOf(page).getNextStartedActivityForResult().intent;
		// the camera's part: the photo in the capture file
		FileTool.writeFileSdcardFile(AppConstants.imgDir + AppConstants.tempImageName, "PNG");
		shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
		// The received picture's URI is toasted; for a capture it is the temp image file.
		assertEquals("uri==" + Uri.fromFile(new File(AppConstants.imgDir, AppConstants.tempImageName)), ShadowToast.getTextOfLatestToast());

		Await.until("the upload", () -> shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"));
		// After the upload the page is told through a javascript: URL, which passes the thumbnail
		// URL first and then the full image URL.
		assertEquals("javascript:forum_add_img(\"http://bbs.portal.example/uploadfile/forum/1_thumb.jpg\",\"http://bbs.portal.example/uploadfile/forum/1.jpg\")",
				shadowOf(webView).getLastLoadedUrl());
		// The server records each upload; the file is sent under the name temp_head.png.
		JSONObject upload = server.web.data.getJSONArray("uploads").getJSONObject(0);
		assertEquals("temp_head.png", upload.getString("filename"));
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

		// a cancelled pick uploads nothing
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://bbs.portal.example/deviceupfile?fid=2");
		ShadowDialog.getLatestDialog().findViewById(R.id.local_img_btn).performClick();
		shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertEquals("uri==null", ShadowToast.getTextOfLatestToast());
		// A cancelled pick toasts a null URI and adds no second upload.
		assertEquals(1, server.web.data.getJSONArray("uploads").size());
	}

	@Test
	public void pageForASignedInUserGetsTheAuthDataOrCloses() {
		ArticleTest.logIn();
		WebInnerOpenActivity page = open("http://mob.portal.example/wap/vip.html?id=3", "会员", UserSession.getOpAuth());
		Await.until("the auth data", () -> shadowOf(page.webView).getLastLoadedUrl() != null);
		// The server keeps one auth entry, whose key is the auth_data token and whose value is the
		// user id "1001". The page must load with that token appended to its own query.
		String authData = server.web.data.getJSONObject("authData").keySet().iterator().next();
		assertEquals("1001", server.web.data.getJSONObject("authData").getString(authData));
		assertEquals("http://mob.portal.example/wap/vip.html?id=3&auth_data=" + authData, shadowOf(page.webView).getLastLoadedUrl());

		// A different opAuth value gets no auth data, and the page finishes itself.
		WebInnerOpenActivity refused = open("http://mob.portal.example/wap/vip.html", "会员", "bm90IGEgdXNlcg");
		Await.until("the refusal", refused::isFinishing);
	}

	@Test
	public void honourListOpensAPersonsWeiboPageWithItsProgress() {
		Intent intent = new Intent().putExtra("catid", "60").putExtra("title", "名人堂");
		HOFActivity hof = Robolectric.buildActivity(HOFActivity.class, intent).setup().get();
		ListView list = (ListView) hof.findViewById(R.id.lv_personal);
		Await.until("the honour list", () -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		// Rows are built straight from the adapter, and the click goes to the rel_item view inside
		// row 1 rather than through the list.
		View row = list.getAdapter().getView(1, null, list);
		row.findViewById(R.id.rel_item).performClick();
		Intent next = shadowOf(hof).getNextStartedActivity();
		assertEquals(WeiBoActivity.class.getName(), next.getComponent().getClassName());

		WeiBoActivity weibo = Robolectric.buildActivity(WeiBoActivity.class, next).setup().get();
		// The Weibo page takes its title and URL from the intent the honour row built.
		assertEquals("李小梅", weibo.header.headTitleTv.getText().toString());
		ShadowWebView web = shadowOf(weibo.webView);
		assertEquals("http://weibo.example/u/6002", web.getLastLoadedUrl());
		ProgressBar bar = weibo.progressBar;
		web.getWebChromeClient().onProgressChanged(weibo.webView, 100);
		// The progress bar is hidden at 100 and shown again, with the value set, for any lower
		// progress.
		assertEquals(View.GONE, bar.getVisibility());
		web.getWebChromeClient().onProgressChanged(weibo.webView, 30);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(30, bar.getProgress());
		web.getWebViewClient().shouldOverrideUrlLoading(weibo.webView, "http://weibo.example/status/9");
		// Links inside the Weibo page load in the same WebView.
		assertEquals("http://weibo.example/status/9", web.getLastLoadedUrl());

		hof.header.headLeftTv.performClick();
		assertTrue(hof.isFinishing());
	}

	@Test
	public void recommendationsLeaveOutTheAnnouncedAndOpenAnItem() {
		AnnouncementStore.add("5401");
		RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class).setup().get();
		Await.until("the recommendations", () -> recommend.listView.getAdapter() != null);
		// Of the two recommendations, 5401 is already announced and is left out, leaving only
		// 5402. Its adapter item is the title string.
		assertEquals(1, recommend.listView.getAdapter().getCount());
		assertEquals("羌历年文艺演出直播预告", recommend.listView.getAdapter().getItem(0));

		recommend.listView.performItemClick(null, 0, 0);
		Intent article = shadowOf(recommend).getNextStartedActivity();
		assertEquals(TxtImgActivity.class.getName(), article.getComponent().getClassName());
		// The item opens the article screen with the content id as the "conID" extra.
		assertEquals("5402", article.getStringExtra("conID"));
		recommend.header.headLeftTv.performClick();
		assertTrue(recommend.isFinishing());

		AnnouncementStore.add("5402");
		RecommendActivity none = Robolectric.buildActivity(RecommendActivity.class).setup().get();
		Await.until("the empty answer", () -> "暂无推荐".equals(ShadowToast.getTextOfLatestToast()));
		// When every recommendation is announced, the screen toasts that none exist and never sets
		// an adapter.
		assertEquals(null, none.listView.getAdapter());
	}

	@Test
	public void videoListShowsTheColumnsItemsAndGoesBack() {
		// The video list reads its category, gallery and title from these extras; the server holds
		// three items for them.
		Intent intent = new Intent().putExtra("catId", "12").putExtra("galleryId", "13").putExtra("title", "视频");
		ShipinActivity videos = Robolectric.buildActivity(ShipinActivity.class, intent).setup().get();
		assertEquals("视频", videos.header.headTitleTv.getText().toString());
		ListView list = (ListView) videos.findViewById(R.id.home_list);
		Await.until("the videos", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		videos.header.headLeftTv.performClick();
		assertTrue(videos.isFinishing());
	}
}
