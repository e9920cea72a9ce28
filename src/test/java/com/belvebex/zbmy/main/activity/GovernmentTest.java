/*
 * Robolectric tests of the government-service screens: the services grid opened from the main
 * screen's left menu, today's items, the programme channel list and its fragment form, government
 * live, water and gas bill queries with their result, the people-service notice, and county news.
 * Each test gets a fresh stub server and a stored time difference of 0, and `tearDown` calls
 * `StubServer.start()`. Many assertions read an activity's fields directly, such as `header`,
 * `loaded`, `listView`, `catId` and `channelPopup`. CSFragment's private `popupWindow` is read by
 * reflection. Screens are built from the intent that an earlier screen recorded, so the extras
 * under test are the ones the app actually put.
 */
package com.belvebex.zbmy.main.activity;

import static com.belvebex.zbmy.main.activity.StartTest.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.activity.home.CSFragment;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.model.BmResultStruct;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.util.prefs.BmStore;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GovernmentTest {
	/**
	 * Fresh for each test; the bill test marks a bill paid through its `pay` part.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		ServerTimeStore.saveTimeDiff2(0);
	}

	@After
	public void tearDown() throws Exception {
		StubServer.start();
	}

	/** The services' grid as the left menu's 政务服务 entry opens it. */
	private ZhengwuHomeAct openHome() {
		// The left-menu click uses position 3 and id 3, which the main screen maps to 政务服务.
		// `awaitStarted` returns the recorded intent, and the grid screen is then built from it.
		MainActivity main = StartTest.startMain();
		ListView menu = (ListView) main.findViewById(R.id.listview);
		menu.performItemClick(null, 3, 3);
		Intent opened = awaitStarted(main, ZhengwuHomeAct.class);
		return Robolectric.buildActivity(ZhengwuHomeAct.class, opened).setup().get();
	}

	/**
	 * Clicks the grid cell at `position`, using the position as id, and returns the intent it
	 * started, or null if it started none. Reading the next started activity consumes it, so each
	 * tap sees only its own intent.
	 */
	private static Intent tap(ZhengwuHomeAct home, int position) {
		GridView grid = ((PullToRefreshGridView) home.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
		grid.performItemClick(null, position, position);
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void leftMenuOpensTheServicesGridWhoseCellsOpenTheirScreens() {
		ZhengwuHomeAct home = openHome();
		assertEquals("政务服务", home.header.headTitleTv.getText().toString());
		GridView grid = ((PullToRefreshGridView) home.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
		// 16 cells in the grid, of which this test taps cells 0 to 4, 7 and 8.
		assertEquals(16, grid.getAdapter().getCount());

		assertNull(tap(home, 0)); // a menu0 entry in the first cell only logs
		Intent jrcd = tap(home, 1);
		assertEquals(NXJRCDActivity.class.getName(), jrcd.getComponent().getClassName());
		// The catalogue id arrives as a Serializable extra, so it is read through
		// `getSerializable` rather than as a string extra.
		assertEquals("12", jrcd.getExtras().getSerializable("catId"));
		assertEquals("1086", tap(home, 2).getStringExtra("catId"));
		assertEquals(NXZBActivity.class.getName(), tap(home, 3).getComponent().getClassName());
		Intent water = tap(home, 4);
		assertEquals(BmResultStruct.TYPE_WATER, water.getStringExtra("type"));
		assertEquals(TestActivity.class.getName(), tap(home, 7).getComponent().getClassName());

		assertNull(tap(home, 8)); // 温馨提示 shows its text in a dialog
		Dialog notice = ShadowDialog.getLatestDialog();
		assertEquals("办事请携带本人身份证", ((TextView) notice.findViewById(R.id.message)).getText().toString());
		// Pressing OK closes the dialog.
		notice.findViewById(R.id.button_ok).performClick();
		assertFalse(notice.isShowing());

		home.header.headLeftTv.performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void todaysItemsShowTheCategorysNewest() {
		// The extras go in as Serializable, in the same form the grid puts them, and
		// NXJRCDActivity reads them that way.
		Bundle b = new Bundle();
		b.putSerializable("title", "今日要闻");
		b.putSerializable("catId", "12");
		NXJRCDActivity jrcd = Robolectric.buildActivity(NXJRCDActivity.class, new Intent().putExtras(b)).setup().get();
		// `loaded` turns true once the list has been filled; category 12 holds three items.
		Await.until("the list", () -> jrcd.loaded);
		assertEquals(3, jrcd.listView.getAdapter().getCount());
		assertEquals("今日要闻", jrcd.header.headTitleTv.getText().toString());
	}

	@Test
	public void programmeListSwitchesChannelsInThePane() {
		Bundle b = new Bundle();
		b.putString("title", "节目栏目");
		b.putString("catId", "1086");
		NXJPLMActivity jplm = Robolectric.buildActivity(NXJPLMActivity.class, new Intent().putExtras(b)).setup().get();
		// The first channel of category 1086 is 本地要闻 with id "12". Waiting on `currentCategory`
		// means the channel list has arrived.
		Await.until("the channels", () -> jplm.currentCategory != null);
		assertEquals("本地要闻", jplm.titleTv.getText().toString());
		assertEquals("12", jplm.catId);

		jplm.arrowIv.performClick();
		assertTrue(jplm.channelPopup.isShowing());
		// The popup's first child is the channel pane. Picking entry 1 switches `catId` and the
		// title to 13 / 图说北川 and closes the popup. Tapping the title opens it again.
		ListView pane = (ListView) ((android.view.ViewGroup) jplm.channelPopup.getContentView()).getChildAt(0);
		pane.performItemClick(null, 1, 1);
		assertFalse(jplm.channelPopup.isShowing());
		assertEquals("13", jplm.catId);
		assertEquals("图说北川", jplm.titleTv.getText().toString());
		jplm.titleTv.performClick();
		assertTrue(jplm.channelPopup.isShowing());
	}

	@Test
	public void channelPageAsAFragmentShowsTheFirstChannel() {
		TestActivity host = Robolectric.buildActivity(TestActivity.class).setup().get();
		CSFragment page = new CSFragment();
		Bundle args = new Bundle();
		args.putString("catId", "1086");
		args.putString("title", "节目");
		page.setArguments(args);
		// Adding to `android.R.id.content` and running pending transactions at once gives the
		// fragment a view before `getView` is called.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		TextView channel = (TextView) page.getView().findViewById(R.id.channel_title_tv);
		Await.until("the channels", () -> "本地要闻".equals(channel.getText().toString()));
		page.getView().findViewById(R.id.arrow_iv).performClick();
		assertEquals(2, ((ListView) ((android.view.ViewGroup) latestPopupContent(page)).getChildAt(0)).getCount());
	}

	/**
	 * Reads CSFragment's private `popupWindow` by reflection. A missing or unreadable field
	 * becomes an AssertionError, so the test fails without declaring checked exceptions.
	 */
	private static android.view.View latestPopupContent(CSFragment page) {
		try {
			java.lang.reflect.Field f = CSFragment.class.getDeclaredField("popupWindow");
			f.setAccessible(true);
			return ((android.widget.PopupWindow) f.get(page)).getContentView();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void governmentLiveListsTheCategorysChannels() {
		// Category 20. The wait ends once the channel list has at least one entry.
		Intent i = new Intent().putExtra("title", "政务直播").putExtra("catId", "20");
		NXZBActivity zb = Robolectric.buildActivity(NXZBActivity.class, i).setup().get();
		ListView channels = (ListView) zb.findViewById(R.id.channel_lv);
		Await.until("the channels", () -> channels.getAdapter() != null && channels.getAdapter().getCount() > 0);
		assertEquals("政务直播", zb.header.headTitleTv.getText().toString());
	}

	/**
	 * Every query screen gets the same menu, named 缴水费; only the `type` extra differs between
	 * water and gas.
	 */
	private NXPeopleQueryActivity query(String type) {
		LeftMenu menu = new LeftMenu();
		menu.setName("缴水费");
		Intent i = new Intent().putExtra("type", type).putExtra("menu", menu);
		return Robolectric.buildActivity(NXPeopleQueryActivity.class, i).setup().get();
	}

	@Test
	public void billQueryRefusesAnEmptyNumberThenShowsTheDebtUntilPaid() {
		NXPeopleQueryActivity q = query(BmResultStruct.TYPE_WATER);
		// An empty account number only shows 请输入户号 and starts nothing.
		q.findViewById(R.id.confirm_btn).performClick();
		assertEquals("请输入户号", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(q).getNextStartedActivity());

		((EditText) q.findViewById(R.id.account_et)).setText("0101001");
		q.findViewById(R.id.confirm_btn).performClick();
		// A valid number starts the result screen, finishes the query screen and saves the number
		// under the screen's `storeKey`. The result shows the masked name and the 56.00 owed, and
		// its confirm button goes back to MainActivity.
		Intent result = awaitStarted(q, NXPeopleResultActivity.class);
		assertTrue(q.isFinishing());
		assertEquals("0101001", BmStore.get(q.storeKey));
		NXPeopleResultActivity r = Robolectric.buildActivity(NXPeopleResultActivity.class, result).setup().get();
		assertEquals("户号:0101001\n户名:王*\n欠费:56.00元", ((TextView) r.findViewById(R.id.message)).getText().toString());
		r.findViewById(R.id.confirm_btn).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());

		// Once the bill is marked paid, a new query screen fills in the saved number. The query is
		// answered with a no-debt toast and the screen stays open.
		server.pay.markPaid("bill", "water/0101001");
		NXPeopleQueryActivity again = query(BmResultStruct.TYPE_WATER);
		assertEquals("0101001", ((EditText) again.findViewById(R.id.account_et)).getText().toString());
		again.findViewById(R.id.confirm_btn).performClick();
		Await.until("the answer", () -> "户号0101001当前无欠费".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(again.isFinishing());

		// The same number used as a gas account is unknown to the server, which answers 户号不存在.
		NXPeopleQueryActivity gas = query(BmResultStruct.TYPE_GAS);
		((EditText) gas.findViewById(R.id.account_et)).setText("0101001");
		gas.findViewById(R.id.confirm_btn).performClick();
		Await.until("the refusal", () -> "户号不存在".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void peopleServiceShowsItsNoticeInTheSubmitDialog() {
		LeftMenu menu = new LeftMenu();
		menu.setName("便民服务");
		// The menu's `type_value` is the notice text. The submit dialog is already showing right
		// after setup, and its OK button closes it.
		menu.setType_value("水电气缴费请到营业厅");
		NXPeopleActivity people = Robolectric.buildActivity(NXPeopleActivity.class, new Intent().putExtra("menu", menu)).setup().get();
		assertTrue(people.submitDialog.isShowing());
		people.submitDialog.findViewById(R.id.button_ok).performClick();
		assertFalse(people.submitDialog.isShowing());
		// Tapping the screen's layout afterwards does not close the activity.
		people.findViewById(R.id.people_layout).performClick();
		assertFalse(people.isFinishing());
	}

	@Test
	public void countiesOpenTheirNews() {
		LeftMenu county = new LeftMenu();
		county.setName("曲山镇");
		// The county's `type_value` "12" is the category whose news the detail screen loads.
		county.setType_value("12");
		ArrayList<LeftMenu> menus = new ArrayList<LeftMenu>();
		menus.add(county);
		QuxianActivity quxian = Robolectric.buildActivity(QuxianActivity.class,
				new Intent().putExtra("title", "区县").putExtra("data", menus)).setup().get();
		// The click goes through the row view the adapter builds, so the row's own listener starts
		// the detail screen with `typeValue` "12".
		quxian.listView.getAdapter().getView(0, null, quxian.listView).performClick();
		Intent detail = shadowOf(quxian).getNextStartedActivity();
		assertEquals("12", detail.getStringExtra("typeValue"));

		QuxianDetailActivity d = Robolectric.buildActivity(QuxianDetailActivity.class, detail).setup().get();
		// `contents` becomes non-null once the news has loaded. The header shows the county name,
		// and the left header text finishes the screen.
		Await.until("the news", () -> d.contents != null);
		assertEquals(3, d.listView.getAdapter().getCount());
		assertEquals("曲山镇", d.header.headTitleTv.getText().toString());
		d.header.headLeftTv.performClick();
		assertTrue(d.isFinishing());
	}
}
