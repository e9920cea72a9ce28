/*
 * Robolectric tests for the live TV and radio screens, run against the StubServer that
 * StubServer.fresh() returns before each test. Helpers build activities, wait through Await.until
 * for lists or playback that fill in asynchronously, and read started intents from shadows. A
 * typical test opens a screen, clicks a view or list row, then checks the next started intent or
 * the activity's fields. channel() runs CategoryListTask and feeds a live item to player(), and
 * watch() sets the controller up and waits for playback, so tests on VideoZBActivity start from a
 * playing stream. Some tests rewrite server.data during a run to steer the player.
 */
package com.belvebex.zbmy.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.activity.fragment.LiveTvFragment;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.activity.home.ZBFragment;
import com.belvebex.zbmy.main.activity.radio.AudioLivingBroadcastActivity;
import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.belvebex.zbmy.main.model.LiveStruct;
import com.belvebex.zbmy.main.model.PlayBillItemStruct;
import com.belvebex.zbmy.main.task.CategoryListTask;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
	/**
	 * The current test's stub server; tests change what the screens receive by editing its data
	 * JSON.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		// Each test takes the server fresh() returns, and the tests here change it only through
		// server.data.
		server = StubServer.fresh();
		ServerTimeStore.saveTimeDiff2(0);
	}

	@After
	public void tearDown() throws Exception {
		StubServer.start();
	}

	/**
	 * Finds the ListView by id under root and waits until it has an adapter with exactly count
	 * rows, so a list with one row more or fewer keeps the wait going. It then populates the child
	 * views so that click() can reach rows through getChildAt.
	 */
	private static ListView awaitList(View root, int id, int count) {
		ListView list = (ListView) root.findViewById(id);
		Await.until("the list", () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		// Without populated children, getChildAt in click() has no row view to pass.
		shadowOf(list).populateItems();
		return list;
	}

	/**
	 * Passes the child view at position together with the same position, so it relies on the
	 * children awaitList populated.
	 */
	private static void click(ListView list, int position) {
		list.performItemClick(list.getChildAt(position), position, 0);
	}

	/**
	 * Hosts a fragment inside a set-up MainActivity by replacing main_content.
	 * executePendingTransactions runs the commit at once, so getView() returns the fragment's view
	 * rather than one not yet created.
	 */
	private static View pageOf(Fragment page, Bundle args) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		page.setArguments(args);
		main.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, page).commit();
		main.getSupportFragmentManager().executePendingTransactions();
		return page.getView();
	}

	/** The station's live channel as the live list gives it. */
	private static LiveItemStruct channel(int group) {
		// Runs CategoryListTask with an empty argument, waits for its result and takes the first
		// live item of the given group. Group 0 gives the channel titled 北川新闻综合频道 that several
		// tests check.
		Await.Result result = new Await.Result();
		new CategoryListTask(result).execute("");
		@SuppressWarnings("unchecked")
		ArrayList<LiveStruct> groups = (ArrayList<LiveStruct>) result.await().values[0];
		return groups.get(group).liveList.get(0);
	}

	/**
	 * Runs the controller through setup, then waits until the video view plays and videoStruct is
	 * set, so callers can read the playing stream's fields at once.
	 */
	private static VideoZBActivity watch(ActivityController<VideoZBActivity> controller) {
		VideoZBActivity zb = controller.setup().get();
		Await.until("the stream", () -> zb.videoView.isPlaying() && zb.videoStruct != null);
		return zb;
	}

	/**
	 * Builds a VideoZBActivity without starting it, carrying the channel under "liStruct", the
	 * same key the list screens put in the intents asserted below.
	 */
	private static ActivityController<VideoZBActivity> player(LiveItemStruct channel) {
		return Robolectric.buildActivity(VideoZBActivity.class, new Intent().putExtra("liStruct", channel));
	}

	@Test
	public void liveTabListsTvAndRadioChannelsAndOpensTheirPlayers() {
		// Opens the live tab. Idling the main looper lets work posted by the tab switch finish
		// before the header title is read.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_live).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View tab = main.findViewById(R.id.main_content);
		assertEquals("直播", ((TextView) tab.findViewById(R.id.headTitleTv)).getText().toString());
		// One TV channel is expected. The column strip holds the group names: child 0 is TV and
		// child 1 is radio.
		ListView channels = awaitList(tab, R.id.channel_lv, 1);
		ViewGroup groups = (ViewGroup) tab.findViewById(R.id.columnItemView);
		assertEquals("电视", ((TextView) groups.getChildAt(0)).getText().toString());
		click(channels, 0);
		Intent tv = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(VideoZBActivity.class.getName(), tv.getComponent().getClassName());
		assertEquals("北川新闻综合频道", ((LiveItemStruct) tv.getSerializableExtra("liStruct")).title);

		// The second group reloads the same list, again with one row, and its item opens the radio
		// player instead of the video player.
		groups.getChildAt(1).performClick();
		click(awaitList(tab, R.id.channel_lv, 1), 0);
		Intent radio = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(AudioLivingBroadcastActivity.class.getName(), radio.getComponent().getClassName());
		assertEquals("bcfm1", ((LiveItemStruct) radio.getSerializableExtra("liStruct")).liveurl);

		// the pager's live page loads its category's list
		Bundle args = new Bundle();
		// Category 20 is also the category of the hand-made content in the broken-stream test.
		args.putString("catId", "20");
		awaitList(pageOf(LiveTvFragment.getInstance(), args), R.id.channel_lv, 1);
	}

	@Test
	public void channelPlaysItsOnAirStreamAndMarksTheProgrammeOnAir() {
		// A channel taken from the live list counts as on air, unlike menu content in the next
		// test.
		VideoZBActivity zb = watch(player(channel(0)));
		assertTrue(zb.isAirVideo);
		assertEquals("http://fun.portal-tv.example/live/bctv1.m3u8", zb.videoUrl);
		assertEquals("北川新闻综合频道", zb.header.headTitleTv.getText().toString());

		// The bill item at getCurPlayIndex must cover the current server time in the half-open
		// range start_time <= now < end_time.
		ArrayList<PlayBillItemStruct> bill = zb.liveStruct.todayBillList;
		PlayBillItemStruct onAir = bill.get(zb.liveStruct.getCurPlayIndex());
		long now = ServerTimeStore.getServerTime();
		assertTrue(onAir.start_time <= now && now < onAir.end_time);
		assertEquals(1, onAir.flag);
		// flag grades each programme against now: 0 once ended (end_time <= now), 2 before it
		// starts, otherwise 1. For example, with now = 1000 an item 900–1000 gets 0, 1000–1100
		// gets 1 and 1100–1200 gets 2.
		for (PlayBillItemStruct item : bill)
			assertEquals(item.end_time <= now ? 0 : item.start_time > now ? 2 : 1, item.flag);
		// The detail tab shows the detail layout, whose curPlayView names the on-air programme.
		zb.findViewById(R.id.rd_xq).performClick();
		assertEquals(View.VISIBLE, zb.findViewById(R.id.detail_layout).getVisibility());
		assertEquals("正在播放：" + onAir.title, zb.curPlayView.getText().toString());
	}

	@Test
	public void liveContentFromTheMenuPlaysTheContentsAddress() {
		// The welcome screen is run until it starts MainActivity, before a separate MainActivity
		// is built for the test.
		StartTest.awaitStarted(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), MainActivity.class);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.header.headLeftTv.performClick();
		// The menu opened by the header's left view lists 28 entries. Row 1 is live content, and
		// its player must use the videourl stored at contents[4].
		click(awaitList(main.getWindow().getDecorView(), R.id.listview, 28), 1);
		Intent opened = StartTest.awaitStarted(main, VideoZBActivity.class);
		VideoZBActivity zb = watch(Robolectric.buildActivity(VideoZBActivity.class, opened));
		// Menu content is not on air, so isAirVideo is false and the right header view, which
		// opens the play bill for channels, is invisible.
		assertFalse(zb.isAirVideo);
		assertEquals(server.data.getJSONArray("contents").getJSONObject(4).getString("videourl"), zb.videoUrl);
		assertEquals(View.INVISIBLE, zb.header.headRightTv.getVisibility());
	}

	@Test
	public void controlsToggleHideAndGoFullScreen() {
		ActivityController<VideoZBActivity> controller = player(channel(0));
		VideoZBActivity zb = watch(controller);
		// Six idle seconds are enough for the controls to have hidden themselves.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertFalse(zb.controllerShown);
		// A touch on touchView shows the portrait bar. The pause view then pauses, showing 播放, and
		// a second click plays again.
		zb.touchView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.VISIBLE, zb.portraitBar.getVisibility());
		zb.pauseView.performClick();
		assertFalse(zb.videoView.isPlaying());
		assertEquals("播放", zb.pauseView.getText().toString());
		zb.pauseView.performClick();
		assertTrue(zb.videoView.isPlaying());
		// Once playback resumes, another six idle seconds set the portrait bar to GONE.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(View.GONE, zb.portraitBar.getVisibility());

		// Sharing starts a chooser. The actual send intent is its EXTRA_INTENT, and its text must
		// contain the channel title.
		zb.findViewById(R.id.z_p_b_share_iv).performClick();
		Intent share = shadowOf(zb).getNextStartedActivity();
		Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("北川新闻综合频道"));

		// Zoom-in requests landscape. Switching the qualifiers to land and pushing a configuration
		// change lets the activity lay out in landscape, where the header bar is GONE and a touch
		// shows the landscape bar.
		zb.findViewById(R.id.z_p_zoomin_iv).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, zb.getRequestedOrientation());
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		assertEquals(View.GONE, zb.header.headerBar.getVisibility());
		zb.touchView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.VISIBLE, zb.landscapeBar.getVisibility());
		// In landscape, close_iv returns to portrait instead of finishing the activity.
		zb.findViewById(R.id.close_iv).performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, zb.getRequestedOrientation());
		assertFalse(zb.isFinishing());
	}

	@Test
	public void brokenStreamAsksToReconnectOrLeave() {
		// The broken address is stored at contents[4], which the hand-made content with category
		// 20 and id 301 plays. Playback then fails and the exit dialog appears.
		server.data.getJSONArray("contents").getJSONObject(4).put("videourl", "http://mob.portal.example/live/gone");
		LiveItemStruct content = new LiveItemStruct();
		content.setCatid("20");
		content.setId("301");
		VideoZBActivity zb = player(content).setup().get();
		Await.until("the dialog", () -> zb.exitDialog.isShowing());
		// The playable address is put back before OK is pressed, so the reconnect gets a stream,
		// and the dialog must already be closed when the click returns.
		server.data.getJSONArray("contents").getJSONObject(4).put("videourl", "http://mob.portal.example/live/301.m3u8");
		zb.exitDialog.findViewById(R.id.button_ok).performClick();
		assertFalse(zb.exitDialog.isShowing());
		Await.until("the stream", () -> zb.videoView.isPlaying());
		assertEquals("http://mob.portal.example/live/301.m3u8", zb.videoUrl);

		// A second player on the broken address tests the other button: cancel finishes the
		// player.
		server.data.getJSONArray("contents").getJSONObject(4).put("videourl", "http://mob.portal.example/live/gone");
		VideoZBActivity broken = player(content).setup().get();
		Await.until("the dialog", () -> broken.exitDialog.isShowing());
		broken.exitDialog.findViewById(R.id.button_cancle).performClick();
		assertTrue(broken.isFinishing());
	}

	@Test
	public void playBillListOpensOnTodayAndItsProgrammes() {
		VideoZBActivity zb = watch(player(channel(0)));
		// For a channel, the right header view opens the play bill with id 9301 and finishes the
		// player.
		zb.header.headRightTv.performClick();
		Intent opened = shadowOf(zb).getNextStartedActivity();
		assertEquals("9301", opened.getStringExtra("playBillID"));
		assertTrue(zb.isFinishing());

		LivePlayBillListActivity bills = Robolectric.buildActivity(LivePlayBillListActivity.class, opened).setup().get();
		// Eight programmes for the selected day. The day strip has three days, and index 1 is
		// selected when the list opens.
		ListView list = awaitList(bills.getWindow().getDecorView(), R.id.playbill_lv, 8);
		assertEquals(3, bills.dayLayout.getChildCount());
		assertEquals(1, bills.currentIndex);
		// markFlags is called here for the on-air position it returns. Clicking that row reopens
		// the live player on content 301.
		int onAir = LivePlayBillListActivity.markFlags(bills.billItems);
		click(list, onAir);
		Intent live = shadowOf(bills).getNextStartedActivity();
		assertEquals(VideoZBActivity.class.getName(), live.getComponent().getClassName());
		assertEquals("301", ((LiveItemStruct) live.getSerializableExtra("liStruct")).id);

		// In day 0 every programme is flagged 0 (ended), so a click opens the replay screen with
		// the replay address, the programme's start time as text, and its title.
		bills.dayLayout.getChildAt(0).performClick();
		for (PlayBillItemStruct item : bills.billItems)
			assertEquals(0, item.flag);
		click(list, 2);
		Intent replay = shadowOf(bills).getNextStartedActivity();
		assertEquals(VideoHuiFangActivity.class.getName(), replay.getComponent().getClassName());
		assertEquals("http://mob.portal.example/hf/301.m3u8", replay.getStringExtra("android_url_hf"));
		assertEquals(bills.billItems.get(2).start_time + "", replay.getStringExtra("wsStreamTimeABS"));
		assertEquals("电视剧场", replay.getStringExtra("conTitle"));

		bills.findViewById(R.id.headLeft).performClick();
		assertTrue(bills.isFinishing());
	}

	@Test
	public void unknownPlayBillLeavesWithTheServersMessage() {
		// Play bill id 1 is unknown to the stub server. The screen shows the server's message as a
		// toast and finishes.
		Intent intent = new Intent().putExtra("playBillID", "1").putExtra("title", "节目单");
		LivePlayBillListActivity bills = Robolectric.buildActivity(LivePlayBillListActivity.class, intent).setup().get();
		Await.until("the answer", bills::isFinishing);
		assertEquals("节目单不存在", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void groupedListOpensSubCategoriesThenLiveContents() {
		// With type 0 the screen lists sub-categories. Row 0 opens another JTActivityFirst for
		// catId 12 with type 1.
		Intent top = new Intent().putExtra("catId", "1086").putExtra("title", "新闻").putExtra("type", 0);
		JTActivityFirst first = Robolectric.buildActivity(JTActivityFirst.class, top).setup().get();
		click(awaitList(first.getWindow().getDecorView(), R.id.channel_lv, 2), 0);
		Intent sub = shadowOf(first).getNextStartedActivity();
		assertEquals(JTActivityFirst.class.getName(), sub.getComponent().getClassName());
		assertEquals("12", sub.getStringExtra("catId"));
		assertEquals(1, sub.getIntExtra("type", 0));

		// With type 1 it lists category 20's live contents. Row 1 opens the player on item 301.
		Intent lives = new Intent().putExtra("catId", "20").putExtra("title", "直播").putExtra("type", 1);
		JTActivityFirst second = Robolectric.buildActivity(JTActivityFirst.class, lives).setup().get();
		click(awaitList(second.getWindow().getDecorView(), R.id.channel_lv, 2), 1);
		Intent live = shadowOf(second).getNextStartedActivity();
		assertEquals(VideoZBActivity.class.getName(), live.getComponent().getClassName());
		assertEquals("301", ((LiveItemStruct) live.getSerializableExtra("liStruct")).id);
	}

	@Test
	public void liveTvRadioScreenListsChannelsAndGoesBack() {
		// The combined TV and radio screen lists one channel, and its header's left view finishes
		// it.
		LiveTvRadioActivity screen = Robolectric.buildActivity(LiveTvRadioActivity.class).setup().get();
		awaitList(screen.getWindow().getDecorView(), R.id.channel_lv, 1);
		screen.header.headLeftTv.performClick();
		assertTrue(screen.isFinishing());
	}
}
