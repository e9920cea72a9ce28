/*
 * Drives MainActivity under Robolectric against the StubServer to check the announcement popup and
 * the forum tab. setUp resets the server, the stored server time difference, the signed-in user
 * and the announcement store, so one test's state does not reach the next; tearDown calls
 * StubServer.start() after every test. bbsTab clicks the forum tab and drains the main looper
 * before it looks up the fragment, so work posted by the click has already run. The forum tests
 * call the WebView's shadowed clients directly, as a page or a link tap would, then read what the
 * StubServer recorded.
 */
package com.belvebex.zbmy.main.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.auth.AuthHelper;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.task.RecommendListTask;
import com.belvebex.zbmy.main.util.prefs.AnnouncementStore;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.util.share.UserSession;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BbsAnnouncementTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		ServerTimeStore.saveTimeDiff2(0);
		UserSession.clearUser();
		AnnouncementStore.clear();
	}

	@After
	public void tearDown() throws Exception {
		StubServer.start();
	}

	/**
	 * Returns whatever fragment sits in main_content. If the click did not switch to the forum,
	 * the cast throws ClassCastException.
	 */
	static BbsFragment bbsTab(MainActivity main) {
		main.findViewById(R.id.tab_bbs).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return (BbsFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
	}

	@Test
	public void announcementsShowOnceOnTheMainScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Await.until polls the condition, because announcePopup stays null until the
		// announcements arrive.
		Await.until("the announcements", () -> main.announcePopup != null);
		assertTrue(main.announcePopup.isShowing());
		View pane = main.announcePopup.getContentView();
		ViewPager pager = (ViewPager) pane.findViewById(R.id.announce_pager);
		// The server's data gives two announcements, so the pager has pages 0 and 1.
		assertEquals(2, pager.getAdapter().getCount());

		// Left on page 0 and right on page 1 are at the ends, so each shows a toast and the page
		// does not change. Right on page 0 moves the pager to page 1.
		pane.findViewById(R.id.tvLeft).performClick();
		assertEquals("已是第一条", ShadowToast.getTextOfLatestToast());
		pane.findViewById(R.id.tvRight).performClick();
		assertEquals(1, pager.getCurrentItem());
		pane.findViewById(R.id.tvRight).performClick();
		assertEquals("已是最后一条", ShadowToast.getTextOfLatestToast());
		pane.findViewById(R.id.ok).performClick();
		assertFalse(main.announcePopup.isShowing());

		// both were shown: the next list announces nothing
		assertEquals(2, AnnouncementStore.getList().size());
		Await.Result next = new Await.Result();
		new RecommendListTask(next).execute();
		assertTrue(next.await().success);
		assertTrue(((java.util.List<?>) next.values[0]).isEmpty());
	}

	@Test
	public void bbsTabShowsTheForumWithTitleProgressAndShare() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		BbsFragment bbs = bbsTab(main);
		ShadowWebView web = shadowOf(bbs.webView);
		// With no user signed in, the forum loads its bare URL with no auth_data query; compare
		// the signed-in test below.
		assertEquals("http://bbs.portal.example", web.getLastLoadedUrl());

		// Below 100, the title bar shows a loading text with the percentage. At 100 it returns to
		// the tab's own title, not the page title received just before.
		web.getWebChromeClient().onProgressChanged(bbs.webView, 70);
		assertEquals("Loading中      70%", bbs.header.headTitleTv.getText().toString());
		web.getWebChromeClient().onReceivedTitle(bbs.webView, "北川论坛");
		web.getWebChromeClient().onProgressChanged(bbs.webView, 100);
		assertEquals("社区", bbs.header.headTitleTv.getText().toString());
		// An ordinary thread URL is loaded in the same WebView.
		web.getWebViewClient().shouldOverrideUrlLoading(bbs.webView, "http://bbs.portal.example/thread/7");
		assertEquals("http://bbs.portal.example/thread/7", web.getLastLoadedUrl());

		// The share text joins the last received page title and the current URL with a space. The
		// share intent travels inside the started intent's EXTRA_INTENT.
		bbs.header.headRightTv.performClick();
		Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("北川论坛 http://bbs.portal.example/thread/7", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void bbsUploadsAPictureFromTheGallery() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		BbsFragment bbs = bbsTab(main);
		WebView webView = bbs.webView;
		// The deviceupfile URL is not loaded. It opens a dialog whose local-image button starts an
		// ACTION_PICK for a result.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://bbs.portal.example/deviceupfile");
		ShadowDialog.getLatestDialog().findViewById(R.id.local_img_btn).performClick();
		Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		// A three-byte file in the cache directory is returned as the picked picture.
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qiang.jpg");
		java.nio.file.Files.write(picture.toPath(), "JPG".getBytes());
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		// The result handler first toasts the received URI. The upload ends in a
		// javascript:forum_add_img call, which the test waits for before it checks the file name
		// the server recorded.
		assertEquals("uri==" + Uri.fromFile(picture), ShadowToast.getTextOfLatestToast());
		Await.until("the upload", () -> shadowOf(webView).getLastLoadedUrl().startsWith("javascript:forum_add_img("));
		assertEquals("qiang.jpg", server.web.data.getJSONArray("uploads").getJSONObject(0).getString("filename"));
	}

	@Test
	public void bbsOfASignedInUserOpensWithTheAuthData() {
		UserInfo user = new UserInfo();
		user.userName = "beichuan01";
		// makeOpAuth builds the auth value from the name and password. With it set, the forum URL
		// gains an auth_data query.
		user.setOp_auth(AuthHelper.makeOpAuth(new String[] { "beichuan01", "qiang2008" }));
		UserSession.setCurrentUser(user);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		BbsFragment bbs = bbsTab(main);
		// The forum loads nothing until its auth data request completes, so getLastLoadedUrl stays
		// null until then.
		Await.until("the auth data", () -> shadowOf(bbs.webView).getLastLoadedUrl() != null);
		// The server keeps the auth data as a JSON object keyed by the issued value. Its first key
		// is the value the URL must carry.
		String authData = server.web.data.getJSONObject("authData").keySet().iterator().next();
		assertEquals("http://bbs.portal.example?auth_data=" + authData, shadowOf(bbs.webView).getLastLoadedUrl());
	}
}
