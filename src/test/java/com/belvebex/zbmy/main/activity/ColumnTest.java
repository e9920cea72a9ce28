/*
 * Robolectric tests that drive the column screens against a stub server: the main screen's column
 * tab, UHActivity, CatConListActivity and CatDetActivity. Each test first reshapes the JSON in
 * `server.data`, then opens a screen. It waits with `Await.until` for the asynchronous load to
 * finish before asserting on views and on the intents recorded by Robolectric's activity shadow.
 * `setUp` takes a fresh StubServer and stores a time difference of 0. `tearDown` calls
 * `StubServer.start()`, which matters after a test that has called `StubServer.stop()`. The static
 * helpers find lists, titles, rows and the column bar through an activity's decor view, and
 * CommentTest reuses `pullUp`.
 */
package com.belvebex.zbmy.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.adapter.ViewListPagerAdapter;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.view.CatImgModeView;
import com.belvebex.zbmy.main.view.CatNoImgModeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ColumnTest {
	/**
	 * Replaced in every `setUp`, so a test's edits to its `data` do not carry into the next test.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		// Every test starts from the same stored value in ServerTimeStore, whatever an earlier
		// test left there.
		ServerTimeStore.saveTimeDiff2(0);
	}

	@After
	public void tearDown() throws Exception {
		StubServer.start();
	}

	/**
	 * Searches the `categories` array in order and returns the first entry whose `catid` matches,
	 * or null if none does. It returns the entry held in `server.data` itself, so a test that puts
	 * keys on the result is editing the stub's data in place.
	 */
	private JSONObject category(String catid) {
		for (Object o : server.data.getJSONArray("categories"))
			if (((JSONObject) o).getString("catid").equals(catid))
				return (JSONObject) o;
		return null;
	}

	/**
	 * Appends `count` sub-columns of category 1086 with ids built as "70" + i, so 5 columns get
	 * "700" to "704". A test that adds 5 therefore expects 7 items in the bar: these 5 plus the
	 * category's 2 existing children.
	 */
	private void addColumns(int count) {
		for (int i = 0; i < count; i++) {
			JSONObject column = new JSONObject();
			column.put("catid", "70" + i);
			column.put("parentid", "1086");
			column.put("catname", "专栏" + i);
			column.put("child", "0");
			column.put("image", "");
			server.data.getJSONArray("categories").add(column);
		}
	}

	/**
	 * Appends `count` items to category 12 with ids "900", "901" and so on, each titled 简讯
	 * followed by its index.
	 */
	private void addContents(int count) {
		for (int i = 0; i < count; i++) {
			JSONObject content = new JSONObject();
			content.put("id", "90" + i);
			content.put("catid", "12");
			content.put("title", "简讯" + i);
			content.put("contenttype", "2");
			content.put("switch_type", "new");
			content.put("keywords", "简讯");
			// Each item is one second older than the one before, starting at 1766000000, so 简讯0 is
			// the newest. With 25 items, 简讯0 is expected to head the first page.
			content.put("inputtime", String.valueOf(1766000000 - i));
			server.data.getJSONArray("contents").add(content);
		}
	}

	/**
	 * Reads `extras` as alternating key/value pairs: ("catId", "1086", "title", "优汇") gives two
	 * string extras. An odd count throws ArrayIndexOutOfBoundsException on the unpaired key.
	 * `setup()` takes the activity through create, start and resume before returning it.
	 */
	private static <T extends Activity> T open(Class<T> screen, String... extras) {
		Intent intent = new Intent();
		for (int i = 0; i < extras.length; i += 2)
			intent.putExtra(extras[i], extras[i + 1]);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static View root(Activity screen) {
		// Searching from the decor view covers the whole window, including views an activity adds
		// outside its content layout.
		return screen.getWindow().getDecorView();
	}

	static ListView list(Activity screen) {
		return list(root(screen));
	}

	static String text(Activity screen, int id) {
		return text(root(screen), id);
	}

	static ViewGroup columnItems(Activity screen) {
		return columnItems(root(screen));
	}

	static ListView list(View root) {
		// Returns the ListView inside the pull-to-refresh frame. Its adapter can hold header and
		// footer entries besides the content rows, which is why `titles` filters them out.
		return ((PullToRefreshListView) root.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
	}

	/** The titles of the list's items, its pull-to-refresh header and footer left out. */
	static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		// A list with no adapter yet yields an empty list, so a wait on `awaitTitles` simply keeps
		// polling instead of throwing.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++)
			if (adapter.getItem(i) instanceof ContentStruct)
				titles.add(((ContentStruct) adapter.getItem(i)).getTitle());
		return titles;
	}

	static List<String> awaitTitles(ListView list, int count) {
		// Waits for exactly `count` titles, not at least `count`. A page that loads more than
		// expected never satisfies the wait.
		Await.until(count + " items", () -> titles(list).size() == count);
		return titles(list);
	}

	/**
	 * Returns the adapter position of the first ContentStruct with this title, counting header
	 * entries in the position. The loop has no bound: if the title is absent, it ends only when
	 * `getItem` fails past the adapter's end.
	 */
	static int position(ListView list, String title) {
		for (int i = 0;; i++)
			if (list.getAdapter().getItem(i) instanceof ContentStruct && ((ContentStruct) list.getAdapter().getItem(i)).getTitle().equals(title))
				return i;
	}

	static View row(ListView list, String title) {
		// Builds a fresh view with no view to recycle, so this works for rows that are scrolled
		// off screen too.
		return list.getAdapter().getView(position(list, title), null, list);
	}

	static void click(ListView list, String title) {
		// Passes the row's own adapter position, so the screen's click listener sees the same
		// position the adapter uses, header included.
		list.performItemClick(row(list, title), position(list, title), 0);
	}

	/** A finger drawn up the list from its bottom, with the list at its end. */
	static void pullUp(View root) {
		pullUp(list(root), root.findViewById(R.id.pullToRefreshListView));
	}

	/** A finger drawn up the pull-to-refresh frame from its bottom, with its list at its end. */
	static void pullUp(ListView list, View frame) {
		// Scrolls one list height at a time until the last entry is visible.
		while (list.getLastVisiblePosition() < list.getCount() - 1)
			list.scrollListBy(list.getHeight());
		// One more scroll after the loop leaves the list pinned at its end. Pull-to-refresh only
		// accepts an upward pull from the bottom in that state.
		list.scrollListBy(list.getHeight());
		long t = SystemClock.uptimeMillis();
		// The gesture starts 10 pixels above the frame's bottom, in the horizontal middle.
		float x = frame.getWidth() / 2f, y = frame.getHeight() - 10;
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Ten moves, 10 ms apart, each 60 pixels higher than the last, then a release 600 pixels
		// above the start at 120 ms. The drag is long and slow enough to be read as a pull rather
		// than a fling.
		for (int i = 1; i <= 10; i++)
			frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - 60 * i, 0));
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static ViewGroup columnItems(View root) {
		return (ViewGroup) root.findViewById(R.id.column_items);
	}

	/**
	 * Returns the index of the first bar item whose text colour is not DKGRAY, which the tests
	 * treat as the selected item. If every item is DKGRAY, `getChildAt` returns null past the last
	 * child and the cast access throws.
	 */
	static int selected(ViewGroup items) {
		for (int i = 0;; i++)
			if (((TextView) items.getChildAt(i)).getCurrentTextColor() != android.graphics.Color.DKGRAY)
				return i;
	}

	@Test
	public void columnTabShowsTheSubColumnsEachInItsPage() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_uh).performClick();
		Await.until("the column bar", () -> main.findViewById(R.id.column_items) != null && columnItems(main).getChildCount() == 2);
		ViewGroup items = columnItems(main);
		assertEquals("本地要闻", ((TextView) items.getChildAt(0)).getText().toString());
		assertEquals(View.GONE, main.findViewById(R.id.right_next).getVisibility());
		ViewPager pager = (ViewPager) main.findViewById(R.id.vpViewPager);
		View first = ((ViewListPagerAdapter) pager.getAdapter()).getView(0);
		assertEquals("北川县召开春耕生产工作会议", awaitTitles(list(first), 3).get(0));

		items.getChildAt(1).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(1, selected(items));
		ListView second = list(((ViewListPagerAdapter) pager.getAdapter()).getView(1));
		awaitTitles(second, 1);
		click(second, "羌城雪景");
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(PicsWatchGalleryActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("201", opened.getStringExtra("conID"));
	}

	@Test
	public void columnScreenPagesThroughItsBarWithBackAndNext() {
		addColumns(5);
		UHActivity screen = open(UHActivity.class, "catId", "1086", "title", "优汇");
		Await.until("the column bar", () -> columnItems(screen).getChildCount() == 7);
		assertEquals("优汇", text(screen, R.id.headTitleTv));
		View back = screen.findViewById(R.id.left_back), next = screen.findViewById(R.id.right_next);
		assertEquals(View.GONE, back.getVisibility());
		assertEquals(View.VISIBLE, next.getVisibility());
		next.performClick();
		assertEquals(View.VISIBLE, back.getVisibility());
		assertEquals(View.GONE, next.getVisibility());
		back.performClick();
		assertEquals(View.GONE, back.getVisibility());
		assertEquals(View.VISIBLE, next.getVisibility());

		ViewPager pager = (ViewPager) screen.findViewById(R.id.vpViewPager);
		pager.setCurrentItem(1);
		assertEquals(1, selected(columnItems(screen)));
		assertEquals("羌城雪景", awaitTitles(list(((ViewListPagerAdapter) pager.getAdapter()).getView(1)), 1).get(0));

		screen.findViewById(R.id.headLeftTv).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void categoryListInTextModeShowsTheSubColumnsWithTheirNewestItems() {
		category("1086").put("image", "");
		CatConListActivity screen = open(CatConListActivity.class, "catID", "1086", "catName", "新闻", "mLabel", "首页");
		Await.until("the sub-columns", () -> screen.findViewById(R.id.cat_container) != null
				&& ((ViewGroup) screen.findViewById(R.id.cat_container)).getChildCount() == 2);
		ViewGroup columns = (ViewGroup) screen.findViewById(R.id.cat_container);
		assertEquals("新闻", text(screen, R.id.headTitleTv));

		CatImgModeView local = (CatImgModeView) columns.getChildAt(0);
		assertEquals("本地要闻", text(local, R.id.cat_name_tv));
		local.findViewById(R.id.weibo_tv).performClick();
		assertEquals("http://www.station.example/weibo/12.html", shadowOf(screen).getNextStartedActivity().getStringExtra("webUrl"));
		local.performClick();
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(CatDetActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("12", opened.getStringExtra("catID"));

		CatNoImgModeView pictures = (CatNoImgModeView) columns.getChildAt(1);
		ViewGroup newest = (ViewGroup) pictures.findViewById(R.id.cat_items);
		assertEquals(1, newest.getChildCount());
		assertEquals("羌城雪景", ((TextView) newest.getChildAt(0)).getText().toString());
		newest.getChildAt(0).performClick();
		assertEquals("201", shadowOf(screen).getNextStartedActivity().getStringExtra("conID"));
		pictures.performClick();
		assertEquals("13", shadowOf(screen).getNextStartedActivity().getStringExtra("catID"));

		screen.findViewById(R.id.headLeft).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void categoryListInPictureModeShowsItsGalleryMenuAndTheChosenList() {
		// opened by a "cat_big" action, which gives no name
		CatConListActivity screen = open(CatConListActivity.class, "catID", "1086", "catName", "");
		Await.until("the list", () -> screen.findViewById(R.id.cat_con_list) != null && titles(list(screen)).size() == 3);
		assertEquals("新闻", text(screen, R.id.headTitleTv));
		assertEquals("羌历新年庆典在县城举行", text(screen, R.id.gallery_title));
		ViewGroup menu = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.cat_menu)).getChildAt(0);
		assertEquals(2, menu.getChildCount());
		// Choosing the second menu entry replaces the list with that sub-column's single item.
		menu.getChildAt(1).performClick();
		assertEquals("羌城雪景", awaitTitles(list(screen), 1).get(0));
	}

	@Test
	public void categoryDetailPagesItsListAndCountsAnItemsClicks() {
		// 25 added items plus the 3 already in category 12 make 28. The first page shows 20;
		// pulling up loads the remaining 8, and the last of the existing items lands at index 27.
		addContents(25);
		CatDetActivity screen = open(CatDetActivity.class, "catID", "12", "mLabel", "新闻_本地要闻");
		ListView list = list(screen);
		assertEquals("简讯0", awaitTitles(list, 20).get(0));
		assertEquals("本地要闻", text(screen, R.id.headTitleTv));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.det_iv).getVisibility());
		PullToRefreshListView frame = (PullToRefreshListView) screen.findViewById(R.id.pullToRefreshListView);
		// BOTH means the list accepts a pull from the top and from the bottom, and `pullUp` relies
		// on the bottom one.
		assertEquals(PullToRefreshBase.Mode.BOTH, frame.getMode());

		pullUp(root(screen));
		assertEquals("北川茶叶走俏全国市场", awaitTitles(list, 28).get(27));

		click(list, "北川县召开春耕生产工作会议");
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(TxtImgActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("101", opened.getStringExtra("conID"));
		// Clicking an item both opens it and has its click counted. The row, rebuilt from the
		// adapter, shows 121 clicks, and the stub's first stored content records 121 hits.
		Await.until("the click counted", () -> text(row(list, "北川县召开春耕生产工作会议"), R.id.updatetime_tv).endsWith("121次点击"));
		assertEquals(121, server.data.getJSONArray("contents").getJSONObject(0).getIntValue("hits"));
	}

	@Test
	public void actionMenusShowARowAtATimeAndOpenWhatTheyName() {
		// Adds three `cat_small` entries to category 12's `itv_setting`, all pointing at category
		// 13, so the action menu needs a second row.
		JSONArray menus = category("12").getJSONArray("itv_setting");
		for (int i = 0; i < 3; i++)
			menus.add(JSONObject.parseObject("{\"type\":\"cat_small\",\"title\":\"专题" + i + "\",\"value\":\"13\"}"));
		CatDetActivity screen = open(CatDetActivity.class, "catID", "12");
		awaitTitles(list(screen), 3);
		ViewGroup rows = (ViewGroup) screen.findViewById(R.id.action_rows);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.action_menu).getVisibility());
		assertEquals(2, rows.getChildCount());
		// Only the first row shows at first. `arrowdown` reveals the second row and shows
		// `arrowup`, and `arrowup` hides the row again.
		assertEquals(View.GONE, rows.getChildAt(1).getVisibility());
		screen.findViewById(R.id.arrowdown).performClick();
		assertEquals(View.VISIBLE, rows.getChildAt(1).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.arrowup).getVisibility());
		screen.findViewById(R.id.arrowup).performClick();
		assertEquals(View.GONE, rows.getChildAt(1).getVisibility());

		ViewGroup first = (ViewGroup) rows.getChildAt(0);
		assertEquals("看直播", ((TextView) first.getChildAt(0)).getText().toString());
		// The first row's first entry, 看直播, starts VideoZBActivity. Its second entry, a
		// `cat_small` action, starts CatDetActivity for category 13.
		first.getChildAt(0).performClick();
		assertEquals(VideoZBActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		first.getChildAt(1).performClick();
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(CatDetActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("13", opened.getStringExtra("catID"));
	}

	@Test
	public void noticeColumnListsItsItemsAsNotices() {
		// A `wAct` extra puts its value in the header. The list's type line then shows the item's
		// keywords, "春耕 会议".
		CatDetActivity screen = open(CatDetActivity.class, "catID", "12", "wAct", "获奖公布");
		ListView list = list(screen);
		awaitTitles(list, 3);
		assertEquals("获奖公布", text(screen, R.id.headTitleTv));
		assertEquals("春耕 会议", text(row(list, "北川县召开春耕生产工作会议"), R.id.type_tv));
		screen.findViewById(R.id.headLeft).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void failuresAreToldOnTheScreen() {
		// Category "999" makes the detail screen show 操作失败 in a toast.
		open(CatDetActivity.class, "catID", "999");
		Await.until("the error", () -> ShadowToast.getLatestToast() != null);
		assertEquals("操作失败", ShadowToast.getTextOfLatestToast());

		// With the stub stopped, the category list still hides its loading view but adds nothing
		// to its container.
		StubServer.stop();
		CatConListActivity screen = open(CatConListActivity.class, "catID", "1086", "catName", "新闻");
		Await.until("the error", () -> ShadowToast.getLatestToast() != null && screen.findViewById(R.id.loading_view).getVisibility() == View.GONE);
		assertEquals(0, ((ViewGroup) screen.findViewById(R.id.cat_con_container)).getChildCount());
	}
}
