/*
 * Tests the search tab, the search screen and the results screen against a StubServer, borrowing
 * list helpers from ColumnTest. setUp clears AppConstants.recentList and SearchHistoryStore so
 * that history starts empty. words(), word() and pick() work on the one word list that shows both
 * hot words and history. searched() asserts that SearchResultActivity was started and returns its
 * searchValue, and pullDown() drags the results list down from its top to refresh it.
 */
package com.belvebex.zbmy.main.activity;

import static com.belvebex.zbmy.main.activity.ColumnTest.awaitTitles;
import static com.belvebex.zbmy.main.activity.ColumnTest.click;
import static com.belvebex.zbmy.main.activity.ColumnTest.list;
import static com.belvebex.zbmy.main.activity.ColumnTest.pullUp;
import static com.belvebex.zbmy.main.activity.ColumnTest.root;
import static com.belvebex.zbmy.main.activity.ColumnTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.util.prefs.SearchHistoryStore;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		ServerTimeStore.saveTimeDiff2(0);
		AppConstants.recentList.clear();
		SearchHistoryStore.clear();
	}

	@After
	public void tearDown() throws Exception {
		StubServer.start();
	}

	static ListView words(View root) {
		return (ListView) root.findViewById(R.id.word_list);
	}

	/**
	 * The word adapter's items are plain strings.
	 */
	static String word(ListView words, int i) {
		return (String) words.getAdapter().getItem(i);
	}

	static void pick(ListView words, int i) {
		// Passes the row's own view, its position and id 0, as a tap on that row would.
		words.performItemClick(words.getAdapter().getView(i, null, words), i, 0);
	}

	static String searched(Activity from) {
		// Consumes the next started activity, so each call checks exactly one launch.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
		return next.getStringExtra("searchValue");
	}

	/** A finger drawn down the list from its top. */
	static void pullDown(View root) {
		ListView list = list(root);
		// Scrolls up one list height at a time until the first row is fully shown, so the drag
		// starts with the list at its top.
		while (list.getFirstVisiblePosition() > 0 || list.getChildAt(0).getTop() < 0)
			list.scrollListBy(-list.getHeight());
		View frame = root.findViewById(R.id.pullToRefreshListView);
		long t = SystemClock.uptimeMillis();
		// Ten moves of 60 px at 10 ms steps, then release at y + 600 at 120 ms: a 600 px downward
		// drag in 120 ms.
		float x = frame.getWidth() / 2f, y = 10;
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++)
			frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + 60 * i, 0));
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + 600, 0));
	}

	@Test
	public void searchTabOffersHotWordsAndHistoryAndRefusesAnEmptyWord() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_search).performClick();
		// The tab switch commits a fragment, and idling the main looper runs that commit before
		// the page view is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		View page = main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView();
		ListView words = words(page);
		Await.until("the hot words", () -> words.getAdapter() != null && words.getAdapter().getCount() == 4);
		// Drops activities started during setup, so searched() sees only this test's launches.
		shadowOf(main).clearNextStartedActivities();

		pick(words, 1);
		assertEquals("春耕", searched(main));
		EditText input = (EditText) page.findViewById(R.id.search_input);
		// Blank input counts as empty: the toast appears and nothing starts.
		input.setText("  ");
		page.findViewById(R.id.headRight).performClick();
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
		input.setText("茶叶");
		page.findViewById(R.id.headRight).performClick();
		assertEquals("茶叶", searched(main));

		page.findViewById(R.id.rd_his).performClick();
		// History holds the newest word first.
		assertEquals(Arrays.asList("茶叶", "春耕"), SearchHistoryStore.getList());
		assertEquals("春耕", word(words, 1));
		assertEquals(View.VISIBLE, page.findViewById(R.id.history_panel).getVisibility());
		// Picking a history word searches it again and moves it to the front.
		pick(words, 1);
		assertEquals("春耕", searched(main));
		assertEquals("春耕", word(words, 0));
		page.findViewById(R.id.clear_btn).performClick();
		// Clearing removes the stored list altogether, so getList returns null; it also empties
		// the adapter and hides the panel.
		assertNull(SearchHistoryStore.getList());
		assertEquals(0, words.getAdapter().getCount());
		assertEquals(View.GONE, page.findViewById(R.id.history_panel).getVisibility());
	}

	@Test
	public void searchScreenSubmitsFromTheKeyboard() {
		// The title extra goes to the header, and the keyWord extras name the content the hot
		// words come from.
		Intent intent = new Intent().putExtra("title", "找新闻").putExtra("keyWordCatId", "90").putExtra("keyWordContendId", "900");
		SearchValueActivity screen = Robolectric.buildActivity(SearchValueActivity.class, intent).setup().get();
		ListView words = words(root(screen));
		Await.until("the hot words", () -> words.getAdapter().getCount() == 4);
		assertEquals("北川", word(words, 0));
		assertEquals("找新闻", screen.header.headTitleTv.getText().toString());

		screen.searchInput.setText("便民桥");
		// The keyboard's search action submits like the header button and refuses empty input the
		// same way.
		screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("便民桥", searched(screen));
		screen.searchInput.setText("");
		screen.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());

		screen.findViewById(R.id.rd_his).performClick();
		pick(words, 0);
		assertEquals("便民桥", searched(screen));
		// A search started from history sets searchType to "history".
		assertEquals("history", screen.searchType);
		screen.findViewById(R.id.clear_btn).performClick();
		assertEquals(0, words.getAdapter().getCount());

		// a menu without the hot words' content shows the words of this run
		SearchValueActivity other = Robolectric.buildActivity(SearchValueActivity.class).setup().get();
		assertEquals(4, words(root(other)).getAdapter().getCount());
	}

	@Test
	public void resultsSortRefreshPageAndOpen() {
		// Adds 25 articles titled by index, with hits equal to the index and inputtime falling by
		// one each, so index 0 is the newest and index 24 the oldest.
		for (int i = 0; i < 25; i++) {
			JSONObject content = new JSONObject();
			content.put("id", "80" + i);
			content.put("catid", "12");
			content.put("title", "北川简讯" + i);
			content.put("contenttype", "2");
			content.put("switch_type", "new");
			content.put("hits", i);
			content.put("inputtime", String.valueOf(1766000000 - i));
			server.data.getJSONArray("contents").add(content);
		}
		SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class,
				new Intent().putExtra("searchValue", "北川")).setup().get();
		ListView list = list(screen);
		// The default order is newest first, 20 rows per page. Pulling up loads the next page to
		// 30 rows, so five matching articles were already in the stub.
		assertEquals("北川简讯0", awaitTitles(list, 20).get(0));
		assertEquals(PullToRefreshBase.Mode.BOTH, screen.refreshLayout.getMode());
		pullUp(root(screen));
		assertEquals("北川简讯24", awaitTitles(list, 30).get(24));
		// With no page left, the list allows only pulls from the start.
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, screen.refreshLayout.getMode());

		screen.findViewById(R.id.rd_rq).performClick();
		// Popularity order ("renqi") reloads the first 20 rows with the most-read item on top.
		Await.until("most read first", () -> "北川新闻综合频道".equals(titles(list).get(0)));
		assertEquals(20, titles(list).size());
		assertEquals("renqi", screen.sortType);

		// contents[0] is the stub's own article 101. Retitling it and raising its hits to 1000
		// puts it first after the pull-down refresh, and tapping it opens TxtImgActivity with
		// conID 101.
		server.data.getJSONArray("contents").getJSONObject(0).put("title", "北川县召开春耕会议");
		server.data.getJSONArray("contents").getJSONObject(0).put("hits", 1000);
		pullDown(root(screen));
		Await.until("the refreshed first page", () -> "北川县召开春耕会议".equals(titles(list).get(0)));

		click(list, "北川县召开春耕会议");
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(TxtImgActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("101", opened.getStringExtra("conID"));
	}

	@Test
	public void resultsOfAnEmptyWordAreRefusedByTheServer() {
		SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class,
				new Intent().putExtra("searchValue", "")).setup().get();
		// The empty word still goes to the server, which answers with the toast, and no rows are
		// listed.
		Await.until("the refusal", () -> "请输入关键字".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, titles(list(screen)).size());
	}
}
