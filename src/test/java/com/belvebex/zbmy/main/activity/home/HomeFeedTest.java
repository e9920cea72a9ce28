/*
 * Checks the home news feed under Robolectric: the columns shown as tabs, a gallery that turns by
 * itself, list items that open detail screens, pull-to-refresh and paging, the cached offline
 * view, the area-news screen built from a menu file, and the headlines screen. Helpers find the
 * JRCDAFragment in a given frame, wait until its feed's list holds an exact count, and read titles
 * straight from the adapter. drag builds a touch gesture so the refresh layout sees a pull. setUp
 * resets the StubServer and the time difference and deletes the whole cache root, because the
 * offline test needs a cache that only that test wrote.
 */
package com.belvebex.zbmy.main.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.activity.AreaNewsActivity;
import com.belvebex.zbmy.main.activity.CatDetActivity;
import com.belvebex.zbmy.main.activity.TouTiaoActivity;
import com.belvebex.zbmy.main.activity.NXUserCenterActivity;
import com.belvebex.zbmy.main.activity.TxtImgActivity;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.view.XHomeViewNew;
import com.ocean.util.FileTool;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		ServerTimeStore.saveTimeDiff2(0);
		// no cache of another test: what shows came from this one
		FileTool.delSDFileRecursion(new File(AppConstants.ROOT_PATH));
	}

	@After
	public void tearDown() throws Exception {
		StubServer.start();
	}

	/**
	 * Returns null when the frame holds no fragment; areaNewsPagesTheCachedMenuChannels checks for
	 * this. A fragment of another type throws ClassCastException.
	 */
	static JRCDAFragment home(FragmentActivity activity, int frame) {
		return (JRCDAFragment) activity.getSupportFragmentManager().findFragmentById(frame);
	}

	/** The feed on screen, once its list holds count items. */
	static XHomeViewNew awaitFeed(JRCDAFragment home, int count) {
		// The count is compared only after pageViews is non-empty and the list has an adapter. The
		// match must be exact, so a list that grows past count never satisfies the wait.
		Await.until(count + " items", () -> !home.pageViews.isEmpty() && list(home.loader.getData()).getAdapter() != null
				&& list(home.loader.getData()).getAdapter().getCount() == count);
		return home.loader.getData();
	}

	static ListView list(XHomeViewNew feed) {
		return (ListView) feed.findViewById(R.id.home_list);
	}

	static String item(XHomeViewNew feed, int position) {
		// Casts the raw adapter item, so the item at that position must be a ContentStruct.
		return ((ContentStruct) list(feed).getAdapter().getItem(position)).getTitle();
	}

	static String galleryTitle(XHomeViewNew feed) {
		return ((TextView) feed.findViewById(R.id.gallery_title)).getText().toString();
	}

	/** A finger moved over the view from y to y + dy. */
	static void drag(View view, float dy) {
		// The gesture is one DOWN at the view's centre, then ten MOVEs 10 ms apart, each adding a
		// tenth of dy, then an UP at 120 ms. For dy = -300 the finger ends 300 px higher, a pull
		// up; for dy = 300 it is a pull down.
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++)
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
	}

	/**
	 * Ids are "90" followed by the index (900, 901 … 9024); pullDown... later removes items by
	 * that prefix. inputtime drops by one per item, and the test expects the first added item at
	 * the top of the list.
	 */
	private void addContents(int count) {
		for (int i = 0; i < count; i++) {
			JSONObject content = new JSONObject();
			content.put("id", "90" + i);
			content.put("catid", "12");
			content.put("title", "简讯" + i);
			content.put("contenttype", "2");
			content.put("switch_type", "new");
			content.put("switch_value_android", "12;;90" + i);
			content.put("inputtime", String.valueOf(1766000000 - i));
			server.data.getJSONArray("contents").add(content);
		}
	}

	@Test
	public void homeTabShowsTheColumnsGalleryAndNewsAndOpensAnItem() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		JRCDAFragment home = home(main, R.id.main_content);
		// The server's default data gives the first column three items and gives two columns in
		// the tab row.
		XHomeViewNew feed = awaitFeed(home, 3);
		// Inside MainActivity the fragment's own header bar is hidden. The activity's header is
		// the one used at the end of this test.
		assertEquals(View.GONE, home.header.headerBar.getVisibility());
		assertEquals(2, home.tabsLayout.getChildCount());
		assertEquals("本地要闻", ((TextView) home.tabsLayout.getChildAt(0)).getText().toString());
		assertEquals("北川县召开春耕生产工作会议", item(feed, 0));
		Await.until("the gallery", () -> feed.findViewById(R.id.home_gallery).getVisibility() == View.VISIBLE
				&& galleryTitle(feed).equals("羌历新年庆典在县城举行"));

		ListView list = list(feed);
		// performItemClick needs a row view, and getView with a null convertView builds one. Item
		// 1 opens TxtImgActivity with its content id and column id as extras.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(TxtImgActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("102", opened.getStringExtra("conID"));
		assertEquals("12", opened.getStringExtra("catID"));

		Gallery gallery = (Gallery) feed.findViewById(R.id.gallery_view);
		// Clicking the gallery's selected picture opens content 501.
		gallery.performItemClick(gallery.getSelectedView(), 0, 0);
		assertEquals("501", shadowOf(main).getNextStartedActivity().getStringExtra("conID"));

		// the gallery turns by itself
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("春日桃花满山坡", galleryTitle(feed));

		// The second tab loads a feed with a single item.
		home.tabsLayout.getChildAt(1).performClick();
		XHomeViewNew second = awaitFeed(home, 1);
		assertEquals("羌城雪景", item(second, 0));

		// the title bar's 我的 opens the user center
		main.header.headRightTv.performClick();
		assertEquals(NXUserCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pullDownReloadsAndPullUpAtTheBottomAppendsTheNextPage() throws Exception {
		// The 25 added items plus the 3 defaults make 28, which is more than the first page of 20.
		addContents(25);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		JRCDAFragment home = home(main, R.id.main_content);
		XHomeViewNew feed = awaitFeed(home, 20);
		assertEquals("简讯0", item(feed, 0));

		ScrollView scroll = (ScrollView) feed.findViewById(R.id.home_scroll);
		// Scrolling to a value far beyond the content puts the scroll view at its bottom, which is
		// where a pull up asks for the next page.
		scroll.scrollTo(0, Integer.MAX_VALUE >> 2);
		// a page that failed is asked for again by the next pull
		StubServer.stop();
		drag(feed.findViewById(R.id.home_refresh), -300);
		Await.until("the failed page", () -> feed.findViewById(R.id.home_refresh).getScrollY() == 0);
		// The started server has its own data, so the 25 items are added again before the second
		// pull.
		server = StubServer.start();
		addContents(25);
		drag(feed.findViewById(R.id.home_refresh), -300);
		// The retried page brings 8 more rows, so 20 + 8 = 28. The last row is one of the server's
		// default items.
		awaitFeed(home, 28);
		assertEquals("北川茶叶走俏全国市场", item(feed, 27));

		// Removing every added item (ids starting "90") leaves the 3 defaults, so the pull down at
		// the top must replace the list rather than add to it.
		server.data.getJSONArray("contents").removeIf(o -> ((JSONObject) o).getString("id").startsWith("90"));
		scroll.scrollTo(0, 0);
		drag(feed.findViewById(R.id.home_refresh), 300);
		awaitFeed(home, 3);
		assertEquals("北川县召开春耕生产工作会议", item(feed, 0));
		Await.until("the header to close", () -> feed.findViewById(R.id.home_refresh).getScrollY() == 0);
	}

	@Test
	public void withTheServerDownTheCachedColumnsAndListsShow() throws Exception {
		// A first, online launch writes the cache that the offline launch then reads.
		awaitFeed(home(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.main_content), 3);
		StubServer.stop();
		MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
		XHomeViewNew feed = awaitFeed(home(offline, R.id.main_content), 3);
		assertEquals("北川县召开春耕生产工作会议", item(feed, 0));
		assertEquals("羌历新年庆典在县城举行", galleryTitle(feed));
		// Even with the cached items and gallery on screen, the failed request still ends in an
		// error toast.
		Await.until("the error", () -> ShadowToast.getLatestToast() != null);
	}

	@Test
	public void areaNewsPagesTheCachedMenuChannels() {
		// With the menu file gone, AreaNewsActivity puts no fragment in content_frame.
		new File(AppConstants.listContentDir + "meuns").delete();
		AreaNewsActivity empty = Robolectric.buildActivity(AreaNewsActivity.class).setup().get();
		assertNull(home(empty, R.id.content_frame));

		// The screen builds itself from this file: the header title is the first entry's name, and
		// the tab row has two children.
		FileTool.writeFileSdcardFile(AppConstants.listContentDir + "meuns", "{\"result\":\"1\",\"data\":["
				+ "{\"name\":\"本地\",\"type\":\"menu8\",\"values\":[\"12\",\"1086\"]},"
				+ "{\"name\":\"外链\",\"type\":\"url\",\"values\":[\"0\",\"http://bbs.portal.example\"]},"
				+ "{\"name\":\"图说\",\"type\":\"menu8\",\"values\":[\"13\"]}]}");
		AreaNewsActivity area = Robolectric.buildActivity(AreaNewsActivity.class).setup().get();
		JRCDAFragment home = home(area, R.id.content_frame);
		XHomeViewNew feed = awaitFeed(home, 3);
		assertEquals("本地", home.header.headTitleTv.getText().toString());
		assertEquals(2, home.tabsLayout.getChildCount());
		Await.until("the gallery", () -> galleryTitle(feed).equals("羌历新年庆典在县城举行"));

		home.tabsLayout.getChildAt(1).performClick();
		assertEquals("羌城雪景", item(awaitFeed(home, 1), 0));

		// The header's left button finishes the activity.
		home.header.headLeftTv.performClick();
		assertTrue(area.isFinishing());
	}

	@Test
	public void headlinesListTheColumnsUnderTheMenuAndOpenOne() throws Exception {
		// The LeftMenu travels as the "menu" extra. Its name becomes the title, and its type value
		// picks the columns to list.
		LeftMenu menu = new LeftMenu();
		menu.setName("头条");
		menu.setType_value("1086");
		Intent intent = new Intent().putExtra("menu", menu);
		TouTiaoActivity headlines = Robolectric.buildActivity(TouTiaoActivity.class, intent).setup().get();
		LinearLayout categories = (LinearLayout) headlines.findViewById(R.id.toutiao_categories);
		// The column list turns visible only after loading, and by then the loading view is GONE.
		Await.until("the columns", () -> categories.getVisibility() == View.VISIBLE);
		assertEquals("头条", ((TextView) headlines.findViewById(R.id.headTitleTv)).getText().toString());
		assertEquals(View.GONE, headlines.findViewById(R.id.loading_view).getVisibility());
		assertEquals(2, categories.getChildCount());
		// Tapping a column opens CatDetActivity with that column's catID.
		categories.getChildAt(0).performClick();
		Intent opened = shadowOf(headlines).getNextStartedActivity();
		assertEquals(CatDetActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("12", opened.getStringExtra("catID"));

		// With the server stopped and another type value, the load fails: a toast shows, the
		// loading view stays VISIBLE and the column list stays GONE.
		StubServer.stop();
		menu.setType_value("13");
		TouTiaoActivity failed = Robolectric.buildActivity(TouTiaoActivity.class, new Intent().putExtra("menu", menu)).setup().get();
		Await.until("the error", () -> ShadowToast.getLatestToast() != null);
		assertEquals(View.VISIBLE, failed.findViewById(R.id.loading_view).getVisibility());
		assertEquals(View.GONE, failed.findViewById(R.id.toutiao_categories).getVisibility());
	}
}
