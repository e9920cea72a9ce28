/*
 * Tests the shake-to-win tab: choosing a TV or radio channel, the channel's entry sound, a shake
 * delivered through Robolectric's accelerometer, the prize popup and the server's sheep count, the
 * minimum gap between draws, and refusal when signed out or with no channel chosen. setUp
 * registers an accelerometer and marks external storage as mounted. It also gives every media
 * source a 200 ms duration, and clears the user and CryptoKeyHolder.currentTvFm so no channel
 * carries over from another test. Tests reach the fragment through shakeTab, which clicks the tab
 * and idles the looper first.
 */
package com.belvebex.zbmy.main.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.activity.ShakeSound;
import com.belvebex.zbmy.main.activity.TxtImgNewActivity;
import com.belvebex.zbmy.main.api.CryptoKeyHolder;
import com.belvebex.zbmy.main.auth.AuthHelper;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.share.UserSession;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShakeTabTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		CryptoKeyHolder.currentTvFm = null;
		UserSession.clearUser();
		// shake finds the sensor with getDefaultSensor, which only returns one after this
		// registration.
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** Still, then a jolt: the accelerometer's readings 80 ms apart. */
	public static void shake() throws InterruptedException {
		// The readings carry real System.nanoTime timestamps, not a simulated clock, so the sleeps
		// put about 80 ms between them. Idling the looper afterwards runs whatever the listener
		// posted.
		for (float v : new float[] { 0, 30 }) {
			Thread.sleep(80);
			shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { v, v, v })
					.setTimestamp(System.nanoTime()).build());
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void logIn() {
		UserInfo user = new UserInfo();
		user.userName = "beichuan01";
		user.setOp_auth(AuthHelper.makeOpAuth(new String[] { "beichuan01", "qiang2008" }));
		UserSession.setCurrentUser(user);
	}

	public static String message(AlertDialog dialog) {
		// String.valueOf turns a missing message into the text "null" instead of throwing, so a
		// contains check simply fails.
		return String.valueOf(shadowOf(dialog).getMessage());
	}

	/** The prize box's text and its two buttons', joined by "|". */
	public static String prize(PopupWindow box) {
		String text = "";
		for (int id : new int[] { R.id.content, R.id.botton_ok, R.id.botton_cancle }) {
			// For texts A, B and C the result is A|B|C. No separator goes before the first part.
			text += (text.isEmpty() ? "" : "|") + ((TextView) box.getContentView().findViewById(id)).getText();
		}
		return text;
	}

	static ShakeFragment shakeTab(MainActivity main) {
		main.findViewById(R.id.tab_shake).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return (ShakeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
	}

	@Test
	public void pickChannelShakeWinThenNothing() throws Exception {
		logIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShakeFragment shake = shakeTab(main);
		// The channel view opens a popup whose TV list fills in asynchronously with two channels.
		// Item 0 becomes the chosen channel, and its name shows in channelView.
		shake.channelView.performClick();
		ListView tv = (ListView) shake.channelDialog.getContentView().findViewById(R.id.channel_tv_list);
		Await.until("the channels", () -> tv.getAdapter() != null && tv.getAdapter().getCount() == 2);
		tv.performItemClick(null, 0, 0);
		assertEquals("BCTV-1北川综合", shake.channelView.getText().toString());
		// Choosing a channel saves its entry sound to the file ShakeSound.file maps the URL to,
		// then plays it. One second of looper time covers the 200 ms duration set in setUp, so
		// soundPlaying is false afterwards.
		Await.until("the channel's entry sound", () -> shake.soundPlayer != null);
		assertTrue(ShakeSound.file("http://fun.portal-tv.example/sound/bctv1_enter.mp3").isFile());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(!shake.soundPlaying);

		// A shake first shows a progress dialog. After one more second the prize popup appears,
		// countView shows 3, and the server's sheep record for the user reads 6.
		shake();
		assertTrue(shake.progressDialog.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Await.until("the prize", () -> shake.prizePopup != null);
		PopupWindow won = shake.prizePopup;
		assertEquals("恭喜获得3个小绵羊|继续摇奖|我的奖品", prize(won));
		assertEquals("3", shake.countView.getText().toString());
		assertEquals(6, server.shake.data.getJSONObject("sheep").getIntValue("beichuan01"));

		// a shake within 8 seconds is too fast and asks nothing
		won.getContentView().findViewById(R.id.botton_ok).performClick();
		assertTrue(!won.isShowing());
		shadowOf(Looper.getMainLooper()).idle();
		shake();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(message(shake.dialog).contains("摇得太快了"));
		assertEquals(1, server.shake.data.getJSONArray("draws").size());

		// Eight more seconds pass the minimum gap, and dismissing the warning dialog lets the next
		// shake go through.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		shake.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		shake();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// This draw wins nothing: the dialog says so, the count stays 3, and the server logs a
		// second draw.
		Await.until("the empty answer", () -> message(shake.dialog).contains("很遗憾"));
		assertEquals("3", shake.countView.getText().toString());
		assertEquals(2, server.shake.data.getJSONArray("draws").size());
	}

	@Test
	public void shakeIsRefusedWithoutLoginOrChannel() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShakeFragment shake = shakeTab(main);
		// The sign-in check comes first, then the channel check. Two idle seconds later the server
		// still has no draws, so neither shake sent anything.
		shake();
		assertTrue(message(shake.dialog).contains("要登录才能玩"));
		logIn();
		shake();
		assertTrue(message(shake.dialog).contains("要选频道才能玩"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(server.shake.data.getJSONArray("draws").isEmpty());
	}

	@Test
	public void radioWithoutItsSoundPlaysTheBundledOneAndRulesOpen() throws Exception {
		logIn();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShakeFragment shake = shakeTab(main);
		shake.channelView.performClick();
		ListView fm = (ListView) shake.channelDialog.getContentView().findViewById(R.id.channel_fm_list);
		Await.until("the stations", () -> fm.getAdapter() != null && fm.getAdapter().getCount() == 1);
		// The single radio station, id 11, has no entry sound of its own, so the bundled one
		// plays; its config is loaded as well.
		fm.performItemClick(null, 0, 0);
		Await.until("the bundled sound", () -> shake.soundPlayer != null);
		assertEquals("11", shake.channelId);
		assertNotNull(shake.config);

		// The header's right button opens the rules as a TxtImgNewActivity page for column 142.
		shake.header.headRightTv.performClick();
		Intent rules = shadowOf(main).getNextStartedActivity();
		assertEquals(TxtImgNewActivity.class.getName(), rules.getComponent().getClassName());
		assertEquals("142", rules.getStringExtra("catID"));
	}
}
