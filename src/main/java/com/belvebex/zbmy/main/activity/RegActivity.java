/*
 * Registers an account by phone. The get-code button, the submit view and the protocol view share
 * RegClickListener. submitRegister checks the fields, then starts BindPhoneTask with an op-auth
 * built from phone and password, plus the phone, the code, the referral and "reg". startCountdown
 * swaps the code button for the countdown text and schedules CountdownTask every second, and
 * onDestroy cancels the timer. login hands phone and password to LoginActivity and closes this
 * screen.
 */
package com.belvebex.zbmy.main.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.auth.AuthHelper;
import com.belvebex.zbmy.main.task.BindPhoneTask;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.cdtv.protollib.model.OnClickInfo;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

import java.util.Timer;

/**
 * 注册: the phone number gets an SMS code (then a 60 second countdown before another), and the
 * phone, its code and a password make the account, whose user name is the phone number.
 */
public class RegActivity extends BaseActivity {
	EditText phoneEt;
	EditText codeEt;
	EditText passwordEt;
	EditText referralEt;
	View getCodeBtn;
	TextView countdownTv;
	/**
	 * Serves as both pageName and mLabel.
	 */
	String pageLabel = "注册";
	OnClickInfo actionEvent = new OnClickInfo();
	Timer timer;
	/**
	 * Seconds left in the countdown, set to 60 when it starts.
	 */
	int countdown;
	/**
	 * Made in a field initializer on the main thread, so messages sent to it run there, unlike the
	 * Timer's task, which runs on the timer's own thread.
	 */
	Handler countdownHandler = new CountdownHandler2(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_reg);
		pageName = pageLabel;
		mLabel = pageLabel;
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		phoneEt = (EditText) findViewById(R.id.reg_phone_et);
		codeEt = (EditText) findViewById(R.id.reg_code_et);
		passwordEt = (EditText) findViewById(R.id.reg_password_et);
		referralEt = (EditText) findViewById(R.id.reg_referral_et);
		getCodeBtn = findViewById(R.id.getIdentifyingCode);
		countdownTv = (TextView) findViewById(R.id.countdownText);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText("注册");
		RegClickListener listener = new RegClickListener(this);
		getCodeBtn.setOnClickListener(listener);
		findViewById(R.id.reg_submit_tv).setOnClickListener(listener);
		findViewById(R.id.reg_protocol_tv).setOnClickListener(listener);
	}

	void submitRegister() {
		String phone = phoneEt.getText().toString().trim();
		String code = codeEt.getText().toString().trim();
		String password = passwordEt.getText().toString().trim();
		// Only the length is checked, and it must be exactly 11 characters. Code and password must
		// then be non-empty; the referral may be blank.
		if (phone.length() != 11) {
			AppTool.tlMsg(mContext, "请输入正确的手机号");
		} else if (!ObjTool.isNotNull(code)) {
			AppTool.tlMsg(mContext, "请输入验证码");
		} else if (!ObjTool.isNotNull(password)) {
			AppTool.tlMsg(mContext, "请输入密码");
		} else {
			showProgressDialog("数据提交中....");
			// Phone and password make the op-auth, and the phone is also passed as its own
			// argument with the code.
			new BindPhoneTask(new RegSubmitCallback(this)).execute(AuthHelper.makeOpAuth(new String[] { phone, password }),
					phone, code, referralEt.getText().toString().trim(), "reg");
		}
	}

	/** Logs in with the account just made. */
	void login() {
		// Reads the fields again, so they must still hold what was submitted.
		Bundle bd = new Bundle();
		bd.putString("username", phoneEt.getText().toString().trim());
		bd.putString("password", passwordEt.getText().toString().trim());
		TranTool.toAct(mContext, LoginActivity.class, bd);
		finish();
	}

	void startCountdown() {
		countdown = 60;
		getCodeBtn.setVisibility(View.GONE);
		countdownTv.setVisibility(View.VISIBLE);
		// A new Timer on each start; a delay of 0 makes the first tick immediate, then one tick
		// every 1000 ms.
		timer = new Timer();
		timer.schedule(new CountdownTask(this), 0, 1000);
	}

	void goBack() {
		finish();
	}

	void showTipDialog(Spanned title, String msg, String button) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(msg).setPositiveButton(button, null).show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// timer stays null until the first countdown, so it is checked before cancel.
		if (timer != null) {
			timer.cancel();
		}
	}

	/** The success popup's buttons close the screen, back to the login. */
	class RegSuccessListener implements PopupWindowListener {
		/**
		 * The left button and the close fork both call finish; the right button does nothing.
		 */
		@Override
		public void leftButListener(float x, float y, Object data) {
			finish();
		}

		@Override
		public void rightButListener(float x, float y) {
		}

		@Override
		public void forkListener(float x, float y) {
			finish();
		}
	}
}
