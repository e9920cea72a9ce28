/*
 * Robolectric tests cover the user's list screens: favorites and bookmarks kept on the stub
 * server, and watch history and appointments kept in local prefs. The server lists are seeded with
 * FavoriteCheckTask and ContentAuthTask after ArticleTest.logIn, and results are checked both on
 * screen and in the server's JSON under the user key beichuan01. The local lists are seeded
 * through WatchHistoryPrefs and YuePrefs, and their screens are opened from rows of the user
 * center. Shared helpers find the list and the empty note by the ids all four screens use, click
 * or long-press a row, and answer the latest alert dialog, then idle the main looper.
 */
package com.belvebex.zbmy.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.YueStruct;
import com.belvebex.zbmy.main.task.ContentAuthTask;
import com.belvebex.zbmy.main.task.FavoriteCheckTask;
import com.belvebex.zbmy.main.util.prefs.WatchHistoryPrefs;
import com.belvebex.zbmy.main.util.prefs.YuePrefs;
import com.belvebex.zbmy.main.util.share.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserListsTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		// Each test starts logged out, which favoritesOfNobodyShowTheServersRefusalAndTheEmptyNote
		// relies on.
		UserSession.clearUser();
	}

	@After
	public void tearDown() throws Exception {
		StubServer.start();
	}

	static ListView list(Activity screen) {
		return (ListView) screen.findViewById(R.id.user_list_lv);
	}

	static boolean empty(Activity screen) {
		return screen.findViewById(R.id.empty_tv).getVisibility() == View.VISIBLE;
	}

	/** Opens row position and returns the screen it started. */
	static Intent open(Activity screen, int position) {
		ListView list = list(screen);
		list.performItemClick(null, position, 0);
		// Returns the next started intent, or null if the click started nothing.
		return shadowOf(screen).getNextStartedActivity();
	}

	/** Long-presses row position and answers the delete dialog. */
	static void delete(Activity screen, int position, boolean confirm) {
		ListView list = list(screen);
		// Calls the long-click listener directly with a null view, so the screens must pick the
		// row from the position alone.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
		choose(confirm);
	}

	static void choose(boolean confirm) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(confirm ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling runs the work the dialog button posts, so callers can check local lists right
		// after.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void favoritesListOpenAndDeleteOnTheServer() {
		ArticleTest.logIn();
		// Two items are marked as favorites on the server, 101 and 201; each task must report
		// success before the screen opens.
		for (String[] content : new String[][] { { "12", "101" }, { "13", "201" } }) {
			Await.Result kept = new Await.Result();
			new FavoriteCheckTask(kept).execute(content[0], content[1], UserSession.getOpAuth());
			assertTrue(kept.await().success);
		}
		UserFavActivity favorites = Robolectric.buildActivity(UserFavActivity.class).setup().get();
		Await.until("the favorites", () -> list(favorites).getCount() == 2);
		assertFalse(empty(favorites));

		// Row 0 is the article 101, which opens as text and images; row 1 opens in the picture
		// gallery.
		Intent article = open(favorites, 0);
		assertEquals(TxtImgActivity.class.getName(), article.getComponent().getClassName());
		assertEquals("101", article.getStringExtra("conID"));
		assertEquals(PicsWatchGalleryActivity.class.getName(), open(favorites, 1).getComponent().getClassName());

		// Declining the delete dialog keeps both rows; confirming removes the row once the server
		// answers, leaving only 201 on the server.
		delete(favorites, 0, false);
		assertEquals(2, list(favorites).getCount());
		delete(favorites, 0, true);
		Await.until("the delete", () -> list(favorites).getCount() == 1);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		JSONArray kept = server.article.data.getJSONObject("favorites").getJSONArray("beichuan01");
		assertEquals("201", kept.getJSONObject(0).getString("contentid"));
		// Deleting the last row must bring up the empty note.
		delete(favorites, 0, true);
		Await.until("the empty note", () -> empty(favorites));
	}

	@Test
	public void favoritesOfNobodyShowTheServersRefusalAndTheEmptyNote() {
		UserFavActivity favorites = Robolectric.buildActivity(UserFavActivity.class).setup().get();
		// Without a login, the server's refusal is shown as a toast and the list stays empty.
		Await.until("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(empty(favorites));
	}

	@Test
	public void bookmarksListReopenAtTheirPositionAndDelete() {
		ArticleTest.logIn();
		Await.Result added = new Await.Result();
		// A bookmark with position 30 for item 101 is added; the second call, for item 302 at 140,
		// answers with the updated message instead.
		new ContentAuthTask(added).execute("12", "101", UserSession.getOpAuth(), "30");
		assertTrue(added.await().success);
		assertEquals("添加书签成功", added.values[0]);
		Await.Result moved = new Await.Result();
		new ContentAuthTask(moved).execute("20", "302", UserSession.getOpAuth(), "140");
		assertEquals("书签已更新", moved.await().values[0]);

		UserBookMarkActivity bookmarks = Robolectric.buildActivity(UserBookMarkActivity.class).setup().get();
		Await.until("the bookmarks", () -> list(bookmarks).getCount() == 2);
		// Row 0 is the bookmark for 302, which reopens in the on-demand player with its saved
		// position 140.
		Intent video = open(bookmarks, 0);
		assertEquals(VideoDBActivity.class.getName(), video.getComponent().getClassName());
		assertEquals("302", video.getStringExtra("conID"));
		assertEquals("140", video.getStringExtra("bookMarkTime"));

		// After the delete, the server keeps only the bookmark for 101.
		delete(bookmarks, 0, true);
		Await.until("the delete", () -> list(bookmarks).getCount() == 1);
		JSONArray kept = server.bookmark.data.getJSONObject("bookmarks").getJSONArray("beichuan01");
		assertEquals(1, kept.size());
		assertEquals("101", kept.getJSONObject(0).getString("contentid"));
		delete(bookmarks, 0, true);
		Await.until("the empty note", () -> empty(bookmarks));
	}

	@Test
	public void bookmarkWithoutAPositionStaysThePaidContentCheck() {
		ArticleTest.logIn();
		Await.Result check = new Await.Result();
		// With position "0" the task reports no success, and the server's bookmark list keeps its
		// single entry, so nothing is added.
		new ContentAuthTask(check).execute("12", "101", UserSession.getOpAuth(), "0");
		assertFalse(check.await().success);
		assertEquals(1, server.bookmark.data.getJSONObject("bookmarks").getJSONArray("beichuan01").size());
	}

	static ContentStruct watched(String id, String title) {
		ContentStruct content = new ContentStruct();
		content.setId(id);
		content.setCatid("20");
		content.title = title;
		return content;
	}

	/** The user center's row opens the list. */
	private static Intent fromUserCenter(int row, Class<?> screen) {
		NXUserCenterActivity center = Robolectric.buildActivity(NXUserCenterActivity.class).setup().get();
		center.findViewById(row).performClick();
		Intent opened = shadowOf(center).getNextStartedActivity();
		assertEquals(screen.getName(), opened.getComponent().getClassName());
		return opened;
	}

	@Test
	public void watchHistoryListsNewestFirstReopensDeletesAndClears() {
		// 302 is saved before 301, and 301 is listed first, so the newest entry comes first and
		// row 1 is 302.
		WatchHistoryPrefs.saveLatestWatch2(watched("302", "北川纪录片《羌山新韵》"));
		WatchHistoryPrefs.saveLatestWatch2(watched("301", "北川新闻综合频道"));
		UserWatchHisActivity history = Robolectric.buildActivity(UserWatchHisActivity.class, fromUserCenter(R.id.watch_his_ll, UserWatchHisActivity.class)).setup().get();
		assertEquals(2, list(history).getCount());
		assertEquals("北川新闻综合频道", history.watchList.get(0).title);
		Intent video = open(history, 1);
		assertEquals(VideoDBActivity.class.getName(), video.getComponent().getClassName());
		assertEquals("302", video.getStringExtra("conID"));

		// Watch history is local, so the delete takes effect at once without waiting; the prefs
		// keep 302.
		delete(history, 0, true);
		assertEquals(1, list(history).getCount());
		assertEquals("302", WatchHistoryPrefs.readWatchList().get(0).getId());

		// The header's right button asks before clearing everything: declining keeps the row,
		// confirming empties both the screen and the prefs.
		history.header.headRightTv.performClick();
		choose(false);
		assertEquals(1, list(history).getCount());
		history.header.headRightTv.performClick();
		choose(true);
		assertTrue(empty(history));
		assertTrue(WatchHistoryPrefs.readWatchList().isEmpty());
	}

	/**
	 * Builds an appointment in category 20 with a fixed display time and the given time stamp.
	 */
	static YueStruct yue(String conID, String name, long timeStamp) {
		YueStruct yue = new YueStruct();
		yue.conID = conID;
		yue.catID = "20";
		yue.pdName = name;
		yue.catName = "北川新闻综合频道";
		yue.time = "2030-01-01 19:00";
		yue.timeStamp = timeStamp;
		return yue;
	}

	@Test
	public void appointmentsListDeleteAndClear() {
		// The two appointments' time stamps are 3,600,000 ms (one hour) apart.
		YuePrefs.saveYue2(yue("301", "北川新闻", 1893495600000L));
		YuePrefs.saveYue2(yue("301", "羌山讲堂", 1893499200000L));
		UserYueActivity appointments = Robolectric.buildActivity(UserYueActivity.class, fromUserCenter(R.id.yue_ll, UserYueActivity.class)).setup().get();
		assertEquals(2, list(appointments).getCount());
		assertFalse(empty(appointments));

		// Deleting row 0 removes the first saved appointment and leaves the second in the prefs.
		delete(appointments, 0, true);
		assertEquals(1, list(appointments).getCount());
		assertEquals("羌山讲堂", YuePrefs.readYueList().get(0).pdName);

		appointments.header.headRightTv.performClick();
		choose(true);
		assertTrue(empty(appointments));
		assertTrue(YuePrefs.readYueList().isEmpty());
	}
}
