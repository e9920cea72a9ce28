/*
 * Runs the phone-certification screen. requestIdentifyingCode checks the phone and starts
 * SmsCodeTask, whose result goes to AuthPhoneStatusCallback. submitIdentifyingCode checks the
 * phone and the code, then starts SmsCodeTask3 with AuthPhoneSuccessCallback. AuthContinueListener
 * calls these same two methods again with "yes", so the dialog's answer travels on as the flag.
 * continueAuthentication swaps the button for the countdown and schedules AuthCountdownTask every
 * second, and onDestroy cancels that timer.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.task.SmsCodeTask;
import com.belvebex.zbmy.main.task.SmsCodeTask3;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowOneButton;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButton;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.Timer;

/**
 * 手机号认证: an SMS code sent to the phone (then a 60 second countdown before another), and the
 * code sent back to certify the phone for the account. A phone that another account certified
 * asks to continue ("yes") first.
 */
public class AuthenticationPhoneActivity extends BaseActivity {
	/**
	 * Sent with both the code request and the submit as the type of the operation.
	 */
	static final String TYPE_STATE = "certify";
	Context activityContext;
	EditText phoneInput;
	EditText codeInput;
	View getCodeButton;
	TextView countdownText;
	Timer timer;
	int countdown;
	AuthCountdownHandler handler = new AuthCountdownHandler(this);
	/**
	 * Flag of the last submit that passed its checks; it starts as "no" and becomes "yes" when the
	 * confirm dialog's left button submits again.
	 */
	String submitFlag = "no";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_authentication_phone);
		activityContext = this;
		pageName = "手机号认证";
		mLabel = "手机号认证";
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		phoneInput = (EditText) findViewById(R.id.auth_phone_et);
		codeInput = (EditText) findViewById(R.id.auth_code_et);
		getCodeButton = findViewById(R.id.getIdentifyingCode);
		countdownText = (TextView) findViewById(R.id.countdownText);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText("手机号认证");
		AuthenticationClickListener listener = new AuthenticationClickListener(this);
		findViewById(R.id.headLeft).setOnClickListener(listener);
		findViewById(R.id.submit_tv).setOnClickListener(listener);
		getCodeButton.setOnClickListener(listener);
	}

	void goBack() {
		finish();
	}

	private String phone() {
		return phoneInput.getText().toString().trim();
	}

	void requestIdentifyingCode(String flag) {
		// The length is the only phone check: after trim it must be exactly 11 characters, and
		// anything else only shows a toast.
		if (phone().length() != 11) {
			AppTool.tsMsg(activityContext, "请输入正确的手机号");
			return;
		}
		showLoading();
		// The argument order here is phone, type, auth, flag, which differs from SmsCodeTask3's
		// order.
		new SmsCodeTask(new AuthPhoneStatusCallback(this)).execute(phone(), TYPE_STATE, UserSession.getOpAuth(), flag);
	}

	/** The code was sent: the get-code button gives way to the countdown. */
	void continueAuthentication() {
		getCodeButton.setVisibility(View.GONE);
		countdownText.setVisibility(View.VISIBLE);
		countdown = 60;
		// A running timer is cancelled first, so two timers never tick the same countdown; cancel
		// also ends that timer's thread.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		// First run at once (delay 0), then every 1000 ms; AuthCountdownTask runs on the Timer's
		// own thread, not on the UI thread.
		timer.schedule(new AuthCountdownTask(this), 0, 1000);
	}

	void submitIdentifyingCode(String flag) {
		String code = codeInput.getText().toString().trim();
		if (phone().length() != 11) {
			AppTool.tsMsg(activityContext, "请输入正确的手机号");
		} else if (!ObjTool.isNotNull(code)) {
			AppTool.tsMsg(activityContext, "请输入验证码");
		} else {
			// The flag is stored only after both checks pass, so a rejected submit keeps the
			// earlier flag.
			submitFlag = flag;
			showLoading();
			// The argument order here is auth, phone, code, type, "1", flag, which differs from
			// SmsCodeTask's order.
			new SmsCodeTask3(new AuthPhoneSuccessCallback(this)).execute(UserSession.getOpAuth(), phone(), code,
					TYPE_STATE, "1", flag);
		}
	}

	/** Asks whether to get a code for a phone that another account certified. */
	void showContinueDialog(Spanned title, Spanned content, String left, String right) {
		show(new PopupWindowTwoButton(this, title, content, left, right, new AuthContinueListener(this, false)));
	}

	/** Asks whether to certify a phone that another account certified. */
	void showConfirmDialog(Spanned title, Spanned content, String left, String right) {
		show(new PopupWindowTwoButton(this, title, content, left, right, new AuthContinueListener(this, true)));
	}

	void showResultDialog(Spanned title, String content, String button) {
		// The one-button popup takes the title as plain text, so toString drops any spans in it.
		show(new PopupWindowOneButton(this, title.toString(), content, button, new AuthContinueListener(this, null)));
	}

	private void show(android.widget.PopupWindow popup) {
		// Anchored on the decor view and centred, so the popup sits in the middle of the whole
		// window.
		popup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown timer so that it no longer ticks after the screen is gone.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
}
