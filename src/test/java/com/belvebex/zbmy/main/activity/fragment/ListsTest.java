/*
 * Robolectric tests for the fun, official and special-column fragments, which load content lists
 * from a StubServer, page through them and keep a per-category cache. Each fragment is hosted in a
 * bare FragmentActivity with its category in the arguments. Tests then wait for the adapter and
 * move the list with simulated drags or scroll-state calls. addContents fills server.data with
 * numbered items, and later steps of a test edit or clear them to tell cached lists from fresh
 * ones. The server can be stopped to force failures, and tearDown starts it again.
 */
package com.belvebex.zbmy.main.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.activity.CatDetActivity;
import com.belvebex.zbmy.main.activity.UHActivity;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.task.ContentListTask2;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;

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
public class ListsTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		// A zero time difference keeps request times from depending on an earlier test.
		ServerTimeStore.saveTimeDiff2(0);
	}

	@After
	public void tearDown() throws Exception {
		StubServer.start();
	}

	/**
	 * Adds count items to the server, with ids built as catid + "0" + i; for example catid "55"
	 * and i 3 give "5503", and i 21 gives "55021". Titles run 趣闻0 upward, and inputtime falls by
	 * one per item, so item 0 is the newest.
	 */
	private void addContents(String catid, int count) {
		for (int i = 0; i < count; i++) {
			JSONObject content = new JSONObject();
			content.put("id", catid + "0" + i);
			content.put("catid", catid);
			content.put("title", "趣闻" + i);
			content.put("contenttype", "2");
			content.put("switch_type", "new");
			content.put("inputtime", String.valueOf(1766000000 - i));
			server.data.getJSONArray("contents").add(content);
		}
	}

	static <T extends Fragment> T host(T fragment, String catid) {
		return host(fragment, "catid", catid);
	}

	/**
	 * The category goes under the given key because fragments read different argument names, such
	 * as "catid" or "catId".
	 */
	static <T extends Fragment> T host(T fragment, String key, String catid) {
		Bundle args = new Bundle();
		args.putString(key, catid);
		fragment.setArguments(args);
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		// Running the pending transaction and then idling the main looper lets the fragment create
		// its view and start loading before it is returned. Without this, getView() would still be
		// null.
		activity.getSupportFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();
		return fragment;
	}

	static String title(java.util.List<ContentStruct> list, int position) {
		return list.get(position).getTitle();
	}

	/** A finger moved over the view from its middle by dy. */
	static void drag(View view, float dy) {
		// Down at the centre, ten moves of dy/10 each 10 ms apart, then up at 120 ms. A negative
		// dy moves the finger up, and a positive dy moves it down.
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++)
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
	}

	@Test
	public void funListLoadsRefreshesAndShowsMoreThenStartsFromItsCache() {
		addContents("55", 22);
		FunFragment fun = host(new FunFragment(), "55");
		ListView list = (ListView) fun.getView().findViewById(com.belvebex.zbmy.beichuan.R.id.lv_fun);
		// The first page holds 20 of the 22 items.
		Await.until("the fun list", () -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
		assertEquals("趣闻0", title(fun.contentList, 0));

		list.setSelection(19);
		shadowOf(Looper.getMainLooper()).idle();
		// Dragging up at the last row asks for page 2, which adds the remaining two items.
		drag(fun.refreshView, -300);
		Await.until("the next page", () -> list.getAdapter().getCount() == 22);
		assertEquals(2, fun.page);
		// the list stays where it was
		shadowOf(Looper.getMainLooper()).idle();
		// After the extra rows are appended, the list isn't scrolled back to the top.
		assertTrue(list.getFirstVisiblePosition() > 0);
		assertEquals("趣闻21", title(fun.contentList, 21));

		// All ids made by addContents for catid 55 start with "550", so this clears every item
		// before one new item is added.
		server.data.getJSONArray("contents").removeIf(o -> ((JSONObject) o).getString("id").startsWith("550"));
		addContents("55", 1);
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		// Dragging down at the top refreshes from page 1 and replaces the list with the single
		// item now on the server.
		drag(fun.refreshView, 300);
		Await.until("the refresh", () -> list.getAdapter().getCount() == 1);

		StubServer.stop();
		FunFragment again = host(new FunFragment(), "55");
		ListView cached = (ListView) again.getView().findViewById(com.belvebex.zbmy.beichuan.R.id.lv_fun);
		// The new fragment fails to refresh with the server down, yet still shows the one item
		// kept from the last successful load.
		Await.until("the failed refresh", () -> "数据请求失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, cached.getAdapter().getCount());
		assertEquals("趣闻0", title(again.contentList, 0));
	}

	@Test
	public void officialListStartsFromItsCacheAndLoadsMoreAtTheEnd() {
		addContents("56", 25);
		// Loading page 1 of catid 56 directly writes its cache file; the wait ends once that file
		// exists.
		new ContentListTask2(new Await.Result()).execute(1, 20, "56");
		Await.until("the cache", () -> com.ocean.util.FileTool.readFile(com.belvebex.zbmy.main.api.AppConstants.listContentDir + "56") != null);
		((JSONObject) server.data.getJSONArray("contents").stream()
				.filter(o -> "5600".equals(((JSONObject) o).getString("id"))).findFirst().get()).put("title", "官方发布");
		OfficialFragment official = host(new OfficialFragment(), "56");
		Await.until("the cached list", () -> official.adapter != null);
		Await.until("the fresh list", () -> "官方发布".equals(title(official.contentList, 0)));
		assertEquals(20, official.listView.getAdapter().getCount());

		official.listView.setSelection(19);
		shadowOf(Looper.getMainLooper()).idle();
		drag(official.listView, -200);
		// The looper is moved on three seconds after the drag, before the wait for the second
		// page.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Await.until("the next page", () -> official.listView.getAdapter().getCount() == 25);
		assertEquals(2, official.page);
		assertEquals("趣闻24", title(official.contentList, 24));

		// stopping at the end twice while a page loads asks for it once, and a page that failed is asked for again
		official.listView.setSelection(24);
		shadowOf(Looper.getMainLooper()).idle();
		StubServer.stop();
		AbsListView.OnScrollListener scroll = shadowOf(official.listView).getOnScrollListener();
		scroll.onScrollStateChanged(official.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		scroll.onScrollStateChanged(official.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Two idle scroll events at the end raise the page only once, from 2 to 3, while that
		// request is still running.
		assertEquals(3, official.page);
		Await.until("the failure", () -> "亲没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
		// When the failed request ends, the failure toast is shown and the page drops back to 2,
		// so the next stop at the end asks for page 3 again.
		assertEquals(2, official.page);
	}

	@Test
	public void officialListWithoutACacheLoadsFromTheServer() {
		addContents("56", 3);
		OfficialFragment official = host(new OfficialFragment(), "56");
		Await.until("the list", () -> official.contentList != null && official.contentList.size() == 3);
		assertEquals("趣闻0", title(official.contentList, 0));
	}

	@Test
	public void specialColumnsPageOpensAColumnByItsSetting() {
		// Each row is catid, name and is_uh value. A null value leaves out itv_other, so one
		// column carries the flag and the other doesn't.
		String[][] columns = { { "61", "优汇专栏", "1" }, { "62", "羌风专栏", null } };
		for (String[] c : columns) {
			JSONObject column = new JSONObject();
			column.put("catid", c[0]);
			column.put("parentid", "60");
			column.put("catname", c[1]);
			column.put("child", "0");
			if (c[2] != null)
				column.put("itv_other", JSON.parseArray("[{\"type\":\"is_uh\",\"value\":\"" + c[2] + "\"}]"));
			server.data.getJSONArray("categories").add(column);
		}
		ZhuanlanFragment zl = host(new ZhuanlanFragment(), "catId", "60");
		GridView grid = (GridView) zl.getView().findViewById(com.belvebex.zbmy.beichuan.R.id.zl_gridView);
		Await.until("the columns", () -> zl.loaded && grid.getAdapter() != null);
		assertEquals(2, grid.getAdapter().getCount());
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		Intent opened = shadowOf(zl.getActivity()).getNextStartedActivity();
		// The column with is_uh 1 opens UHActivity and passes its id as "catId".
		assertEquals(UHActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("61", opened.getStringExtra("catId"));
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);
		opened = shadowOf(zl.getActivity()).getNextStartedActivity();
		// The column without the flag opens CatDetActivity, and its id goes under "catID", not
		// "catId".
		assertEquals(CatDetActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("62", opened.getStringExtra("catID"));
	}
}
