/*
 * Drives the radio screens (station list, live broadcast, bill list, replay and single audio item)
 * and the audio service under Robolectric against a StubServer. setUp pins both the server's clock
 * and the app's stored time difference to 12:30 today, so the programme on air and the request
 * signatures come out the same on every run. Helpers load stations through LoadConfigTask, take
 * the service and activity intents a screen started from its shadow, and run AudioPlayService from
 * a captured intent, keeping it in serving. tearDown destroys that service, zeroes the time
 * difference and starts the server again.
 */
package com.belvebex.zbmy.main.activity.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.activity.LoginActivity;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.auth.AuthHelper;
import com.belvebex.zbmy.main.model.AudioInfo;
import com.belvebex.zbmy.main.model.AudioLiveList;
import com.belvebex.zbmy.main.model.AudioPlayBill;
import com.belvebex.zbmy.main.model.AudiocastInfo;
import com.belvebex.zbmy.main.model.LiveItemStruct;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.task.LoadConfigTask;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.util.share.UserSession;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {
	/**
	 * Each test gets its own server from StubServer.fresh(); tests reach into it to move its clock
	 * and to read what it recorded, such as favorites.
	 */
	private StubServer server;
	/** Today 12:30 by the server's and the app's clock, in seconds. */
	private long now;
	/** The audio service a test runs, which goes with the test. */
	private ServiceController<AudioPlayService> serving;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		// Today's date at 12:30 in the device zone, as epoch seconds; if the real time is 09:00,
		// now is 3.5 hours (12600 s) ahead of the real clock.
		now = LocalDate.now().atTime(12, 30).atZone(ZoneId.systemDefault()).toEpochSecond();
		// The server adds this offset to its real clock, and saving the same value as the app's
		// time difference keeps the time the app signs with in step with the server, which refuses
		// too large a drift.
		server.clockOffset = now - System.currentTimeMillis() / 1000;
		ServerTimeStore.saveTimeDiff2(server.clockOffset);
		// Starting logged out lets the favorite test see the login screen first.
		UserSession.clearUser();
		// the audio service's notification asks which app is on top
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class);
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(task));
	}

	@After
	public void tearDown() throws Exception {
		// Null when the test never served or destroyed the service itself; destroying here keeps a
		// running service from outliving its test.
		if (serving != null)
			serving.destroy();
		// A test may have moved the offset or stopped the server, so both go back to their
		// defaults.
		ServerTimeStore.saveTimeDiff2(0);
		StubServer.start();
	}

	/**
	 * Runs the config task, blocks on its result and takes the first value as the live list;
	 * station 0 streams bcfm1, as the tests below assert.
	 */
	private static AudioInfo station(int index) {
		Await.Result result = new Await.Result();
		new LoadConfigTask(result).execute();
		return ((AudioLiveList) result.await().values[0]).getLists().get(index);
	}

	/**
	 * "audioInfo" is the extra that the live, bill list and replay screens are opened with here.
	 */
	private static Intent with(AudioInfo station) {
		return new Intent().putExtra("audioInfo", station);
	}

	/**
	 * Peeking first leaves the intent queued until it shows up; getNextStartedService then takes
	 * it off, so a later call waits for the next start, as the seek in the replay test needs.
	 */
	private static Intent awaitService(Activity from) {
		Await.until("the audio service", () -> shadowOf(from).peekNextStartedService() != null);
		return shadowOf(from).getNextStartedService();
	}

	/**
	 * Takes the started intent off the queue and fails if it names a different screen class.
	 */
	private static Intent awaitStarted(Activity from, Class<?> screen) {
		Await.until(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	private AudioPlayService serve(Intent command) {
		// Runs onStartCommand with flags 0 and start id 1 and keeps the controller so tearDown can
		// destroy it; returns only once the media player reports playing.
		serving = Robolectric.buildService(AudioPlayService.class, command).create().startCommand(0, 1);
		AudioPlayService service = serving.get();
		Await.until("the stream", () -> service.mediaPlayer.isPlaying());
		return service;
	}

	/**
	 * The application shadow's latest popup, so after each click that opens one this is the
	 * newest.
	 */
	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static String text(TextView view) {
		return view.getText().toString();
	}

	@Test
	public void radioTabListsStationsUnderTheAudioGallery() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_radio).performClick();
		// The tab click posts work to the main looper, so the looper is idled before the list is
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		ListView stations = (ListView) main.findViewById(R.id.audio_channel_lv);
		Await.until("the stations", () -> stations.getAdapter() != null && stations.getAdapter().getCount() == 2);
		Await.until("the gallery", () -> main.findViewById(R.id.audio_gallery).getVisibility() == View.VISIBLE);
		// Lays out the rows so getChildAt returns views.
		shadowOf(stations).populateItems();
		assertEquals("北川交通音乐广播", text((TextView) stations.getChildAt(1).findViewById(R.id.audio_name_tv)));

		// Row 0 opens the live screen with station 401 and its three-entry bill.
		stations.performItemClick(stations.getChildAt(0), 0, 0);
		AudioInfo picked = (AudioInfo) awaitStarted(main, AudioLivingBroadcastActivity.class).getSerializableExtra("audioInfo");
		assertEquals("401", picked.getFc_id());
		assertEquals(3, picked.getPlaybill().size());

		// Row 1's bill link opens the bill list for the bcfm2 stream.
		stations.getChildAt(1).findViewById(R.id.audio_bill_tv).performClick();
		assertEquals("bcfm2", ((AudioInfo) awaitStarted(main, AudioBillListActivity.class).getSerializableExtra("audioInfo")).getFc_liveurl());

		// the gallery's audio item opens its player
		Gallery gallery = (Gallery) main.findViewById(R.id.gallery_view);
		// The gallery's selected item opens the single-audio screen with content id 401.
		gallery.performItemClick(gallery.getSelectedView(), 0, 0);
		assertEquals("401", awaitStarted(main, AudioActivity.class).getStringExtra("conID"));
	}

	@Test
	public void liveBroadcastPlaysShowsTheProgrammeAndFollowsTheService() {
		AudioLivingBroadcastActivity live = Robolectric.buildActivity(AudioLivingBroadcastActivity.class, with(station(0))).setup().get();
		// Opening the live screen starts the service at once; isLiving 0 marks live (a replay
		// command carries 2), and the url is built from the station's liveurl bcfm1.
		Intent command = awaitService(live);
		assertEquals("http://fun.portal-tv.example/live/bcfm1.mp3", command.getStringExtra("url"));
		assertEquals(0, command.getIntExtra("isLiving", -1));
		AudiocastInfo cast = (AudiocastInfo) command.getSerializableExtra("audiocastInfo");
		assertEquals(1, cast.isLive);
		assertEquals("401", cast.cast_channel_id);
		// At 12:30 this programme is the one the station's bill puts on air.
		assertEquals("正在播放：羌山之声", text(live.programNameView));
		assertEquals("主播：羌妹", text(live.hostNameView));
		assertEquals("北川人民广播电台", text(live.channelNameView));
		Await.until("the online count", () -> text(live.onlineCountView).equals("在线人数:26"));

		// the bill page and its dot
		live.viewPager.setCurrentItem(1);
		// Page 1 gives dot 1 the selected drawable and dot 0 the unselected one, compared by
		// identity.
		assertTrue(((ImageView) live.indicatorLayout.getChildAt(1)).getDrawable() == live.selectedDrawable);
		assertTrue(((ImageView) live.indicatorLayout.getChildAt(0)).getDrawable() == live.unselectedDrawable);

		// the play button pauses the service, whose report turns the button
		AudioPlayService service = serve(command);
		assertEquals("暂停", text(live.playButton));
		live.playButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(service.mediaPlayer.isPlaying());
		assertEquals("播放", text(live.playButton));
		live.playButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(service.mediaPlayer.isPlaying());
		assertEquals("暂停", text(live.playButton));

		// at five the next programme is on air
		server.clockOffset += 5 * 3600;
		ServerTimeStore.saveTimeDiff2(server.clockOffset);
		live.refreshTask.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("正在播放：交通广播", text(live.programNameView));
		assertEquals("主播：阿龙", text(live.hostNameView));
	}

	@Test
	public void liveChannelOfTheLiveListPlaysAsAStation() {
		// A live-list channel passed as "liStruct" resolves liveurl bcfm1 to the same stream url
		// as station 0, and its title heads the screen.
		LiveItemStruct channel = new LiveItemStruct();
		channel.setId("401");
		channel.setTitle("北川人民广播电台");
		channel.liveurl = "bcfm1";
		AudioLivingBroadcastActivity live = Robolectric.buildActivity(AudioLivingBroadcastActivity.class,
				new Intent().putExtra("liStruct", channel)).setup().get();
		assertEquals("http://fun.portal-tv.example/live/bcfm1.mp3", awaitService(live).getStringExtra("url"));
		assertEquals("北川人民广播电台", text(live.header.headTitleTv));
	}

	@Test
	public void streamWithoutAnAddressLeavesThePlayerStopped() {
		// Station 1 with a liveurl the server cannot resolve: the screen shows the failure toast,
		// marks itself stopped with the play label and starts no service.
		AudioInfo station = station(1);
		station.setFc_liveurl("gone");
		AudioLivingBroadcastActivity live = Robolectric.buildActivity(AudioLivingBroadcastActivity.class, with(station)).setup().get();
		Await.until("the message", () -> "获取直播地址失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(live.stopped);
		assertEquals("播放", text(live.playButton));
		assertNull(shadowOf(live).peekNextStartedService());
	}

	@Test
	public void sleepTimerStopsPlaybackWhenItGoesOff() {
		AudioLivingBroadcastActivity live = Robolectric.buildActivity(AudioLivingBroadcastActivity.class, with(station(0))).setup().get();
		AudioPlayService service = serve(awaitService(live));
		live.findViewById(R.id.timer_btn).performClick();
		PopupWindow times = popup();
		ListView choices = (ListView) times.getContentView().findViewById(R.id.time_lv);
		shadowOf(choices).populateItems();
		// Choice 2 is the 30-minute entry: the alarm is due now plus 1800000 ms, with 5 s of slack
		// for the time the test took.
		choices.performItemClick(choices.getChildAt(2), 2, 0);
		assertFalse(times.isShowing());
		// CustomApplication.timeList is static and shared with the popup; the chosen entry stays
		// marked until the timer goes off or is cancelled.
		assertTrue(CustomApplication.timeList.get(2).isSelect());

		ShadowAlarmManager alarms = shadowOf((AlarmManager) live.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(System.currentTimeMillis() + 30 * 60 * 1000L, alarm.getTriggerAtMs(), 5000);
		PopupWindow notice = popup();
		assertEquals("30分钟后停止播放", text((TextView) notice.getContentView().findViewById(R.id.timing_content)));

		// Firing the alarm makes the app stop the service and clears the chosen entry.
		alarms.fireAlarm(alarm);
		shadowOf(Looper.getMainLooper()).idle();
		Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		assertEquals(AudioPlayService.class.getName(), stopped.getComponent().getClassName());
		assertFalse(CustomApplication.timeList.get(2).isSelect());
		// the service goes as the system stops it, and tells the screen
		serving.destroy();
		// Cleared so tearDown does not destroy the service a second time.
		serving = null;
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(service.mediaPlayer.isPlaying());
		assertTrue(live.stopped);
		assertEquals("播放", text(live.playButton));
	}

	@Test
	public void sleepTimerIsCancelledFromItsNoticeOrThePopup() {
		AudioLivingBroadcastActivity live = Robolectric.buildActivity(AudioLivingBroadcastActivity.class, with(station(0))).setup().get();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) live.getSystemService(Context.ALARM_SERVICE));
		// setSleepTimer schedules one alarm and shows a notice whose cancel button removes it.
		live.setSleepTimer(10);
		assertEquals(1, alarms.getScheduledAlarms().size());
		popup().getContentView().findViewById(R.id.timing_cancel).performClick();
		assertNull(alarms.peekNextScheduledAlarm());

		// With no timer set the popup's switch is off; picking choice 0 schedules an alarm, the
		// reopened popup then shows the switch on, and clicking it cancels the alarm and clears
		// the choice.
		live.findViewById(R.id.timer_btn).performClick();
		View off = popup().getContentView().findViewById(R.id.but_switch);
		assertFalse(off.isSelected());
		ListView choices = (ListView) popup().getContentView().findViewById(R.id.time_lv);
		shadowOf(choices).populateItems();
		choices.performItemClick(choices.getChildAt(0), 0, 0);
		assertEquals(1, alarms.getScheduledAlarms().size());
		live.findViewById(R.id.timer_btn).performClick();
		off = popup().getContentView().findViewById(R.id.but_switch);
		assertTrue(off.isSelected());
		off.performClick();
		assertNull(alarms.peekNextScheduledAlarm());
		assertFalse(CustomApplication.timeList.get(0).isSelect());
	}

	@Test
	public void billListOpensReplaysOfPastProgrammesAndTheLiveOneOnAir() {
		// At 12:30 station 0's row 0 is past, row 1 on air and row 2 not yet aired.
		AudioBillListActivity bills = Robolectric.buildActivity(AudioBillListActivity.class, with(station(0))).setup().get();
		assertEquals("北川人民广播电台节目单", text(bills.header.headTitleTv));
		shadowOf(bills.listView).populateItems();
		// A programme still to come shows no replay label and its row takes no click.
		assertEquals(View.GONE, bills.listView.getChildAt(2).findViewById(R.id.huifang_tv).getVisibility());
		assertFalse(bills.listView.getChildAt(2).performClick());
		// The on-air row opens the live screen with that programme, the past row the replay
		// screen.
		bills.listView.getChildAt(1).performClick();
		assertEquals("羌山之声", ((AudioPlayBill) awaitStarted(bills, AudioLivingBroadcastActivity.class).getSerializableExtra("currentPlayBill")).getProgram_name());
		bills.listView.getChildAt(0).performClick();
		Intent replay = awaitStarted(bills, AudioHuiFangBroadcastActivity.class);
		assertEquals("音乐之声", ((AudioPlayBill) replay.getSerializableExtra("currentPlayBill")).getProgram_name());
	}

	@Test
	public void replayPlaysFromTheStartOfTheProgrammeAndSeeks() {
		AudioInfo station = station(0);
		AudioPlayBill first = station.getPlaybill().get(0);
		Intent open = with(station).putExtra("currentPlayBill", first);
		AudioHuiFangBroadcastActivity replay = Robolectric.buildActivity(AudioHuiFangBroadcastActivity.class, open).setup().get();
		Intent command = awaitService(replay);
		String url = command.getStringExtra("url");
		// The bill holds seconds and formatTime takes milliseconds, hence the factor 1000 on the
		// start and end the url must end with.
		assertTrue(url, url.startsWith("http://fun.portal-tv.example/replay/bcfm1.mp3?wsTime="));
		assertTrue(url, url.endsWith("&wsStreamTimeABS=" + AudioPlayService.formatTime(first.getStarttime() * 1000)
				+ "&wsStreamTimeABSEnd=" + AudioPlayService.formatTime(first.getEndtime() * 1000)));
		// isLiving 2 marks a replay.
		assertEquals(2, command.getIntExtra("isLiving", -1));
		// The bar counts seconds; its max of 28800 is eight hours.
		assertEquals(8 * 3600, replay.seekBar.getMax());
		Await.until("the online count", () -> text(replay.onlineCountView).equals("在线人数:26"));

		// the service's ticks move the bar
		assertEquals("播放", text(replay.playButton));
		// Before this the button shows play; once the service runs, its ticks set elapsed, which
		// the bar mirrors.
		AudioPlayService service = serve(command);
		Await.until("a second played", () -> replay.elapsed > 0);
		assertEquals(replay.elapsed, replay.seekBar.getProgress());
		assertEquals("暂停", text(replay.playButton));

		// a seek restarts the stream from the new point
		replay.seekBar.setProgress(3600);
		// setProgress alone does not end a touch, so the listener's onStopTrackingTouch is called
		// by hand; it starts the service again with the start moved on by 3600 s, and the trailing
		// "&" makes the match exact.
		shadowOf(replay.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(replay.seekBar);
		Intent seek = awaitService(replay);
		assertTrue(seek.getStringExtra("url").contains("wsStreamTimeABS=" + AudioPlayService.formatTime((first.getStarttime() + 3600) * 1000) + "&"));
		// The new command reaches the running service as start id 2, which switches its url and
		// plays on, so the bar passes 3600.
		service.onStartCommand(seek, 0, 2);
		assertEquals(seek.getStringExtra("url"), service.url);
		Await.until("the stream", () -> service.mediaPlayer.isPlaying() && replay.elapsed > 0);
		assertTrue(replay.seekBar.getProgress() > 3600);
	}

	@Test
	public void audioItemPlaysSeeksAndIsKeptAsAFavorite() {
		Intent open = new Intent().putExtra("catID", "30").putExtra("conID", "401");
		// The single-audio screen is opened by category and content id, and its stream url comes
		// from content 401.
		AudioActivity audio = Robolectric.buildActivity(AudioActivity.class, open).setup().get();
		Intent command = awaitService(audio);
		assertEquals("http://mob.portal.example/audio/401.mp3", command.getStringExtra("url"));
		assertEquals("正在播放：羌山之声", text(audio.playingTitleView));

		AudioPlayService service = serve(command);
		// Progress 50 puts the player at 300000 ms or more of a 10:00 item, half of its 600000 ms.
		audio.seekBar.setProgress(50);
		shadowOf(audio.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(audio.seekBar);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(service.mediaPlayer.getCurrentPosition() >= 300000);
		Await.until("the progress", () -> audio.seekBar.getProgress() >= 50 && text(audio.timeView).endsWith("/10:00"));

		// With no user the favorite button opens the login screen; once a session with a signed
		// auth is set, clicks add the item to the server's favorites for beichuan01 and then
		// remove it, and ifinfavorite follows each.
		audio.favoriteButton.performClick();
		awaitStarted(audio, LoginActivity.class);
		UserInfo user = new UserInfo();
		user.userName = "beichuan01";
		user.setOp_auth(AuthHelper.makeOpAuth(new String[] { "beichuan01", "qiang2008" }));
		UserSession.setCurrentUser(user);
		audio.favoriteButton.performClick();
		Await.until("the favorite", () -> audio.contentStruct.ifinfavorite > 0);
		assertEquals("401", server.article.data.getJSONObject("favorites").getJSONArray("beichuan01").getJSONObject(0).getString("contentid"));
		audio.favoriteButton.performClick();
		Await.until("the cancel", () -> audio.contentStruct.ifinfavorite == 0);
		assertTrue(server.article.data.getJSONObject("favorites").getJSONArray("beichuan01").isEmpty());
	}
}
