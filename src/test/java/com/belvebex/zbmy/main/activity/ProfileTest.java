/*
 * Drives the account screens of the app under Robolectric against a StubServer, and checks both
 * the widgets and the server's own records. Before each test, setUp takes a fresh stub server and
 * sets the stored server-time difference to 0. It also puts a fixed account into UserSession
 * without any request, blanks both share platforms' user ids and resets the toast history. Each
 * test then builds one activity, clicks its views or popups and waits with Await.until for
 * asynchronous replies. It reads server.data through user() to see what the client sent, and tests
 * that need a second account call addSecondUser() before building the screen.
 */
package com.belvebex.zbmy.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.alibaba.fastjson.JSONObject;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.auth.AuthHelper;
import com.belvebex.zbmy.main.model.RegistrationCheckResult;
import com.belvebex.zbmy.main.model.RegistrationInfo;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.task.AuthedSubmitAltTask;
import com.belvebex.zbmy.main.task.AuthedSubmitTask;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.util.share.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	/**
	 * Set in setUp; tests read and edit its data (the users array and sms codes), its profile
	 * record of uploaded avatars and its clockOffset.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		// A zero offset between the client and server clocks, the value the registration test
		// later moves by one day together with server.clockOffset.
		ServerTimeStore.saveTimeDiff2(0);
		// The nickname that logIn sets is the value the nickname test expects to be refused as
		// unchanged.
		logIn("beichuan01", "qiang2008");
		// Blank user ids mean both platforms start unbound; the unbinding test sets its own ids
		// and expects "" again after unbinding.
		for (String name : new String[] { "SinaWeibo", "TencentWeibo" })
			ShareSDK.getPlatform(name).getDb().setUserId("");
		// Reset so that getTextOfLatestToast sees only this test's toasts.
		ShadowToast.reset();
	}

	@After
	public void tearDown() throws Exception {
		StubServer.start();
	}

	/**
	 * Builds a session from the name and the op_auth that AuthHelper.makeOpAuth makes from the
	 * name and password, with no server call; the username test calls it again to sign in under
	 * the new name.
	 */
	static void logIn(String name, String password) {
		UserInfo user = new UserInfo();
		user.userName = name;
		user.nickName = "羌山人";
		user.setOp_auth(AuthHelper.makeOpAuth(new String[] { name, password }));
		UserSession.setCurrentUser(user);
	}

	/**
	 * Scans the stub's users in order for the first record whose key field equals value, and
	 * returns null when none matches; value must not be null because equals is called on it.
	 */
	JSONObject user(String key, String value) {
		for (Object o : server.data.getJSONArray("users"))
			if (value.equals(((JSONObject) o).getString(key)))
				return (JSONObject) o;
		return null;
	}

	/** A second account, beichuan02, whose phone 13800000002 is certified. */
	void addSecondUser() {
		// Cloning the first account keeps every other field the same; only userid, username and
		// mobile differ, so the phone test can take 13800000002 away from this account.
		JSONObject other = (JSONObject) user("username", "beichuan01").clone();
		other.put("userid", "1002");
		other.put("username", "beichuan02");
		other.put("mobile", "13800000002");
		server.data.getJSONArray("users").add(other);
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/**
	 * Only the latest toast is compared, so a matching toast that a later one replaces is missed;
	 * on timeout the AssertionError from Await.until is rethrown with the last toast appended, to
	 * show what appeared instead.
	 */
	static void awaitToast(String toast) {
		try {
			Await.until(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
		} catch (AssertionError e) {
			throw new AssertionError(e.getMessage() + ", the last toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	/**
	 * Robolectric's record of the popup window shown most recently in the application; it is null
	 * until one is shown, hence the null check in the phone test.
	 */
	static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void profileLoadsTheUserAndUploadsAPickedAvatar() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		// Uses startsWith rather than equals because the client appends a query to the icon URL,
		// as it does with ?t= after an upload.
		Await.until("the profile", () -> UserSession.getCurrentUser().headIcon != null
				&& UserSession.getCurrentUser().headIcon.startsWith("http://uc.portal.example/avatar/default.png"));
		assertEquals("beichuan01", ((TextView) info.findViewById(R.id.username_tv)).getText().toString());
		assertEquals("13800000001", ((TextView) info.findViewById(R.id.textView_phone_number)).getText().toString());

		info.findViewById(R.id.xgtx_ll).performClick();
		// Tapping the avatar row shows a popup, and its local-image button must start a pick
		// activity for result.
		latestPopup().getContentView().findViewById(R.id.local_img_btn).performClick();
		Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File picture = File.createTempFile("head", ".png");
		Files.write(picture.toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 });
		// Delivers the temp file's Uri as the pick result, as if the user had chosen that file.
		shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		awaitToast("上传成功");
		String avatar = user("username", "beichuan01").getString("avatar");
		// The server names the stored avatar after user id 1001, and the session icon becomes that
		// URL plus a ?t= suffix; the upload is recorded under the fixed name temp_head.png, not
		// the temp file's own name.
		assertEquals("http://uc.portal.example/avatar/1001_1.png", avatar);
		assertTrue(UserSession.getCurrentUser().headIcon.startsWith(avatar + "?t="));
		assertEquals("temp_head.png", server.profile.data.getJSONArray("avatars").getJSONObject(0).getString("filename"));
	}

	@Test
	public void nicknameIsRefusedEmptyOrUnchangedAndElseSentAfterConfirming() {
		// The checks run in order: empty, then equal to the nickname that logIn set, then a
		// one-letter name. Each is refused by a toast, and only a valid nickname reaches the
		// confirm dialog.
		UserModifyNickNameActivity screen = Robolectric.buildActivity(UserModifyNickNameActivity.class).setup().get();
		type(screen, R.id.nickname_et, "");
		screen.findViewById(R.id.headRight).performClick();
		assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.nickname_et, "羌山人");
		screen.findViewById(R.id.headRight).performClick();
		assertEquals("昵称未修改", ShadowToast.getTextOfLatestToast());
		type(screen, R.id.nickname_et, "a");
		// Typing alone, without a click, recolours the hint, so the format check also runs as the
		// text changes.
		assertEquals(screen.getResources().getColor(R.color.cwzx_read), screen.hintText.getCurrentTextColor());
		screen.findViewById(R.id.headRight).performClick();
		assertEquals("昵称格式不正确", ShadowToast.getTextOfLatestToast());

		type(screen, R.id.nickname_et, "北川人");
		type(screen, R.id.description_et, "爱家乡");
		// The description goes with the nickname. After OK on the confirm dialog the server record
		// holds both, the session is logged out and the screen finishes.
		screen.findViewById(R.id.headRight).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.button_ok).performClick();
		awaitToast("修改用户名成功");
		assertEquals("北川人", user("username", "beichuan01").getString("nickname"));
		assertEquals("爱家乡", user("username", "beichuan01").getString("description"));
		assertFalse(UserSession.isLoggedIn());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void userNameChangesOnceToAFreeNameAndEndsTheSession() {
		addSecondUser();
		NXUsernameModifyActivity screen = Robolectric.buildActivity(NXUsernameModifyActivity.class).setup().get();
		type(screen, R.id.new_username_et, "beichuan02");
		screen.findViewById(R.id.headRight).performClick();
		// The first attempt targets the name addSecondUser() took, so the server refuses it and
		// the session stays; android.R.id.button1 is the AlertDialog's positive button.
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		awaitToast("该用户名已被使用");
		assertTrue(UserSession.isLoggedIn());

		type(screen, R.id.new_username_et, "qiangxiang");
		screen.findViewById(R.id.headRight).performClick();
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		awaitToast("恭喜你,用户名修改成功,请重新登录");
		// The renamed record keeps userid 1001, so the account was renamed rather than replaced; a
		// successful rename also ends the session.
		assertEquals("1001", user("username", "qiangxiang").getString("userid"));
		assertFalse(UserSession.isLoggedIn());

		// After signing in again under the new name, a second rename is refused, so the server
		// allows one change per account.
		logIn("qiangxiang", "qiang2008");
		screen = Robolectric.buildActivity(NXUsernameModifyActivity.class).setup().get();
		type(screen, R.id.new_username_et, "qiangxiang2");
		screen.findViewById(R.id.headRight).performClick();
		ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		awaitToast("用户名修改次数已用完");
	}

	/**
	 * Reads the code straight from the stub's sms store, keyed by the phone plus "/certify",
	 * waiting until the client's request has put it there.
	 */
	String smsCode(String phone) {
		Await.until("the SMS code", () -> server.data.getJSONObject("sms") != null
				&& server.data.getJSONObject("sms").getString(phone + "/certify") != null);
		return server.data.getJSONObject("sms").getString(phone + "/certify");
	}

	@Test
	public void phoneIsCertifiedWithItsCodeAndTakenFromAnotherAccountOnlyWhenContinued() {
		addSecondUser();
		// Marking the session phone as not certified before the screen is built sets up the
		// certify flow.
		UserSession.getCurrentUser().mobile_checked = "0";
		AuthenticationPhoneActivity screen = Robolectric.buildActivity(AuthenticationPhoneActivity.class).setup().get();
		// Six digits fail the phone-number check, so a toast appears and no code is requested.
		type(screen, R.id.auth_phone_et, "138000");
		screen.findViewById(R.id.getIdentifyingCode).performClick();
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

		type(screen, R.id.auth_phone_et, "13800000002");
		screen.findViewById(R.id.getIdentifyingCode).performClick();
		type(screen, R.id.auth_code_et, smsCode("13800000002"));
		// While the countdown runs, its text is a number of seconds followed by the suffix, and
		// the get-code button stays hidden.
		Await.until("the countdown", () -> screen.countdownText.getText().toString().matches("\\d+秒后重新获取"));
		assertEquals(View.GONE, screen.getCodeButton.getVisibility());

		screen.findViewById(R.id.submit_tv).performClick();
		// The number belongs to the second account, so the client asks before continuing; until OK
		// is tapped, the first account keeps its old phone.
		Await.until("the continue dialog", () -> latestPopup() != null && latestPopup().isShowing());
		assertEquals("13800000001", user("username", "beichuan01").getString("mobile"));
		latestPopup().getContentView().findViewById(R.id.botton_ok).performClick();
		Await.until("the certification", () -> "1".equals(UserSession.getCurrentUser().mobile_checked));
		// Continuing moves the number to the first account and clears the second account's
		// certification.
		assertEquals("13800000002", user("username", "beichuan01").getString("mobile"));
		assertEquals("0", user("username", "beichuan02").getString("mobile_checked"));
		// OK on the popup shown after certification closes the screen.
		latestPopup().getContentView().findViewById(R.id.botton_ok).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void boundSinaAndTencentAccountsAreUnboundFromTheProfile() {
		// The ids are set before the screen is built, so it shows both platforms as bound.
		ShareSDK.getPlatform("SinaWeibo").getDb().setUserId("sina-7");
		ShareSDK.getPlatform("TencentWeibo").getDb().setUserId("qq-7");
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		assertEquals("已绑定", info.sinaNameText.getText().toString());
		info.findViewById(R.id.rl_xlwb).performClick();
		// On this popup, botton_cancle is the button that unbinds, and the platform's user id goes
		// back to "".
		latestPopup().getContentView().findViewById(R.id.botton_cancle).performClick();
		Await.until("the Sina state", () -> "未绑定".equals(info.sinaNameText.getText().toString()));
		assertEquals("", ShareSDK.getPlatform("SinaWeibo").getDb().getUserId());

		assertEquals("已绑定", info.tencentNameText.getText().toString());
		info.findViewById(R.id.rl_txwb).performClick();
		// botton_ok leaves the binding as it was, shown by the id still being qq-7; the next tap,
		// on botton_cancle, unbinds.
		latestPopup().getContentView().findViewById(R.id.botton_ok).performClick();
		assertEquals("qq-7", ShareSDK.getPlatform("TencentWeibo").getDb().getUserId());
		info.findViewById(R.id.rl_txwb).performClick();
		latestPopup().getContentView().findViewById(R.id.botton_cancle).performClick();
		Await.until("the Tencent state", () -> "未绑定".equals(info.tencentNameText.getText().toString()));
	}

	@Test
	public void registrationCountsDaysInARowAndOnlyOnceADay() {
		// The tasks run directly with the session's op_auth. Each Await.Result collects one
		// callback, and values[0] holds the parsed reply or, on failure, the message.
		String auth = UserSession.getOpAuth();
		Await.Result check = new Await.Result();
		new AuthedSubmitTask(check).execute(auth);
		assertEquals("0", ((RegistrationCheckResult) check.await().values[0]).lianxu);
		Await.Result signIn = new Await.Result();
		new AuthedSubmitAltTask(signIn).execute(auth);
		assertEquals("签到成功,已连续签到1天", ((RegistrationInfo) signIn.await().values[0]).message);
		Await.Result again = new Await.Result();
		new AuthedSubmitAltTask(again).execute(auth);
		assertFalse(again.await().success);
		assertEquals("今天已经签到过了", again.values[0]);

		// 86400 seconds is one day. The server clock and the client time difference move together,
		// so the next sign-in falls on the following day for both and the streak becomes 2.
		server.clockOffset = 86400;
		ServerTimeStore.saveTimeDiff2(86400);
		Await.Result next = new Await.Result();
		new AuthedSubmitAltTask(next).execute(auth);
		assertEquals("签到成功,已连续签到2天", ((RegistrationInfo) next.await().values[0]).message);
	}

	@Test
	public void settingsClearTheCacheAndOpenAbout() {
		SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
		screen.findViewById(R.id.setting_clear_cache_ll).performClick();
		// The cache toast is already there right after the click, with no wait.
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.setting_about_ll).performClick();
		StartTest.awaitStarted(screen, AboutActivity.class);
	}

	@Test
	public void barCodeShowsTheMemberNumberAndOpensItsLink() {
		BarCodeActivity screen = Robolectric.buildActivity(BarCodeActivity.class).setup().get();
		// The member number shown comes from the session's user id, and the go link opens an
		// ACTION_VIEW intent on a fixed page.
		assertEquals("会员卡号:" + UserSession.getUserId(), ((TextView) screen.findViewById(R.id.barcode_member_tv)).getText().toString());
		screen.findViewById(R.id.go_tv).performClick();
		Intent view = shadowOf(screen).getNextStartedActivity();
		assertNotNull(view);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://mob.portal.example/html/down/wap/", view.getDataString());
	}

	@Test
	public void announcementsAreListed() {
		GgInfoActivity screen = Robolectric.buildActivity(GgInfoActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.listview);
		Await.until("the announcements", () -> list.getAdapter() != null);
		// The stub answers with two announcements, so the empty view stays hidden.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(View.GONE, screen.emptyView.getVisibility());
	}
}
