/*
 * Robolectric tests drive the welcome screen's start-up against the server from
 * StubServer.fresh(), whose data tests may edit before the screen is built. The start stores
 * system info, the ad and the menus, then opens the main screen after the ad countdown, a skip
 * click, a retried system call or a declined optional update. Most later tests begin in startMain,
 * which runs the welcome screen to its hand-off and waits for the left menu to fill, then click
 * menu rows and check which screen each starts and with which extras. awaitStarted is the shared
 * wait: it looks at the started-activity queue without taking from it until the wanted class is
 * next, then takes that intent.
 */
package com.belvebex.zbmy.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.activity.fragment.OfficialFragment;
import com.belvebex.zbmy.main.activity.fragment.PersonalFragment;
import com.belvebex.zbmy.main.activity.home.CSFragment;
import com.belvebex.zbmy.main.activity.home.MainActivity;
import com.belvebex.zbmy.main.adapter.ChannelPagerAdapter;
import com.belvebex.zbmy.main.adapter.LiveChannelPagerAdapter;
import com.belvebex.zbmy.main.upgrade.service.DownloadService;
import com.belvebex.zbmy.main.util.prefs.AdImageStore;
import com.belvebex.zbmy.main.util.prefs.AppPrefs;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.ocean.util.FileTool;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * The stub server whose JSON data offerUpdate edits;
	 * failedSystemCallIsRetriedUntilTheServerAnswers replaces it after restarting the server.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		// Each test starts from a stored server time difference of 0.
		ServerTimeStore.saveTimeDiff2(0);
	}

	@After
	public void tearDown() throws Exception {
		// Starts the stub server again after every test, so a test that stopped it does not leave
		// the next tests without one.
		StubServer.start();
	}

	/**
	 * Matches only when the wanted class is at the head of the queue: if some other start is
	 * queued first, peek keeps returning it and the condition stays false. The intent is returned
	 * so callers can check extras or build the started screen with it.
	 */
	static Intent awaitStarted(Activity from, Class<?> screen) {
		Await.until(screen.getSimpleName(), () -> {
			Intent next = shadowOf(from).peekNextStartedActivity();
			return next != null && next.getComponent().getClassName().equals(screen.getName());
		});
		// getNextStartedActivity removes the intent, so a later awaitStarted on the same activity
		// looks at the start after this one.
		return shadowOf(from).getNextStartedActivity();
	}

	/** The main screen after the start, with the left menu that the start saved. */
	static MainActivity startMain() {
		// The welcome screen is built only to run the start sequence; its hand-off intent is
		// dropped and the main screen is built without it.
		awaitStarted(Robolectric.buildActivity(WelcomeActivity.class).setup().get(), MainActivity.class);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView menu = (ListView) main.findViewById(R.id.listview);
		// 28 is the row count the stub's menus give;
		// leftMenuReachesEveryOtherScreenWithWhatItReads clicks positions up to 21 (8 + 13), so
		// all of them must be present.
		Await.until("the menu", () -> menu.getAdapter() != null && menu.getAdapter().getCount() == 28);
		return main;
	}

	@Test
	public void startFetchesTheSystemInfoMenusAndAdThenOpensTheMainScreen() {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		Intent main = awaitStarted(welcome, MainActivity.class);
		assertTrue(welcome.isFinishing());
		// The stored system info must carry the user server address from the stub data.
		assertEquals("https://uc.portal.example", AppPrefs.readSystemInfo().servers.getUser());
		assertEquals("http://mob.portal.example/uploadfile/poster/welcome.png", AdImageStore.getAdImage());
		// The server's ad answer sets the show time to 3000 ms.
		assertEquals(3000L, (long) AdImageStore.getShowTime());
		// The menus are saved as a file named meuns under listContentDir, and the check looks for
		// one entry's text in it.
		assertTrue(FileTool.readFile(AppConstants.listContentDir + "meuns").contains("电视直播"));

		// Builds the main screen from the intent that the welcome screen started, and checks that
		// its header shows the stub data's title.
		MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		assertEquals("北川", mainActivity.header.headTitleTv.getText().toString());
	}

	@Test
	public void storedAdCountsDownAndSkipOpensTheMainScreen() {
		// Storing an ad and a 2000 ms show time before the screen exists lets the ad show at once
		// from stored values, before the server answers.
		AdImageStore.saveAdImage("http://mob.portal.example/uploadfile/poster/welcome.png");
		AdImageStore.saveShowTime(2000L);
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		Await.until("the ad", () -> welcome.skipView.getVisibility() == View.VISIBLE);
		// the countdown starts from the stored show time
		assertTrue(welcome.countdownText.getText().toString().matches("[12]"));
		// While the ad shows, no next screen may have been started.
		assertNull(shadowOf(welcome).peekNextStartedActivity());
		// the server's ad answer does not leave a shown ad
		Await.until("the ad answer", () -> AdImageStore.getShowTime() == 3000L);
		assertNull(shadowOf(welcome).peekNextStartedActivity());

		// The skip click must start the main screen before the countdown ends.
		welcome.skipView.performClick();
		awaitStarted(welcome, MainActivity.class);
	}

	@Test
	public void adCountdownEndsInTheMainScreen() {
		AdImageStore.saveAdImage("http://mob.portal.example/uploadfile/poster/welcome.png");
		// A 1000 ms show time lets the countdown run out without any click; the countdown field
		// must end at 0.
		AdImageStore.saveShowTime(1000L);
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		awaitStarted(welcome, MainActivity.class);
		assertEquals(0, welcome.countdown);
	}

	@Test
	public void firstLaunchOfAVersionClearsTheColumnCacheOnce() {
		// A cached column file; the first start must delete it.
		File cached = new File(AppConstants.mainColumnDir, "1086");
		FileTool.writeFileSdcardFile(cached.getPath(), "{}");
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		awaitStarted(welcome, MainActivity.class);
		assertFalse(cached.exists());

		// The same file is written again; a second start of the same version must leave it in
		// place.
		FileTool.writeFileSdcardFile(cached.getPath(), "{}");
		WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		awaitStarted(again, MainActivity.class);
		assertTrue(cached.exists());
	}

	@Test
	public void failedSystemCallIsRetriedUntilTheServerAnswers() throws Exception {
		// With the server down the first system call fails, and the retry counter reaches 1.
		StubServer.stop();
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		Await.until("the failure", () -> welcome.serverTimeRetryCount == 1);
		server = StubServer.start();
		// Advances the main looper clock by 2 seconds so the retry scheduled after the failure
		// runs against the restarted server.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		awaitStarted(welcome, MainActivity.class);
		// Only one call succeeded: the retry.
		assertEquals(1, welcome.serverTimeSuccessCount);
	}

	/**
	 * Sets the stub's updateInfo to versioncode 2 and is_update "1" when forced, otherwise "0",
	 * then waits for the offer dialog.
	 */
	private WelcomeActivity offerUpdate(boolean forced) {
		JSONObject update = server.data.getJSONObject("system").getJSONObject("updateInfo");
		update.put("versioncode", 2);
		update.put("is_update", forced ? "1" : "0");
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		Await.until("the update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return welcome;
	}

	@Test
	public void newerVersionIsDownloadedWithProgressAndInstalled() throws Exception {
		// Marks external storage as mounted before the download starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the system's part: the service that a bind reaches
		DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
		ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class);
		// Registers the service's binder for DownloadService's component name, so a bindService
		// from the app reaches this instance.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, service.onBind(new Intent()));
		WelcomeActivity welcome = offerUpdate(false);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work that the accept button posted to the main looper, which includes starting
		// the download service.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
		assertEquals("http://ads.station-tv.example/apk/beichuan.apk", started.getStringExtra("apkUrl"));
		// Robolectric does not run a started service by itself, so the test hands the start intent
		// to the service and then connects the app's first bound connection to it.
		service.onStartCommand(started, 0, 1);
		shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().get(0).onServiceConnected(name, service.onBind(started));
		Await.until("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installer must get a content URI whose stream has at least one byte, so the
		// downloaded file was written.
		assertEquals("content", install.getData().getScheme());
		assertTrue(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData()).read() != -1);
		// While the update installs, the welcome screen must not go on to the main screen.
		assertNull(shadowOf(welcome).peekNextStartedActivity());
	}

	@Test
	public void cancelledUpdateGoesOnUnlessForced() {
		WelcomeActivity welcome = offerUpdate(false);
		// Declining an optional update lets the start continue to the main screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		awaitStarted(welcome, MainActivity.class);

		// Clears the remembered dialogs so offerUpdate waits for the new screen's dialog and not
		// the one already answered.
		ShadowAlertDialog.reset();
		WelcomeActivity forced = offerUpdate(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Declining a forced update finishes the welcome screen without starting anything.
		assertTrue(forced.isFinishing());
		assertNull(shadowOf(forced).peekNextStartedActivity());
	}

	@Test
	public void leftMenuItemOpensItsScreen() {
		MainActivity main = startMain();
		// The header's left button opens the menu before a row is clicked.
		main.header.headLeftTv.performClick();
		ListView menu = (ListView) main.findViewById(R.id.listview);
		// Row 0 opens a column list with category 1086 and its name.
		menu.performItemClick(menu.getChildAt(0), 0, 0);
		Intent opened = awaitStarted(main, CatConListActivity.class);
		assertEquals("1086", opened.getStringExtra("catID"));
		assertEquals("新闻", opened.getStringExtra("catName"));

		// the page types: area news, the live channels, the special columns
		menu.performItemClick(menu.getChildAt(4), 4, 0);
		awaitStarted(main, AreaNewsActivity.class);
		menu.performItemClick(menu.getChildAt(5), 5, 0);
		assertEquals("20", awaitStarted(main, LiveTvRadioActivity.class).getStringExtra("catId"));
		menu.performItemClick(menu.getChildAt(6), 6, 0);
		assertEquals("1086", awaitStarted(main, ZhuanLanActivity.class).getStringExtra("catId"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void leftMenuReachesEveryOtherScreenWithWhatItReads() {
		MainActivity main = startMain();
		ListView menu = (ListView) main.findViewById(R.id.listview);
		// Row 7 does not start a screen: it swaps the main content for CSFragment, and idling runs
		// that fragment transaction.
		menu.performItemClick(null, 7, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof CSFragment);

		// Rows 8 onward map in this order; two rows open ChannelPagerActivity and two open
		// HOFActivity, and the checks below tell those pairs apart by what each screen shows.
		Class<?>[] screens = { ChannelPagerActivity.class, ChannelPagerActivity.class, TouTiaoActivity.class, ShipinActivity.class,
				VideoGBActivity.class, NXPHBActivity.class, HOFActivity.class, HOFActivity.class, RecommendActivity.class,
				QuxianActivity.class, NXPeopleActivity.class, WeatherActivity.class, NXLocationOverlayActivity.class, JTActivityFirst.class };
		Activity[] opened = new Activity[screens.length];
		ActivityController<?>[] controllers = new ActivityController<?>[screens.length];
		for (int i = 0; i < screens.length; i++) {
			menu.performItemClick(null, 8 + i, 0);
			// Each started intent is built into its screen; the controllers are kept so every
			// screen can be torn down at the end.
			controllers[i] = Robolectric.buildActivity((Class<Activity>) screens[i], awaitStarted(main, screens[i])).setup();
			opened[i] = (Activity) controllers[i].get();
		}
		ViewPager pages = (ViewPager) opened[0].findViewById(R.id.channel_vp);
		assertTrue(pages.getAdapter() instanceof ChannelPagerAdapter);
		assertEquals("趣味", pages.getAdapter().getPageTitle(2));
		assertTrue(((ViewPager) opened[1].findViewById(R.id.channel_vp)).getAdapter() instanceof LiveChannelPagerAdapter);
		assertEquals("1086", ((TouTiaoActivity) opened[2]).category.getType_value());
		// The two HOF rows must show different fragments: PersonalFragment for the first,
		// OfficialFragment for the second.
		assertTrue(((HOFActivity) opened[6]).getSupportFragmentManager().findFragmentById(R.id.hof_content) instanceof PersonalFragment);
		assertTrue(((HOFActivity) opened[7]).getSupportFragmentManager().findFragmentById(R.id.hof_content) instanceof OfficialFragment);
		assertEquals("医院", ((NXLocationOverlayActivity) opened[12]).tags);
		assertEquals("2", ((JTActivityFirst) opened[13]).catId);
		// Takes every opened screen through pause, stop and destroy.
		for (ActivityController<?> screen : controllers) {
			screen.pause().stop().destroy();
		}
	}

	@Test
	public void broadcastVideoFromTheMenuOpensItsChannelsPlayBill() {
		MainActivity main = startMain();
		ListView menu = (ListView) main.findViewById(R.id.listview);
		// Row 12 is VideoGBActivity, the fifth entry of the row list in the test above.
		menu.performItemClick(null, 12, 0);
		VideoGBActivity video = Robolectric.buildActivity(VideoGBActivity.class, awaitStarted(main, VideoGBActivity.class)).setup().get();
		// The header's right button must be visible before it is clicked to open the play bill
		// with ID 9301.
		assertEquals(View.VISIBLE, video.header.headRightTv.getVisibility());
		video.header.headRightTv.performClick();
		Intent bill = shadowOf(video).getNextStartedActivity();
		assertEquals(LivePlayBillListActivity.class.getName(), bill.getComponent().getClassName());
		assertEquals("9301", bill.getStringExtra("playBillID"));
	}

	@Test
	public void backOnTheMainScreenAsksAndOkExits() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Calls onKeyDown directly with a back key-down event; the confirm dialog must appear.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Cancel closes the dialog and leaves the main screen running; a second back press
		// followed by OK finishes it.
		dialog.findViewById(R.id.button_cancle).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
		assertTrue(main.isFinishing());
	}
}
