/*
 * Robolectric tests for the points mall: the gift list and detail, the exchange and prize-claim
 * screens, the user's award lists and the address book. setUp signs in beichuan01 with a mobile
 * marked checked, and the stub award data is keyed by that name, so tests read points, prizes and
 * records under "beichuan01" to check what the screens sent. Helpers pop the next started intent,
 * click and wait for a toast, press OK on the latest dialog, and look up stub awards and
 * commodities. Most flows click, confirm(), wait, then assert on both the screen and
 * server.award.data. tearDown clears the session.
 */
package com.belvebex.zbmy.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.area.ActCityOne;
import com.belvebex.zbmy.main.auth.AuthHelper;
import com.belvebex.zbmy.main.model.AwardStruct;
import com.belvebex.zbmy.main.model.Commodity;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MallTest {
	/**
	 * The current test's stub server; award data lives in server.award.data and user addresses in
	 * server.data.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		ServerTimeStore.saveTimeDiff2(0);
		// The exchange screen prefills this mobile as the contact, and a claimed prize stores it
		// as fu_mobile.
		UserInfo user = new UserInfo();
		user.userName = "beichuan01";
		user.mobile = "13800000001";
		user.mobile_checked = "1";
		// op_auth is built by AuthHelper.makeOpAuth from the user name and password pair.
		user.setOp_auth(AuthHelper.makeOpAuth(new String[] { "beichuan01", "qiang2008" }));
		UserSession.setCurrentUser(user);
	}

	@After
	public void tearDown() throws Exception {
		// Clears the signed-in user, so a session set by one test does not carry over into the
		// next.
		UserSession.clearUser();
		StubServer.start();
	}

	/**
	 * Pops the next intent started from screen and asserts its target class. If nothing was
	 * started, the intent is null and getComponent throws.
	 */
	static Intent next(Activity screen, Class<?> target) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(target.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/**
	 * Resets the recorded toasts first, so an identical toast shown earlier cannot end the wait.
	 * It then clicks and waits until the latest toast equals the given text.
	 */
	static void clickAndAwaitToast(Activity screen, View view, String toast) {
		ShadowToast.reset();
		view.performClick();
		Await.until(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Presses OK on the most recently created dialog, after asserting that it shows. Used after
	 * submit buttons that ask for confirmation.
	 */
	static void confirm() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.button_ok).performClick();
	}

	/** The rows of a pull-to-refresh list, its header left out. */
	static ListAdapter rows(PullToRefreshListView list) {
		// The inner list may wrap its adapter in HeaderViewListAdapter. Unwrapping it leaves
		// counts and positions of data rows only, so rows(x).getCount() is the number of items,
		// not items plus the header.
		ListAdapter adapter = list.getRefreshableView().getAdapter();
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	/**
	 * Scans the user's array under kind ("won" or "records") for the first object whose key field
	 * equals value. It returns that stored object, so later server-side changes show through it,
	 * and null when nothing matches.
	 */
	JSONObject award(String kind, String key, String value) {
		for (Object o : server.award.data.getJSONObject(kind).getJSONArray("beichuan01"))
			if (value.equals(((JSONObject) o).getString(key)))
				return (JSONObject) o;
		return null;
	}

	/**
	 * Finds a stub commodity by fa_id and turns it into a separate Commodity object with
	 * toJavaObject, ready to put in an intent. Returns null when no id matches.
	 */
	Commodity commodity(String id) {
		for (Object o : server.award.data.getJSONArray("commodities"))
			if (id.equals(((JSONObject) o).getString("fa_id")))
				return ((JSONObject) o).toJavaObject(Commodity.class);
		return null;
	}

	@Test
	public void mallShowsTheBannerAndEachTabPagedWithRefreshAndMore() {
		// The first tab loads 3 commodities and puts the first one's title on the banner, and only
		// pull-from-start refresh is offered.
		NXCZGActivity mall = Robolectric.buildActivity(NXCZGActivity.class).setup().get();
		Await.until("the first tab", () -> mall.firstList != null && mall.listView.getAdapter() != null);
		assertEquals(3, mall.listView.getAdapter().getCount());
		assertEquals("北川羌绣抱枕", mall.bannerText.getText().toString());
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, mall.pullRefresh.getMode());

		mall.findViewById(R.id.czg_tab_two).performClick();
		// The identity check makes sure the shown commodities are the second tab's list object,
		// not just an equal one.
		Await.until("the second tab", () -> mall.secondList != null && mall.commodities == mall.secondList);
		assertEquals("话费充值卡10元", mall.commodities.get(0).fa_title);
		mall.listView.performItemClick(null, 1, 0);
		assertEquals("202", next(mall, NXLPXQActivity.class).getStringExtra("commodityId"));

		// Adding 25 commodities gives the first tab 28 in all (3 + 25). A refresh loads a full
		// page of 20 and switches the mode to BOTH. Pulling up adds the remaining 8, and the mode
		// falls back to PULL_FROM_START.
		JSONArray goods = server.award.data.getJSONArray("commodities");
		for (int i = 0; i < 25; i++)
			goods.add(new JSONObject().fluentPut("fa_id", "9" + i).fluentPut("fa_title", "礼品" + i).fluentPut("fa_way", "快递发货")
					.fluentPut("fa_gold", 10).fluentPut("fa_store", 9).fluentPut("typeid", "1"));
		mall.findViewById(R.id.czg_tab_one).performClick();
		// The refresh listener is driven directly rather than through a touch gesture.
		CzgRefreshListener pull = new CzgRefreshListener(mall);
		pull.onPullDownToRefresh(mall.pullRefresh);
		Await.until("a full first page", () -> mall.firstList.size() == 20);
		assertEquals(PullToRefreshBase.Mode.BOTH, mall.pullRefresh.getMode());
		pull.onPullUpToRefresh(mall.pullRefresh);
		Await.until("the second page", () -> mall.firstList.size() == 28);
		assertEquals(28, mall.listView.getAdapter().getCount());
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, mall.pullRefresh.getMode());
	}

	@Test
	public void giftDetailOpensTheExchangeOnlyForASignedInVerifiedUser() {
		Intent intent = new Intent().putExtra("commodityId", "101");
		NXLPXQActivity gift = Robolectric.buildActivity(NXLPXQActivity.class, intent).setup().get();
		Await.until("the gift", () -> gift.commodity != null);
		assertEquals("北川羌绣抱枕", ((TextView) gift.findViewById(R.id.lp_title)).getText().toString());
		assertEquals("100小绵羊", ((TextView) gift.findViewById(R.id.lp_gold)).getText().toString());
		// While signed in, exchange opens NXDHLPActivity with the commodity. After sign-out, the
		// same button opens LoginActivity instead.
		gift.findViewById(R.id.lp_exchange).performClick();
		assertEquals("101", ((Commodity) next(gift, NXDHLPActivity.class).getSerializableExtra("commodity")).fa_id);

		UserSession.clearUser();
		gift.findViewById(R.id.lp_exchange).performClick();
		next(gift, LoginActivity.class);
	}

	@Test
	public void exchangeForPointsAsksFirstThenShowsTheResultAndKeepsTheRecord() {
		// Commodity 201 with a number of 2 totals 100, so it costs 50 each. The user's points drop
		// from 300 to 200 after the exchange.
		Intent intent = new Intent().putExtra("commodity", commodity("201"));
		NXDHLPActivity exchange = Robolectric.buildActivity(NXDHLPActivity.class, intent).setup().get();
		assertEquals("13800000001", exchange.contactEdit.getText().toString());
		exchange.numEdit.setText("2");
		assertEquals("100", exchange.totalText.getText().toString());
		exchange.findViewById(R.id.dh_submit).performClick();
		confirm();
		// getNextStartedActivity removes the intent it returns, so any result-screen intent is
		// consumed by this wait. The test only checks that the screen finished.
		Await.until("the result", () -> shadowOf(exchange).getNextStartedActivity() != null || exchange.isFinishing());
		assertTrue(exchange.isFinishing());
		assertEquals(200, server.award.data.getJSONObject("points").getIntValue("beichuan01"));
		JSONObject record = server.award.data.getJSONObject("records").getJSONArray("beichuan01").getJSONObject(0);
		assertEquals(2, record.getIntValue("fre_number"));
		// The stored record keeps the quantity exchanged and a non-empty return code.
		assertFalse(record.getString("fre_return_code").isEmpty());

		// The success screen's back view leads back to the mall list.
		NXDHCGActivity done = Robolectric.buildActivity(NXDHCGActivity.class,
				new Intent().putExtra("commodity", commodity("201"))).setup().get();
		done.findViewById(R.id.dhcg_back).performClick();
		next(done, NXCZGActivity.class);
	}

	@Test
	public void exchangeRefusesTooFewPointsAndAnEmptyPhone() {
		NXDHLPActivity exchange = Robolectric.buildActivity(NXDHLPActivity.class,
				new Intent().putExtra("commodity", commodity("102"))).setup().get();
		// Commodity 102 is beyond the user's 300 points; the refusal says 200 are still missing.
		// The default address with uoid 1 must load first.
		Await.until("the default address", () -> exchange.selectedAddress != null);
		assertEquals("1", exchange.selectedAddress.uoid);
		// An empty phone is refused with a toast on the first submit, before the confirmation
		// dialog is used.
		exchange.phoneEdit.setText("");
		clickAndAwaitToast(exchange, exchange.findViewById(R.id.dh_submit), "手机号不能为空");
		exchange.phoneEdit.setText("13800000001");
		exchange.findViewById(R.id.dh_submit).performClick();
		// Toasts are reset after submitting, so only the refusal that follows confirmation can end
		// the wait.
		ShadowToast.reset();
		confirm();
		Await.until("the refusal", () -> "小绵羊不足,还差200只".equals(ShadowToast.getTextOfLatestToast()));
		// A refused exchange leaves the points at 300 and the screen open.
		assertEquals(300, server.award.data.getJSONObject("points").getIntValue("beichuan01"));
		assertFalse(exchange.isFinishing());
	}

	@Test
	public void physicalPrizeIsClaimedWithTheAddressPickedFromTheList() {
		// Won prize 501 is claimed after its default address has loaded.
		AwardStruct prize = award("won", "frig_id", "501").toJavaObject(AwardStruct.class);
		ActivityController<NXDHSWActivity> controller = Robolectric.buildActivity(NXDHSWActivity.class,
				new Intent().putExtra("awardStruct", prize)).setup();
		NXDHSWActivity claim = controller.get();
		Await.until("the default address", () -> claim.selectedAddress != null);
		claim.addressLayout.performClick();
		Intent pick = next(claim, AddressListActivity.class);
		AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
		Await.until("the addresses", () -> list.listView.getRefreshableView().getAdapter() != null);
		list.listView.getRefreshableView().performItemClick(null, 2, 0);
		// The address list answers by starting NXDHSWActivity again. newIntent delivers that
		// intent to the existing claim screen, which switches to address uoid 2 and its text.
		controller.newIntent(next(list, NXDHSWActivity.class));
		assertEquals("2", claim.selectedAddress.uoid);
		assertEquals("北川县曲山镇2号", claim.addressText.getText().toString());

		claim.findViewById(R.id.dh_submit).performClick();
		confirm();
		Await.until("the claim", claim::isFinishing);
		// After the claim, the stub prize can no longer be claimed and holds the chosen address
		// uoid.
		assertFalse(award("won", "frig_id", "501").getBooleanValue("canGet"));
		assertEquals("2", award("won", "frig_id", "501").getString("uoid"));
	}

	@Test
	public void claimedPrizeShowsItsResultWithMoreGiftsAndTheWayToTheMall() {
		AwardStruct prize = award("won", "frig_id", "502").toJavaObject(AwardStruct.class);
		NXDHSWActivity claim = Robolectric.buildActivity(NXDHSWActivity.class,
				new Intent().putExtra("awardStruct", prize)).setup().get();
		// Prize 502 is claimed without picking an address, and the stub keeps the user's mobile as
		// fu_mobile.
		claim.findViewById(R.id.dh_submit).performClick();
		confirm();
		Await.until("the claim", claim::isFinishing);
		Intent result = next(claim, NXLQCGActivity.class);
		assertEquals("13800000001", award("won", "frig_id", "502").getString("fu_mobile"));

		NXLQCGActivity done = Robolectric.buildActivity(NXLQCGActivity.class, result).setup().get();
		PullToRefreshListView more = (PullToRefreshListView) done.findViewById(R.id.pullToRefreshListView);
		Await.until("more gifts", () -> more.getRefreshableView().getAdapter() != null);
		// The result screen's list of further gifts has five data rows.
		assertEquals(5, rows(more).getCount());
		done.findViewById(R.id.lqcg_czg).performClick();
		next(done, NXCZGActivity.class);
	}

	@Test
	public void myAwardsShowPrizesToClaimExchangedCodesAndRecords() {
		NXUserAwardActivity awards = Robolectric.buildActivity(NXUserAwardActivity.class).setup().get();
		// The claimable tab has three rows. Row 0's get button opens the claim for prize 501,
		// while row 2 has no visible get button.
		PullToRefreshListView undone = (PullToRefreshListView) awards.undoneView.findViewById(R.id.pullToRefreshListView);
		Await.until("the prizes to claim", () -> undone.getRefreshableView().getAdapter() != null);
		assertEquals(3, rows(undone).getCount());
		// getView builds a row straight from the adapter, so its buttons can be clicked without
		// laying out the list.
		View row = rows(undone).getView(0, null, undone.getRefreshableView());
		row.findViewById(R.id.get_tv).performClick();
		assertEquals("501", ((AwardStruct) next(awards, NXDHSWActivity.class).getSerializableExtra("awardStruct")).frig_id);
		assertEquals(View.GONE, rows(undone).getView(2, null, undone.getRefreshableView()).findViewById(R.id.get_tv).getVisibility());

		awards.findViewById(R.id.award_tab_done).performClick();
		PullToRefreshListView done = (PullToRefreshListView) awards.doneView.findViewById(R.id.pullToRefreshListView);
		Await.until("the exchanged awards", () -> done.getRefreshableView().getAdapter() != null);
		assertEquals(2, rows(done).getCount());
		View exchanged = rows(done).getView(0, null, done.getRefreshableView());
		// An exchanged award shows its return code. Pressing its get button fetches a new one; the
		// wait ends once item 0 holds a different code, which must match record 8001's stored
		// code.
		assertEquals("5A3C19E0", ((TextView) exchanged.findViewById(R.id.return_code_tv)).getText().toString());
		exchanged.findViewById(R.id.get_tv).performClick();
		Await.until("the new code", () -> !"5A3C19E0".equals(((AwardStruct) rows(done).getItem(0)).fre_return_code));
		assertEquals(award("records", "fre_id", "8001").getString("fre_return_code"), ((AwardStruct) rows(done).getItem(0)).fre_return_code);
		assertEquals(View.GONE, rows(done).getView(1, null, done.getRefreshableView()).findViewById(R.id.get_tv).getVisibility());

		// The records tab is a plain ListView whose rows show the phone number with its label.
		awards.findViewById(R.id.award_tab_record).performClick();
		ListView records = (ListView) awards.findViewById(R.id.award_record);
		Await.until("the records", () -> records.getAdapter() != null);
		assertEquals(2, records.getAdapter().getCount());
		View record = records.getAdapter().getView(0, null, records);
		assertEquals("手机号：13800000001", ((TextView) record.findViewById(R.id.textView_phone_number)).getText().toString());
	}

	@Test
	public void addressIsAddedWithTheAreaPickedLevelByLevel() {
		AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
		Await.until("the addresses", () -> list.listView.getRefreshableView().getAdapter() != null);
		// The user starts with two addresses.
		assertEquals(2, rows(list.listView).getCount());
		list.findViewById(R.id.add_address).performClick();
		ActivityController<AddAddressActivity> controller = Robolectric.buildActivity(AddAddressActivity.class, next(list, AddAddressActivity.class)).setup();
		AddAddressActivity add = controller.get();
		// Clears the area list kept in the static field, so none left by an earlier test is reused
		// here.
		AddAddressActivity.areaList = null;

		// Each level is a new ActCityOne started by the previous screen. The loop clicks the row
		// whose item equals the name, keeping the last match or -1 if none, then goes on from that
		// level. The last level finishes once the county is picked.
		Activity from = add;
		add.findViewById(R.id.recipient_area).performClick();
		for (String name : new String[] { "四川省", "绵阳市", "北川羌族自治县" }) {
			ActCityOne level = Robolectric.buildActivity(ActCityOne.class, next(from, ActCityOne.class)).setup().get();
			ListView areas = (ListView) level.findViewById(R.id.area_list);
			int position = -1;
			for (int i = 0; i < areas.getAdapter().getCount(); i++)
				if (name.equals(areas.getAdapter().getItem(i)))
					position = i;
			areas.performItemClick(null, position, 0);
			from = level;
		}
		assertTrue(from.isFinishing());
		// Pausing and resuming the add screen brings the picked area in as the three names
		// separated by spaces.
		controller.pause().resume();
		assertEquals("四川省 绵阳市 北川羌族自治县", ((TextView) add.findViewById(R.id.recipient_area)).getText().toString().trim());

		// Submitting checks the empty name first, then the empty phone, and only then adds the
		// address with the toast 添加成功.
		EditText name = (EditText) add.findViewById(R.id.recipient_name);
		EditText phone = (EditText) add.findViewById(R.id.recipient_phone);
		((EditText) add.findViewById(R.id.recipient_address)).setText("曲山镇新街3号");
		clickAndAwaitToast(add, add.findViewById(R.id.submit_tv), "用户名不能为空");
		name.setText("王五");
		clickAndAwaitToast(add, add.findViewById(R.id.submit_tv), "手机号不能为空");
		phone.setText("13800000003");
		clickAndAwaitToast(add, add.findViewById(R.id.submit_tv), "添加成功");
		assertTrue(add.isFinishing());
		// The new address is user 0's third address. Its text is the area then the street with no
		// space between ("…北川羌族自治县曲山镇新街3号"), its province and area codes are 510000 and 510726,
		// and it is not the default.
		JSONObject added = server.data.getJSONArray("users").getJSONObject(0).getJSONArray("addresses").getJSONObject(2);
		assertEquals("四川省 绵阳市 北川羌族自治县曲山镇新街3号", added.getString("address"));
		assertEquals("510000", added.getString("province"));
		assertEquals("510726", added.getString("area"));
		assertNotEquals("1", added.getString("default"));
	}
}
