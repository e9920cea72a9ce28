/*
 * Tests the channel shake screen and the room shake screen, using the logIn, shake, message and
 * prize helpers of ShakeTabTest. setUp takes a fresh stub, mounts storage, gives every media file
 * a 200 ms length and clears the selected channel. It then signs out, adds an accelerometer and
 * signs in again. Tests shake, advance the main looper with idle() so delayed work runs, and read
 * the reply from a dialog or popup and from the stub's shake data.
 */
package com.belvebex.zbmy.main.activity;

import static com.belvebex.zbmy.main.activity.home.ShakeTabTest.logIn;
import static com.belvebex.zbmy.main.activity.home.ShakeTabTest.message;
import static com.belvebex.zbmy.main.activity.home.ShakeTabTest.prize;
import static com.belvebex.zbmy.main.activity.home.ShakeTabTest.shake;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.api.CryptoKeyHolder;
import com.belvebex.zbmy.main.util.share.UserSession;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Every media source gets a 200 ms duration and no preparation delay, so sounds finish
		// within the one-second idles.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		// No channel is selected, which the first shake in shakeOnAChannelAndTheMoreList relies
		// on.
		CryptoKeyHolder.currentTvFm = null;
		UserSession.clearUser();
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Registers an accelerometer with the shadow sensor manager so the screens find one to
		// listen to.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		logIn();
	}

	private static void idle(int seconds) {
		// Advances the main looper's clock by the given number of seconds, running posted and
		// delayed tasks that fall due in that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void shakeOnAChannelAndTheMoreList() throws Exception {
		NXShakeActivity activity = Robolectric.buildActivity(NXShakeActivity.class).setup().get();
		shake();
		// Without a channel, a shake only brings up a dialog asking for one.
		assertTrue(message(activity.dialog).contains("要选频道才能玩"));
		activity.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(1);

		activity.channelText.performClick();
		ListView tv = (ListView) activity.channelPopup.getContentView().findViewById(R.id.channel_tv_list);
		Await.until("the channels", () -> tv.getAdapter() != null && tv.getAdapter().getCount() == 2);
		// Choosing the first of the two channels closes the popup and plays the entry sound.
		tv.performItemClick(null, 0, 0);
		assertFalse(activity.channelPopup.isShowing());
		Await.until("the entry sound", () -> activity.soundPlayer != null);
		idle(1);

		shake();
		assertTrue(activity.isShaking);
		idle(1);
		Await.until("the prize", () -> activity.prizePopup != null && activity.prizePopup.isShowing());
		assertEquals("恭喜获得3个小绵羊|继续摇奖|我的奖品", prize(activity.prizePopup));
		assertEquals("3", activity.countText.getText().toString());
		activity.prizePopup.getContentView().findViewById(R.id.botton_ok).performClick();
		assertFalse(activity.prizePopup.isShowing());
		// isShaking stays true while the prize is shown and clears within eight seconds, after
		// which a second shake is accepted. The stub records both draws, the second one without a
		// prize.
		idle(8);
		assertFalse(activity.isShaking);
		shake();
		idle(1);
		Await.until("the empty answer", () -> message(activity.dialog).contains("很遗憾"));
		assertEquals(2, server.shake.data.getJSONArray("draws").size());

		activity.header.headRightTv.performClick();
		ListView more = (ListView) activity.morePopup.getContentView();
		// In the more popup's list, item 1 opens the intro article and item 0 the web page; the
		// same list is used again after the popup reopens.
		more.performItemClick(null, 1, 1);
		Intent intro = shadowOf(activity).getNextStartedActivity();
		assertEquals(TxtImgNewActivity.class.getName(), intro.getComponent().getClassName());
		activity.header.headRightTv.performClick();
		more.performItemClick(null, 0, 0);
		assertEquals(WebInnerOpenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void roomWithPasswordAndPrice() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NXXCYShakeActivity.class).putExtra("roomId", "7");
		NXXCYShakeActivity activity = Robolectric.buildActivity(NXXCYShakeActivity.class, intent).setup().get();
		// The room's config and the password input arrive asynchronously.
		Await.until("the room", () -> activity.shakeConfig != null && activity.verifyInput != null);
		assertEquals("春晚现场摇", activity.roomText.getText().toString());
		Await.until("the start sound", () -> activity.soundPlayer != null);

		activity.verifyInput.setText("1111");
		activity.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// A wrong code keeps the dialog open and empties the input, and the right one leads to a
		// price dialog that mentions 2.
		Await.until("the refusal", () -> activity.dialog.isShowing() && activity.verifyInput.getText().length() == 0);
		activity.verifyInput.setText("2014");
		activity.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Await.until("the price", () -> activity.dialog.isShowing() && String.valueOf(shadowOf(activity.dialog).getMessage()).contains("2"));
		activity.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(1);

		shake();
		idle(1);
		Await.until("the prize", () -> message(activity.dialog).contains("恭喜获得5个小绵羊"));
		// The balance works out as 3 - 2 + 5 = 6 after the first shake and 6 - 2 = 4 after the
		// empty one, so each shake costs 2.
		assertEquals(6, server.shake.data.getJSONObject("sheep").getIntValue("beichuan01"));
		activity.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(8);
		shake();
		idle(1);
		Await.until("the empty answer", () -> message(activity.dialog).contains("很遗憾"));
		assertEquals(4, server.shake.data.getJSONObject("sheep").getIntValue("beichuan01"));
		// a shake costs more than what is left
		server.shake.data.getJSONObject("sheep").put("beichuan01", 1);
		activity.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(8);
		shake();
		idle(1);
		Await.until("the balance refusal", () -> message(activity.dialog).contains("小绵羊不足"));
		// The refused shake is not recorded, and the stub still holds two draws.
		assertEquals(2, server.shake.data.getJSONArray("draws").size());
	}
}
