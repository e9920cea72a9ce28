/*
 * Robolectric tests cover three players against the stub server: the replay screen for past
 * programmes, the on-demand player for series and single videos, and the live broadcast screen.
 * Tests change what the server answers by editing its content JSON through content(id), for
 * example series totals, categories or stream addresses. Helpers wait for lists to fill and
 * populate their rows, tap the touch view, and drag seek bars through their listener. Replay
 * intents come either from a play bill click or from an explicit start and end window. Waits poll
 * player state because playback starts after the screen is built, and idleFor advances the main
 * looper clock to reach a stream's end.
 */
package com.belvebex.zbmy.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.belvebex.zbmy.main.model.LiveStruct;
import com.belvebex.zbmy.main.task.CategoryListTask;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.util.prefs.WatchHistoryPrefs;
import com.belvebex.zbmy.main.util.share.UserSession;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
	/**
	 * The replay address sent as android_url_hf in every replay intent.
	 */
	private static final String HF_URL = "http://mob.portal.example/hf/301.m3u8";
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		ServerTimeStore.saveTimeDiff2(0);
		UserSession.clearUser();
	}

	@After
	public void tearDown() throws Exception {
		StubServer.start();
	}

	/**
	 * Waits until the adapter holds exactly count rows, then populates the row views so getChildAt
	 * returns them for click.
	 */
	private static ListView awaitList(View root, int id, int count) {
		ListView list = (ListView) root.findViewById(id);
		Await.until("the list", () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		shadowOf(list).populateItems();
		return list;
	}

	private static void click(ListView list, int position) {
		// Passes the row's own view, so the list must have been filled through awaitList first.
		list.performItemClick(list.getChildAt(position), position, 0);
	}

	private static void tap(View view) {
		// Sends only a down event at (10, 10), which is enough to toggle the player bars in these
		// tests.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
	}

	/** Drags a seek bar to progress (in thousandths) and lets go. */
	private static void seek(SeekBar bar, int progress) {
		// Calling the listener's start and stop around setProgress makes the change look like a
		// user drag; 500 means half way.
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
		listener.onStartTrackingTouch(bar);
		bar.setProgress(progress);
		listener.onStopTrackingTouch(bar);
	}

	/**
	 * Searches the server's contents array and returns the live JSON object, so puts on it change
	 * what the server answers; an unknown id fails the test at once with that id.
	 */
	private JSONObject content(String id) {
		for (Object o : server.data.getJSONArray("contents"))
			if (((JSONObject) o).getString("id").equals(id))
				return (JSONObject) o;
		throw new AssertionError(id);
	}

	/** The replay that the channel's play bill opens for yesterday's programme at position. */
	private static Intent pastProgramme(int position) {
		Intent open = new Intent().putExtra("title", "北川新闻综合频道").putExtra("playBillID", "9301")
				.putExtra("android_url_hf", HF_URL).putExtra("catID", "20").putExtra("conID", "301");
		LivePlayBillListActivity bills = Robolectric.buildActivity(LivePlayBillListActivity.class, open).setup().get();
		// The play bill for channel 9301 lists 8 programmes; day tab 0 is chosen before the row is
		// clicked.
		ListView list = awaitList(bills.getWindow().getDecorView(), R.id.playbill_lv, 8);
		bills.dayLayout.getChildAt(0).performClick();
		click(list, position);
		return shadowOf(bills).getNextStartedActivity();
	}

	private static Intent window(long start, long end) {
		// Start and end are absolute millisecond times sent as strings, with isHuiFang set.
		return new Intent().putExtra("android_url_hf", HF_URL).putExtra("wsStreamTimeABS", start + "")
				.putExtra("wsStreamTimeABSEnd", end + "").putExtra("catID", "20").putExtra("conID", "301").putExtra("isHuiFang", true);
	}

	private static VideoHuiFangActivity replay(Intent intent) {
		VideoHuiFangActivity hf = Robolectric.buildActivity(VideoHuiFangActivity.class, intent).setup().get();
		Await.until("the replay", () -> hf.videoView.isPlaying());
		return hf;
	}

	@Test
	public void replayPlaysThePastProgrammeSeeksPausesAndOffersToReplayAtItsEnd() {
		VideoHuiFangActivity hf = replay(pastProgramme(2));
		// The programme at row 2 spans 3 hours, 10,800,000 ms, and the player's duration must
		// match that window.
		long start = hf.startTime, end = hf.endTime, length = 3 * 3600000L;
		assertEquals(length, end - start);
		// The stream address is the signed live address with the window's start and end appended,
		// both formatted by formatTime.
		String window = "&wsStreamTimeABS=" + VideoHuiFangActivity.formatTime(start) + "&wsStreamTimeABSEnd=" + VideoHuiFangActivity.formatTime(end);
		assertTrue(hf.videoUrl.startsWith("http://fun.portal-tv.example/live/bctv1.m3u8?wsSecret="));
		assertTrue(hf.videoUrl.endsWith(window));
		assertEquals(length, hf.videoView.getDuration());
		assertEquals("北川新闻综合频道", hf.topBar.titleText.getText().toString());
		// the day's play bill, with the programme replayed
		awaitList(hf.getWindow().getDecorView(), R.id.playbill_lv, 8);
		// The replay screen shows the same day's bill and marks row 2 as the programme being
		// replayed.
		assertEquals(2, hf.selectedIndex);

		// A tap shows the portrait bar; the play/pause button toggles playback and its label.
		tap(hf.touchView);
		assertEquals(View.VISIBLE, hf.portraitBar.bar.getVisibility());
		hf.findViewById(R.id.p_play_pause_iv).performClick();
		assertFalse(hf.videoView.isPlaying());
		assertEquals("播放", hf.portraitBar.playView.getText().toString());
		hf.findViewById(R.id.p_play_pause_iv).performClick();
		assertTrue(hf.videoView.isPlaying());

		// the seek asks the stream from half way
		seek(hf.portraitBar.seekBar, 500);
		// 500 of 1000 of 10,800,000 ms gives a seek offset of 5,400,000 ms; the new address starts
		// that much later with the same end, so the new stream lasts half as long.
		assertEquals(length / 2, hf.seekOffset);
		assertTrue(hf.videoUrl.endsWith("&wsStreamTimeABS=" + VideoHuiFangActivity.formatTime(start + length / 2)
				+ "&wsStreamTimeABSEnd=" + VideoHuiFangActivity.formatTime(end)));
		Await.until("the later stream", () -> hf.videoView.isPlaying());
		assertEquals(length / 2, hf.videoView.getDuration());

		// Advancing past the remaining 5,400,000 ms plus 1 s reaches the stream's end, which shows
		// the exit dialog; OK replays from the start with offset 0 and the full window.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(length / 2 + 1000));
		assertTrue(hf.exitDialog.isShowing());
		hf.exitDialog.findViewById(R.id.button_ok).performClick();
		Await.until("the programme from its start", () -> hf.videoView.isPlaying() && hf.videoUrl.endsWith(window));
		assertEquals(0, hf.seekOffset);
		assertEquals(length, hf.videoView.getDuration());

		// another past programme of the day replays here
		click((ListView) hf.findViewById(R.id.playbill_lv), 1);
		// Row 1 is the programme 3 hours earlier, so the new start is 10,800,000 ms before the old
		// one.
		Await.until("the other programme", () -> hf.videoView.isPlaying() && hf.startTime == start - 3 * 3600000L);
		assertEquals(1, hf.selectedIndex);
	}

	@Test
	public void replayNotYetOverFailsAndLeavesAndAFinishedOneMayBeLeft() {
		long now = System.currentTimeMillis();
		// A window one to two hours ahead cannot play: the screen shows the error toast and
		// finishes.
		VideoHuiFangActivity coming = Robolectric.buildActivity(VideoHuiFangActivity.class, window(now + 3600000, now + 7200000)).setup().get();
		Await.until("the failure", coming::isFinishing);
		assertEquals("播放视频失败,错误码(1,0)", ShadowToast.getTextOfLatestToast());

		// A window from 10 to 9 minutes ago gives a 60,000 ms stream; after 2 minutes it has
		// ended, and cancelling the exit dialog leaves.
		VideoHuiFangActivity past = replay(window(now - 600000, now - 540000));
		assertEquals(60000, past.videoView.getDuration());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
		past.exitDialog.findViewById(R.id.button_cancle).performClick();
		assertTrue(past.isFinishing());

		// the middle tab goes back to the play bill
		VideoHuiFangActivity other = replay(window(now - 600000, now - 540000));
		other.findViewById(R.id.rd_jjxg).performClick();
		assertTrue(other.isFinishing());
	}

	private static VideoDBActivity watch(String catID, String conID) {
		Intent intent = new Intent().putExtra("catID", catID).putExtra("conID", conID).putExtra("conTitle", "点播");
		VideoDBActivity db = Robolectric.buildActivity(VideoDBActivity.class, intent).setup().get();
		// Both flags are polled because the player is prepared and started after the screen is
		// built.
		Await.until("the video", () -> db.prepared && db.mediaPlayer.isPlaying());
		return db;
	}

	@Test
	public void seriesPlaysItsEpisodesSeeksAndOffersToPlayAgainAtTheEnd() {
		// Content 302 is a series: the tab reads as episodes, its first episode's file is loaded,
		// and that episode is marked as playing.
		VideoDBActivity db = watch("20", "302");
		assertEquals("北川纪录片《羌山新韵》", db.titleHolder.titleText.getText().toString());
		assertEquals("剧集", db.tabTitle.getText().toString());
		assertEquals("http://mob.portal.example/vod/302-1.mp4", db.videoUrl);
		assertTrue(db.currentContent.serialList.get(0).isPlaying);

		// Half of this episode lands between 300,000 and 310,000 ms.
		seek(db.portraitControls.seekBar, 500);
		long position = db.mediaPlayer.getCurrentPosition();
		assertTrue(position >= 300000 && position < 310000);

		// The middle tab shows the 2 episodes; clicking row 1 loads the second episode's file and
		// moves the playing mark.
		db.findViewById(R.id.rd_jjxg).performClick();
		ListView episodes = awaitList(db.getWindow().getDecorView(), R.id.series_lv, 2);
		assertEquals(View.VISIBLE, episodes.getVisibility());
		click(episodes, 1);
		Await.until("the second episode", () -> db.prepared && db.videoUrl.endsWith("302-2.mp4"));
		assertTrue(db.currentContent.serialList.get(1).isPlaying);

		// the last episode's end: play again keeps the watch history
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
		assertTrue(db.exitDialog.isShowing());
		db.exitDialog.findViewById(R.id.button_ok).performClick();
		// Playing again keeps 302 at the head of the watch history and reloads the same episode.
		assertEquals("302", WatchHistoryPrefs.readWatchList().get(0).getId());
		Await.until("the episode again", () -> db.prepared && db.mediaPlayer.isPlaying());
		assertEquals("http://mob.portal.example/vod/302-2.mp4", db.videoUrl);
		// The exit dialog is shown again by hand so that its cancel button can be checked; cancel
		// finishes the player.
		db.exitDialog.show();
		db.exitDialog.findViewById(R.id.button_cancle).performClick();
		assertTrue(db.isFinishing());
	}

	@Test
	public void filmPlaysItsAddressListsRelatedItemsAndIsKeptAsFavorite() {
		// A series total of "0" turns both 302 and 301 into single videos, so 302 plays its own
		// file and the tab lists related items.
		content("302").put("seriestotal", "0");
		content("301").put("seriestotal", "0");
		VideoDBActivity guest = watch("20", "302");
		assertEquals("http://mob.portal.example/vod/302.mp4", guest.videoUrl);
		assertEquals("相关", guest.tabTitle.getText().toString());
		// As a guest the favorite button starts the login screen instead.
		guest.findViewById(R.id.p_t_sc).performClick();
		StartTest.awaitStarted(guest, LoginActivity.class);

		ArticleTest.logIn();
		VideoDBActivity db = watch("20", "302");
		db.findViewById(R.id.p_t_sc).performClick();
		// Once logged in, the first press adds 302 to the server's favorites and the second
		// removes it.
		Await.until("the favorite", () -> db.currentContent.ifinfavorite > 0);
		JSONArray kept = server.article.data.getJSONObject("favorites").getJSONArray("beichuan01");
		assertEquals("302", kept.getJSONObject(0).getString("contentid"));
		db.findViewById(R.id.p_t_sc).performClick();
		Await.until("the cancel", () -> db.currentContent.ifinfavorite == 0);
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
		assertTrue(kept.isEmpty());

		db.findViewById(R.id.p_t_share).performClick();
		// Sharing starts a chooser; the send intent inside it must carry the title.
		Intent send = shadowOf(db).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("北川纪录片《羌山新韵》"));

		db.findViewById(R.id.rd_jjxg).performClick();
		// The related tab lists one row, 301, and clicking it switches the player to 301's live
		// address.
		ListView related = awaitList(db.getWindow().getDecorView(), R.id.relation_lv, 1);
		click(related, 0);
		Await.until("the related video", () -> db.prepared && "301".equals(db.contentId));
		assertEquals("http://mob.portal.example/live/301.m3u8", db.videoUrl);
	}

	@Test
	public void videoWithoutRelatedItemsSaysSoAndAFailingStreamLeaves() {
		// Moves 302 to category 21 as a single video with an address that fails: the player shows
		// the error toast and finishes, and the no-related-items toast still arrives afterwards.
		content("302").put("seriestotal", "0");
		content("302").put("catid", "21");
		content("302").put("videourl", "http://mob.portal.example/vod/gone");
		VideoDBActivity db = Robolectric.buildActivity(VideoDBActivity.class, new Intent().putExtra("catID", "21").putExtra("conID", "302")).setup().get();
		Await.until("the failure", db::isFinishing);
		assertTrue(ShadowToast.showedToast("播放视频失败,错误码(1,0)"));
		Await.until("the related items", () -> ShadowToast.showedToast("无相关信息"));

		// An id the server does not know shows the content-missing toast, and the screen stays
		// open.
		VideoDBActivity missing = Robolectric.buildActivity(VideoDBActivity.class, new Intent().putExtra("catID", "20").putExtra("conID", "999")).setup().get();
		Await.until("the answer", () -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(missing.isFinishing());
	}

	/** The station's TV channel as the live list gives it. */
	private static LiveItemStruct channel() {
		Await.Result result = new Await.Result();
		// Loads the live list with an empty argument and takes the first item of the first group.
		new CategoryListTask(result).execute("");
		@SuppressWarnings("unchecked")
		ArrayList<LiveStruct> groups = (ArrayList<LiveStruct>) result.await().values[0];
		return groups.get(0).liveList.get(0);
	}

	private static VideoGBActivity broadcast(LiveItemStruct channel) {
		// The channel reaches the screen as the liStruct extra.
		return Robolectric.buildActivity(VideoGBActivity.class, new Intent().putExtra("liStruct", channel)).setup().get();
	}

	@Test
	public void broadcastPlaysItsLiveAddressSharesAndOpensItsPlayBill() {
		VideoGBActivity gb = broadcast(channel());
		Await.until("the broadcast", () -> gb.videoView.isPlaying());
		// The broadcast plays a signed live address, shows the channel title, and its message text
		// starts with the now-playing prefix.
		assertTrue(gb.airUrl.startsWith("http://fun.portal-tv.example/live/bctv1.m3u8?wsSecret="));
		assertEquals("北川新闻综合频道", gb.topBar.titleText.getText().toString());
		assertTrue(gb.messageView.getText().toString().startsWith("正在播放："));
		assertEquals(View.VISIBLE, gb.commentFragment.view.getVisibility());

		// A tap shows the portrait bar; share must carry the channel name, and after 6 seconds the
		// bar is hidden again.
		tap(gb.findViewById(R.id.touch_view));
		assertEquals(View.VISIBLE, gb.portraitBar.getVisibility());
		gb.findViewById(R.id.z_p_b_share_iv).performClick();
		Intent send = shadowOf(gb).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("北川新闻综合频道"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(View.GONE, gb.portraitBar.getVisibility());

		// The header's right button opens the channel's play bill 9301 and finishes the broadcast
		// screen.
		gb.header.headRightTv.performClick();
		Intent bills = shadowOf(gb).getNextStartedActivity();
		assertEquals(LivePlayBillListActivity.class.getName(), bills.getComponent().getClassName());
		assertEquals("9301", bills.getStringExtra("playBillID"));
		assertTrue(gb.isFinishing());
	}

	@Test
	public void broadcastThatEndsStaysAndOneThatBreaksOffOffersToReconnect() {
		// The channel is fetched once and reused while content 301's address is changed between
		// the two broadcasts.
		LiveItemStruct channel = channel();
		content("301").put("videourl", "http://fun.portal-tv.example/vod/gb.mp4");
		VideoGBActivity ended = broadcast(channel);
		Await.until("the broadcast", () -> ended.videoView.isPlaying());
		// A finite file ends within 11 minutes; the screen stays open and shows no dialog.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
		assertFalse(ended.videoView.isPlaying());
		assertFalse(ended.isFinishing());
		assertFalse(ended.exitDialog.isShowing());

		// An address that fails brings up the exit dialog; restoring a working address before OK
		// lets the reconnect play the signed live address again.
		content("301").put("videourl", "http://fun.portal-tv.example/live/gone");
		VideoGBActivity broken = broadcast(channel);
		Await.until("the dialog", () -> broken.exitDialog.isShowing());
		content("301").put("videourl", "http://mob.portal.example/live/301.m3u8");
		broken.exitDialog.findViewById(R.id.button_ok).performClick();
		Await.until("the reconnected broadcast", () -> broken.videoView.isPlaying());
		assertTrue(broken.airUrl.startsWith("http://fun.portal-tv.example/live/bctv1.m3u8"));
	}
}
