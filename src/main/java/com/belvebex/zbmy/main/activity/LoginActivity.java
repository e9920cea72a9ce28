/*
 * Logs a user in with account and password, or through a platform authorized with ShareSDK.
 * openId, platform and userId hold the third-party account; thirdPartyLogin sends them to the task
 * for that platform, and while openId is set an account login through submit carries openId and
 * platform too, until changeOtherLogin clears them. onCreate calls autoLogin, which submits at
 * once when the username extra is present. onLoginFinished opens the pushed page when asked and
 * then closes the screen.
 */
package com.belvebex.zbmy.main.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.auth.AuthHelper;
import com.belvebex.zbmy.main.task.CaptchaTask;
import com.belvebex.zbmy.main.task.LoginSinaWbTask;
import com.belvebex.zbmy.main.task.LoginTask;
import com.belvebex.zbmy.main.task.QqWbPlatformLoginTask;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.cdtv.protollib.model.OnClickInfo;
import com.ocean.app.BaseApplication;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.net.URLEncoder;

/**
 * 登录: with account and password (the picture captcha shows after failed tries), or through a
 * third-party platform; a platform account that the server doesn't know yet is bound by the next
 * account login. The extras username and password log in by themselves (after registering);
 * isPush and url open the pushed page once logged in.
 */
public class LoginActivity extends BaseActivity {
	EditText accountEt;
	EditText passwordEt;
	EditText captchaEt;
	View captchaLayout;
	ImageView captchaView;
	View changeOtherTv;
	OnClickInfo actionInfo = new OnClickInfo();
	/** The third-party account being signed in: its open id, platform and user id. */
	String openId = "";
	String platform = "";
	String userId = "";
	private ProgressDialog progressDialog;
	/**
	 * Gets message 1 after the automatic submit; what it does with it is in LoginAutoHandler.
	 */
	private Handler autoHandler = new LoginAutoHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_login);
		pageName = "登录";
		mLabel = "登录";
		initViews();
		initListeners();
		autoLogin();
	}

	@Override
	public void initViews() {
		super.initViews();
		accountEt = (EditText) findViewById(R.id.login_account_et);
		passwordEt = (EditText) findViewById(R.id.login_password_et);
		captchaEt = (EditText) findViewById(R.id.login_captcha_et);
		captchaLayout = findViewById(R.id.login_captcha_ll);
		captchaView = (ImageView) findViewById(R.id.login_captcha_iv);
		changeOtherTv = findViewById(R.id.change_other);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText("登录");
		LoginClickListener listener = new LoginClickListener(this);
		for (int id : new int[] { R.id.login_submit_tv, R.id.forget_pwd_tv, R.id.registration, R.id.sina_wb_iv,
				R.id.tx_wb_iv, R.id.change_other }) {
			findViewById(id).setOnClickListener(listener);
		}
		captchaView.setOnClickListener(new LoginCaptchaClickListener(this));
	}

	/**
	 * Does nothing without a username extra.
	 */
	private void autoLogin() {
		String username = getIntent().getStringExtra("username");
		if (ObjTool.isNotNull(username)) {
			accountEt.setText(username);
			passwordEt.setText(getIntent().getStringExtra("password"));
			submit();
			autoHandler.sendEmptyMessage(1);
		}
	}

	void submit() {
		String account = accountEt.getText().toString().trim();
		String password = passwordEt.getText().toString().trim();
		String code = captchaEt.getText().toString().trim();
		// Checks run in order and stop at the first empty field; the captcha is required only
		// while its row is visible.
		if (!ObjTool.isNotNull(account)) {
			AppTool.tsMsg(context, "请输入用户名");
		} else if (!ObjTool.isNotNull(password)) {
			AppTool.tsMsg(context, "请输入密码");
		} else if (captchaLayout.getVisibility() == View.VISIBLE && !ObjTool.isNotNull(code)) {
			AppTool.tsMsg(context, "请输入验证码");
		} else {
			showLoading("登录中...");
			// Account and password reach the task only inside the auth string from
			// AuthHelper.makeOpAuth.
			String auth = AuthHelper.makeOpAuth(new String[] { account, password });
			// A third-party account waiting to be bound goes with the login.
			if (ObjTool.isNotNull(openId)) {
				// With openId set the task gets four arguments, auth, code, openId and platform;
				// otherwise only auth and code.
				new LoginTask(new LoginCallBack(this)).execute(auth, code, openId, platform);
			} else {
				new LoginTask(new LoginCallBack(this)).execute(auth, code);
			}
		}
	}

	/**
	 * Built from the same auth string as the login, taken from the current fields.
	 */
	void refreshCaptcha() {
		new CaptchaTask(new LoginCaptchaCallBack(this)).execute(AuthHelper.makeOpAuth(new String[] {
				accountEt.getText().toString().trim(), passwordEt.getText().toString().trim() }));
	}

	void loginSina() {
		// loginSina uses shareKeys[1] and loginTencent shareKeys[2]; thirdPartyLogin picks
		// LoginSinaWbTask only when platform equals shareKeys[1].
		authorize(AppConstants.shareKeys[1], new LoginPlatformListener(this));
	}

	void loginTencent() {
		authorize(AppConstants.shareKeys[2], new LoginTencentListener(this));
	}

	/**
	 * The listener is set before authorize so that the authorization result reaches it.
	 */
	private void authorize(String name, PlatformActionListener listener) {
		Platform platform = ShareSDK.getPlatform(name);
		platform.setPlatformActionListener(listener);
		platform.authorize();
	}

	void thirdPartyLogin() {
		showLoading("登录中...");
		// Shows change_other so the user can drop the third-party account through
		// changeOtherLogin.
		changeOtherTv.setVisibility(View.VISIBLE);
		// Any other platform value, the empty string included, goes through QqWbPlatformLoginTask.
		if (AppConstants.shareKeys[1].equals(platform)) {
			new LoginSinaWbTask(new LoginThirdPartyCallBack(this)).execute(openId, platform, userId);
		} else {
			new QqWbPlatformLoginTask(new LoginShareCallBack(this)).execute(openId, platform, userId);
		}
	}

	/** Drops the third-party account, so that the next login is with an account alone. */
	void changeOtherLogin() {
		openId = "";
		platform = "";
		userId = "";
		changeOtherTv.setVisibility(View.GONE);
	}

	void onLoginFinished() {
		// The isPush extra must equal "isPush" exactly.
		if ("isPush".equals(getIntent().getStringExtra("isPush"))) {
			// auth= is appended straight after the url extra, so that URL must end where a query
			// parameter can follow; ua is the URL-encoded user agent.
			String url = getIntent().getStringExtra("url") + "auth=" + UserSession.getOpAuth() + "&system=0&userid="
					+ UserSession.getUserId() + "&time=" + ServerTimeStore.getServerTime() + "&k="
					+ AppNavigator.buildSignedQuery() + "&ua=" + URLEncoder.encode(BaseApplication.USER_AGENT);
			AppNavigator.openWebPageWithShare(context, url, "", "", "", "");
		}
		// Closes the screen whether or not a page was opened.
		finish();
	}

	void onBack() {
		finish();
	}

	/**
	 * One dialog is made on first use and reused, with its message replaced on each call.
	 */
	void showLoading(String msg) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setMessage(msg);
		progressDialog.show();
	}

	@Override
	public void hideLoading() {
		super.hideLoading();
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
