/*
 * Exercises registration, login, third-party sign-in, password recovery and password change
 * against the stub server, reading the server's data to fetch SMS codes and captchas and to check
 * which users and bindings it stored. Helpers type into fields, click and wait for an exact toast,
 * look up a stored user, and run the registration form up to submit. Each test starts with a fresh
 * server, a zero time difference, no session user and no user id on either share platform, so an
 * authorisation set in one test cannot leak into the next.
 */
package com.belvebex.zbmy.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.sharesdk.framework.ShareSDK;

import com.alibaba.fastjson.JSONObject;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.auth.AuthHelper;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.util.share.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * Holds the users, SMS codes and captchas that the tests read back.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		ServerTimeStore.saveTimeDiff2(0);
		UserSession.clearUser();
		// With an empty user id the platform counts as not authorised until a test sets one.
		for (String name : new String[] { "SinaWeibo", "TencentWeibo" })
			ShareSDK.getPlatform(name).getDb().setUserId("");
	}

	@After
	public void tearDown() throws Exception {
		StubServer.start();
	}

	/**
	 * Sets the text directly; no key events are sent.
	 */
	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Waits for the toast that follows the click. */
	static void clickAndAwaitToast(Activity screen, int id, String toast) {
		// Resetting first stops an earlier toast with the same text from ending the wait at once.
		ShadowToast.reset();
		screen.findViewById(id).performClick();
		// Waits for this exact text, so any other toast keeps it waiting until the ten-second
		// limit fails the test.
		Await.until(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Scans the server's users for a matching username; null when none matches, which the
	 * registration test uses to show nothing was stored.
	 */
	JSONObject user(String name) {
		for (Object o : server.data.getJSONArray("users"))
			if (name.equals(((JSONObject) o).getString("username")))
				return (JSONObject) o;
		return null;
	}

	/**
	 * Codes live in the server's sms object keyed by phone, a slash and purpose, e.g.
	 * "13900000009/reg"; both the object and the key may appear only after the request has run, so
	 * both are awaited.
	 */
	String smsCode(String phone, String purpose) {
		Await.until("the SMS code", () -> server.data.getJSONObject("sms") != null
				&& server.data.getJSONObject("sms").getString(phone + "/" + purpose) != null);
		return server.data.getJSONObject("sms").getString(phone + "/" + purpose);
	}

	/**
	 * Requests a code, types the one the server issued, waits for the countdown label before
	 * checking the code button is hidden, then types the password and submits; the outcome is left
	 * for the caller to await.
	 */
	RegActivity register(String phone, String password) {
		RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
		type(reg, R.id.reg_phone_et, phone);
		reg.findViewById(R.id.getIdentifyingCode).performClick();
		type(reg, R.id.reg_code_et, smsCode(phone, "reg"));
		// The countdown text must be a number followed by the fixed suffix, e.g. a count of
		// seconds still running.
		Await.until("the countdown", () -> reg.countdownTv.getText().toString().matches("\\d+秒后重新获取"));
		assertEquals(View.GONE, reg.getCodeBtn.getVisibility());
		type(reg, R.id.reg_password_et, password);
		reg.findViewById(R.id.reg_submit_tv).performClick();
		return reg;
	}

	/**
	 * Submits and returns at once; callers wait on UserSession for the result.
	 */
	static LoginActivity logIn(String account, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_account_et, account);
		type(login, R.id.login_password_et, password);
		login.findViewById(R.id.login_submit_tv).performClick();
		return login;
	}

	@Test
	public void registeredAccountLogsInAndIsHeldInTheSession() {
		LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
		start.findViewById(R.id.registration).performClick();
		// Only checks that the link starts the registration screen; register builds its own.
		StartTest.awaitStarted(start, RegActivity.class);
		RegActivity reg = register("13900000009", "pass9");
		Await.until("the success popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Confirming the success popup finishes the registration screen.
		popup.getContentView().findViewById(R.id.botton_ok).performClick();
		assertTrue(reg.isFinishing());
		assertEquals("13900000009", user("13900000009").getString("mobile"));

		LoginActivity login = logIn("13900000009", "pass9");
		Await.until("the login", UserSession::isLoggedIn);
		assertEquals("13900000009", UserSession.getCurrentUser().userName);
		assertEquals(user("13900000009").getString("userid"), UserSession.getUserId());
		// A successful login sets result code 1 and finishes the screen.
		assertEquals(1, shadowOf(login).getResultCode());
		assertTrue(login.isFinishing());
		// The session's op auth must equal makeOpAuth of the account and password, so it is
		// rebuilt here the same way.
		assertEquals(AuthHelper.makeOpAuth(new String[] { "13900000009", "pass9" }), UserSession.getOpAuth());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void siteOneLogsInStraightAfterRegisteringAndPushedPageOpensAfterLogin() {
		// siteType is a static field that outlives the test, so finally restores 4 even when an
		// assertion fails.
		CustomApplication.siteType = 1;
		try {
			RegActivity reg = register("13900000008", "pass8");
			Intent next = StartTest.awaitStarted(reg, LoginActivity.class);
			// Robolectric starts nothing by itself, so the test adds push extras to the intent
			// registration started and builds the login screen from it.
			next.putExtra("isPush", "isPush").putExtra("url", "http://mob.portal.example/page.html?");
			LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
			Await.until("the auto-login", UserSession::isLoggedIn);
			assertEquals("13900000008", UserSession.getCurrentUser().userName);
			Intent page = StartTest.awaitStarted(login, WebInnerOpenActivity.class);
			// The pushed url ends in "?", so the opened page's url continues directly with auth
			// set to the session's op auth.
			assertTrue(page.getStringExtra("webUrl").startsWith("http://mob.portal.example/page.html?auth=" + UserSession.getOpAuth()));
		} finally {
			CustomApplication.siteType = 4;
		}
	}

	@Test
	public void registrationRefusesBadPhonesEmptyFieldsAndWrongCodes() {
		RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
		// A seven-digit phone is refused both for the code request and for submit.
		type(reg, R.id.reg_phone_et, "1380000");
		clickAndAwaitToast(reg, R.id.getIdentifyingCode, "请输入正确的手机号");
		clickAndAwaitToast(reg, R.id.reg_submit_tv, "请输入正确的手机号");
		// a registered phone gets no code
		type(reg, R.id.reg_phone_et, "13800000001");
		reg.findViewById(R.id.getIdentifyingCode).performClick();
		// A registered phone is answered by an alert dialog, not a toast, so the wait reads the
		// dialog's message.
		Await.until("the tip", () -> ShadowAlertDialog.getLatestAlertDialog() != null && "该手机号已注册,请直接登录"
				.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

		// Submit checks in order: empty code, then empty password, then a wrong code; none of them
		// stores the user.
		type(reg, R.id.reg_phone_et, "13900000007");
		clickAndAwaitToast(reg, R.id.reg_submit_tv, "请输入验证码");
		type(reg, R.id.reg_code_et, "000000x");
		clickAndAwaitToast(reg, R.id.reg_submit_tv, "请输入密码");
		type(reg, R.id.reg_password_et, "pass7");
		clickAndAwaitToast(reg, R.id.reg_submit_tv, "验证码错误");
		assertEquals(null, user("13900000007"));
	}

	@Test
	public void wrongPasswordsShowTheServersMessageThenTheCaptcha() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Empty account and then empty password are refused before any request.
		clickAndAwaitToast(login, R.id.login_submit_tv, "请输入用户名");
		type(login, R.id.login_account_et, "beichuan01");
		clickAndAwaitToast(login, R.id.login_submit_tv, "请输入密码");
		type(login, R.id.login_password_et, "wrong");
		// The first two wrong passwords show only the server's message with the captcha hidden;
		// the third adds the captcha prompt and shows the captcha image.
		clickAndAwaitToast(login, R.id.login_submit_tv, "用户名或密码错误");
		clickAndAwaitToast(login, R.id.login_submit_tv, "用户名或密码错误");
		assertEquals(View.GONE, login.captchaLayout.getVisibility());
		clickAndAwaitToast(login, R.id.login_submit_tv, "用户名或密码错误,请输入验证码");
		assertEquals(View.VISIBLE, login.captchaLayout.getVisibility());
		assertNotNull(login.captchaView.getDrawable());

		// Once the captcha shows, the right password alone is refused: first with an empty
		// captcha, then with a wrong one.
		type(login, R.id.login_password_et, "qiang2008");
		clickAndAwaitToast(login, R.id.login_submit_tv, "请输入验证码");
		type(login, R.id.login_captcha_et, "x");
		clickAndAwaitToast(login, R.id.login_submit_tv, "验证码错误");
		// a tap on the picture brings another code
		login.captchaView.setImageDrawable(null);
		login.captchaView.performClick();
		Await.until("the new captcha", () -> login.captchaView.getDrawable() != null);
		// The server keeps the current captcha per account, so the test can type the right code.
		String code = server.data.getJSONObject("captchas").getString("beichuan01");
		type(login, R.id.login_captcha_et, code);
		login.findViewById(R.id.login_submit_tv).performClick();
		Await.until("the login", UserSession::isLoggedIn);
		assertEquals("1001", UserSession.getUserId());
		// A successful login removes the account's captcha from the server.
		assertFalse(server.data.getJSONObject("captchas").containsKey("beichuan01"));
	}

	@Test
	public void thirdPartyAccountIsBoundByAnAccountLoginThenSignsInAlone() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// nobody authorised the platform: nothing happens
		login.findViewById(R.id.sina_wb_iv).performClick();
		assertEquals(View.GONE, login.changeOtherTv.getVisibility());

		// A user id on the platform's store makes it count as authorised, so the click toasts and
		// shows the change link without logging in.
		ShareSDK.getPlatform("SinaWeibo").getDb().setUserId("wb-77");
		clickAndAwaitToast(login, R.id.sina_wb_iv, "授权成功");
		assertEquals(View.VISIBLE, login.changeOtherTv.getVisibility());
		assertFalse(UserSession.isLoggedIn());
		type(login, R.id.login_account_et, "beichuan01");
		type(login, R.id.login_password_et, "qiang2008");
		// An account login while a platform id is pending binds that id to the account on the
		// server and puts platform and id into the session user.
		login.findViewById(R.id.login_submit_tv).performClick();
		Await.until("the login", UserSession::isLoggedIn);
		assertEquals("wb-77", UserSession.getCurrentUser().openID);
		assertEquals("SinaWeibo", UserSession.getCurrentUser().platform);
		assertEquals("wb-77", user("beichuan01").getJSONObject("bind").getString("SinaWeibo"));

		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// With the id now bound, a click signs in on its own; the session is still empty right
		// after the click because the sign-in completes asynchronously.
		again.findViewById(R.id.sina_wb_iv).performClick();
		assertFalse(UserSession.isLoggedIn());
		Await.until("the platform login", UserSession::isLoggedIn);
		assertEquals("1001", UserSession.getUserId());
		assertTrue(again.isFinishing());
	}

	@Test
	public void tencentAccountNotBoundIsDroppedByChangeOther() {
		ShareSDK.getPlatform("TencentWeibo").getDb().setUserId("tx-5");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		clickAndAwaitToast(login, R.id.tx_wb_iv, "授权成功");
		assertEquals("TencentWeibo", login.platform);
		// Changing account clears the pending openId, so the following login binds nothing, shown
		// by the missing bind object.
		login.findViewById(R.id.change_other).performClick();
		assertEquals("", login.openId);
		type(login, R.id.login_account_et, "beichuan01");
		type(login, R.id.login_password_et, "qiang2008");
		login.findViewById(R.id.login_submit_tv).performClick();
		Await.until("the login", UserSession::isLoggedIn);
		assertEquals(null, user("beichuan01").getJSONObject("bind"));
	}

	@Test
	public void passwordIsFoundByThePhoneCode() {
		LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
		start.findViewById(R.id.forget_pwd_tv).performClick();
		// Only the start of the find screen is checked; the test builds its own instance.
		StartTest.awaitStarted(start, NXFindPwdActivity.class);
		NXFindPwdActivity find = Robolectric.buildActivity(NXFindPwdActivity.class).setup().get();
		type(find, R.id.find_account_et, "nobody");
		clickAndAwaitToast(find, R.id.getIdentifyingCode, "该用户不存在");
		type(find, R.id.find_account_et, "13800000001");
		find.findViewById(R.id.getIdentifyingCode).performClick();
		// Set synchronously by the click, since the code request for a phone account has not been
		// awaited yet.
		assertEquals("mobile", find.accountType);
		String code = smsCode("13800000001", "change");
		Await.until("the countdown", () -> find.countdownTv.getVisibility() == View.VISIBLE);

		clickAndAwaitToast(find, R.id.submit_tv, "请输入验证码");
		type(find, R.id.find_code_et, code);
		type(find, R.id.find_password_et, "new1");
		type(find, R.id.find_password2_et, "new2");
		// Mismatched new passwords are refused before any change.
		clickAndAwaitToast(find, R.id.submit_tv, "两次输入的密码不一致");
		type(find, R.id.find_password2_et, "new1");
		clickAndAwaitToast(find, R.id.submit_tv, "修改密码成功,请重新登录");
		assertTrue(find.isFinishing());
		// The phone belongs to the stored user beichuan01, whose password is now the new one.
		assertEquals("new1", user("beichuan01").getString("password"));
		// the code is used up
		clickAndAwaitToast(find, R.id.submit_tv, "验证码错误");
	}

	@Test
	public void passwordIsChangedWithTheOldOne() {
		// Sets a session user directly, with no server request.
		ArticleTest.logIn();
		NXUserModifyPwdActivity modify = Robolectric.buildActivity(NXUserModifyPwdActivity.class).setup().get();
		clickAndAwaitToast(modify, R.id.submit_tv, "请输入原密码");
		type(modify, R.id.modify_old_password_et, "guess");
		type(modify, R.id.modify_password_et, "qiang2024");
		type(modify, R.id.modify_password2_et, "qiang2024");
		// A wrong old password leaves the session logged in.
		clickAndAwaitToast(modify, R.id.submit_tv, "原密码错误");
		assertTrue(UserSession.isLoggedIn());

		type(modify, R.id.modify_old_password_et, "qiang2008");
		clickAndAwaitToast(modify, R.id.submit_tv, "修改密码成功,请重新登录");
		// A successful change clears the session and finishes the screen.
		assertFalse(UserSession.isLoggedIn());
		assertTrue(modify.isFinishing());
		assertEquals("qiang2024", user("beichuan01").getString("password"));
	}
}
