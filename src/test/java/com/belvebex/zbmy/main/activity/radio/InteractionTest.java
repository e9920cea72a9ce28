/*
 * Tests the radio interaction screen, AudioMessageActivity, which opens with a channel id. It
 * covers loading messages, replies and notices, sending text, pictures and voice, resending a
 * failed text, and the send popup. Helpers read rows from the list adapter while skipping header
 * items, pick out what the StubServer kept of the user's messages by fm_type, build the view for
 * one row, and read private fields by reflection where the screen offers no accessor. setUp clears
 * the user. Tests that send sign in with logIn, and sending while signed out is how the tests
 * produce a refusal.
 */
package com.belvebex.zbmy.main.activity.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.auth.AuthHelper;
import com.belvebex.zbmy.main.model.InteractionMessage;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowImage;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowSendMessage;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButton;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InteractionTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		UserSession.clearUser();
	}

	private static void logIn() {
		UserInfo user = new UserInfo();
		user.userName = "beichuan01";
		user.setOp_auth(AuthHelper.makeOpAuth(new String[] { "beichuan01", "qiang2008" }));
		UserSession.setCurrentUser(user);
	}

	private static AudioMessageActivity open(String channel) {
		return Robolectric.buildActivity(AudioMessageActivity.class, new Intent().putExtra("channel", channel)).setup().get();
	}

	/** The rows of a message list, headers left out. */
	private static List<InteractionMessage> rows(ListView list) {
		// Only InteractionMessage items are kept, so header items are dropped. An index in the
		// result is therefore smaller than the adapter position by the header count.
		List<InteractionMessage> rows = new ArrayList<InteractionMessage>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i) instanceof InteractionMessage)
				rows.add((InteractionMessage) list.getAdapter().getItem(i));
		return rows;
	}

	private static ListView userList(AudioMessageActivity screen) {
		return (ListView) screen.findViewById(android.R.id.list);
	}

	private static InteractionMessage last(AudioMessageActivity screen) {
		List<InteractionMessage> rows = rows(userList(screen));
		// Throws IndexOutOfBoundsException on an empty list, so callers wait for rows first.
		return rows.get(rows.size() - 1);
	}

	/** What the server keeps of the user's messages. */
	private List<JSONObject> kept(String type) {
		// In these tests fm_type 0 is text, 1 is voice (.amr) and 2 is a picture. Replies show on
		// screen as type 3.
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (Object o : server.message.data.getJSONArray("messages"))
			if (((JSONObject) o).getString("fm_type").equals(type))
				found.add((JSONObject) o);
		return found;
	}

	private static View rowView(ListView list, int index) {
		// populateItems makes the shadow list build its item views. The index is shifted by the
		// header count because it comes from rows(), which drops headers.
		shadowOf(list).populateItems();
		return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
	}

	/**
	 * Looks only at fields declared on the object's own class, so an inherited field throws
	 * NoSuchFieldException.
	 */
	private static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	private static PopupWindow popup() {
		// Returns the latest popup shown anywhere in the app, so each check must come right after
		// the click that opened the popup.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void liveScreenOpensTheStationsInteraction() {
		// station() sets fc_id 401, and the live screen passes it on as the "channel" extra.
		Intent live = new Intent().putExtra("audioInfo", station());
		AudioLivingBroadcastActivity screen = Robolectric.buildActivity(AudioLivingBroadcastActivity.class, live).setup().get();
		screen.findViewById(R.id.message_btn).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(AudioMessageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("401", next.getStringExtra("channel"));
	}

	private static com.belvebex.zbmy.main.model.AudioInfo station() {
		com.belvebex.zbmy.main.model.AudioInfo info = new com.belvebex.zbmy.main.model.AudioInfo();
		info.setFc_id("401");
		info.setFc_name("北川人民广播电台");
		info.setFc_liveurl("bcfm1");
		return info;
	}

	@Test
	public void messagesWithRepliesAndNoticesLoadOnOpen() throws Exception {
		logIn();
		AudioMessageActivity screen = open("401");
		ListView messages = userList(screen);
		// Channel 401 loads four rows. The second is a reply (type 3) that shows the time of the
		// message before it, and the third is a picture (type 2).
		Await.until("the messages", () -> rows(messages).size() == 4);
		List<InteractionMessage> rows = rows(messages);
		assertEquals("想听一首羌族民歌", rows.get(0).getFm_message());
		assertEquals("3", rows.get(1).getFm_type());
		assertEquals("2", rows.get(2).getFm_type());
		// each reply row carries the time of the message before it
		assertEquals(rows.get(0).getFm_time(), rows.get(1).getFm_time());

		ListView notices = (ListView) screen.findViewById(R.id.notice_lv);
		// Notices load separately from the messages, so they get their own wait.
		Await.until("the notices", () -> notices.getAdapter().getCount() == 2);
		assertEquals("欢迎拨打热线或在这里留言参与节目互动", ((InteractionMessage) notices.getAdapter().getItem(1)).getFm_message());

		// the picture opens in its preview
		rowView(messages, 2).findViewById(R.id.image).performClick();
		assertTrue(popup() instanceof PopupWindowImage);
		assertTrue(popup().isShowing());
	}

	@Test
	public void textIsSentAndAnEmptyOneRefused() {
		logIn();
		AudioMessageActivity screen = open("402");
		// An empty input is refused with a toast before anything is sent.
		screen.findViewById(R.id.chat_send_btn).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

		((EditText) screen.findViewById(R.id.chat_et)).setText("点播一首歌");
		screen.findViewById(R.id.chat_send_btn).performClick();
		// The text row appears at once. The reply (type 3) is added when the server answers, and
		// the server keeps the text with channel 402.
		assertEquals("点播一首歌", last(screen).getFm_message());
		Await.until("the reply", () -> "3".equals(last(screen).getFm_type()));
		assertEquals("感谢您的参与，主持人会尽快回复您", last(screen).getFm_message());
		assertEquals("402", kept("0").get(kept("0").size() - 1).getString("channel"));
		assertEquals("点播一首歌", kept("0").get(kept("0").size() - 1).getString("fm_message"));
	}

	@Test
	public void failedTextIsResentFromItsRow() {
		// No user is signed in, so the send is refused and its row is marked for resend.
		AudioMessageActivity screen = open("401");
		((EditText) screen.findViewById(R.id.chat_et)).setText("晚上好");
		screen.findViewById(R.id.chat_send_btn).performClick();
		InteractionMessage sent = last(screen);
		Await.until("the refusal", sent::isNeedResend);
		// The resend button comes from a freshly built view of the same message's row. Its index
		// comes from rows(), and rowView turns it into an adapter position.
		View resend = rowView(userList(screen), rows(userList(screen)).indexOf(sent)).findViewById(R.id.resend_text);
		assertEquals(View.VISIBLE, resend.getVisibility());

		logIn();
		// The resend asks for confirmation in a PopupWindowTwoButton. Its OK sends the same
		// message object again, and that object's resend flag then clears.
		resend.performClick();
		PopupWindow dialog = popup();
		assertTrue(dialog instanceof PopupWindowTwoButton);
		dialog.getContentView().findViewById(R.id.botton_ok).performClick();
		Await.until("the resend", () -> !sent.isNeedResend());
		assertEquals("晚上好", kept("0").get(kept("0").size() - 1).getString("fm_message"));
	}

	@Test
	public void pictureFromTheGalleryIsUploaded() throws Exception {
		logIn();
		AudioMessageActivity screen = open("401");
		Await.until("the messages", () -> rows(userList(screen)).size() == 4);
		screen.findViewById(R.id.chat_pic_btn).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.local_img_btn).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The pick intent targets the external images collection.
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

		// An empty temporary file is enough, and the server keeps its name with the .jpg ending.
		File picture = File.createTempFile("pic", ".jpg");
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Await.until("the reply", () -> !rows(userList(screen)).isEmpty() && "感谢您的参与，主持人会尽快回复您".equals(last(screen).getFm_message()));
		// The server now holds two picture messages, and the upload is the second.
		assertEquals(2, kept("2").size());
		assertTrue(kept("2").get(1).getString("fm_message").endsWith(".jpg"));

		// refused (signed out): the picture stays in the list
		UserSession.clearUser();
		// Signed out, the same result is refused. The row stays, with the file URI as its message,
		// and a sign-in toast shows.
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Await.until("the refusal", () -> "2".equals(last(screen).getFm_type()));
		assertEquals("file://" + picture.getPath(), last(screen).getFm_message());
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void voiceRecordedWhileHeldIsUploadedAndPlays() throws Exception {
		logIn();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The voice file goes under audioDir on mounted storage, so that directory must exist.
		new File(AppConstants.audioDir).mkdirs();
		AudioMessageActivity screen = open("401");
		Await.until("the messages", () -> rows(userList(screen)).size() == 4);
		View record = screen.findViewById(R.id.record_btn);
		long t = SystemClock.uptimeMillis();
		// Pressing the record button shows the recording popup and changes the button text.
		record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.rc_chat_popup).getVisibility());
		assertEquals("松开  结束", ((android.widget.TextView) record).getText().toString());
		// the recorder stand-in writes nothing: the upload sends the empty file
		new File(AppConstants.audioDir + field(screen.userView, "voiceName")).createNewFile();
		// Releasing 3000 ms after the press ends the recording, hides the popup and starts the
		// upload. The row just before the reply is then the voice message (type 1), not marked for
		// resend.
		record.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(View.GONE, screen.findViewById(R.id.rc_chat_popup).getVisibility());
		Await.until("the reply", () -> "3".equals(last(screen).getFm_type()));
		List<InteractionMessage> rows = rows(userList(screen));
		InteractionMessage sent = rows.get(rows.size() - 2);
		assertEquals("1", sent.getFm_type());
		assertFalse(sent.isNeedResend());
		assertTrue(kept("1").get(0).getString("fm_message").endsWith(".amr"));

		// its row plays it
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sent.getFm_message()), new ShadowMediaPlayer.MediaInfo(3000, 0));
		rowView(userList(screen), rows.size() - 2).findViewById(R.id.audio_play).performClick();
		ListAdapter adapter = ((HeaderViewListAdapter) userList(screen).getAdapter()).getWrappedAdapter();
		MediaPlayer playing = (MediaPlayer) field(adapter, "mediaPlayer");
		assertNotNull(playing);
		assertTrue(playing.isPlaying());
	}

	@Test
	public void popupSendsATextAndRefusesAnEmptyOne() {
		logIn();
		AudioMessageActivity screen = open("401");
		// The header's right button opens the send popup. An empty text there gets the same toast
		// as the inline input.
		screen.header.headRightTv.performClick();
		PopupWindowSendMessage popup = (PopupWindowSendMessage) popup();
		popup.getContentView().findViewById(R.id.send).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

		popup.messageEt.setText("主持人好");
		popup.getContentView().findViewById(R.id.send).performClick();
		// On success the popup closes itself and shows a toast, and the server keeps the text as
		// type 0.
		Await.until("the answer", () -> !popup.isShowing());
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		assertEquals("主持人好", kept("0").get(kept("0").size() - 1).getString("fm_message"));
	}
}
