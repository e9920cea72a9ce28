/*
 * Resets a forgotten password. The get-code view and the submit view share one
 * IdentifyCodeClickListener. startCountdown swaps the get-code view for a countdown text and runs
 * FindPwdCountdownTask every second, with CountdownHandler held by the screen; onDestroy cancels
 * that timer. submit checks the fields, then sends the account and new password, packed by
 * AuthHelper, with the code to ChangeCodeTask, and ResetPwdCallBack takes the answer.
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
import com.belvebex.zbmy.main.task.ChangeCodeTask;
import com.cdtv.protollib.model.OnClickInfo;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.Timer;

/**
 * 找回密码: the account's phone gets a code (then a 60 second countdown before another), and the
 * code sets the new password.
 */
public class NXFindPwdActivity extends BaseActivity {
	EditText accountEt;
	EditText codeEt;
	EditText passwordEt;
	EditText password2Et;
	View getCodeTv;
	TextView countdownTv;
	/** How the account is named: a user name, or "mobile" for a phone number. */
	String accountType = "username";
	OnClickInfo clickEvent = new OnClickInfo();
	Timer timer;
	/**
	 * Seconds left; startCountdown sets it to 60.
	 */
	int countdown;
	Handler handler = new CountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_find_pwd);
		pageName = "找回密码";
		mLabel = "找回密码";
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		accountEt = (EditText) findViewById(R.id.find_account_et);
		codeEt = (EditText) findViewById(R.id.find_code_et);
		passwordEt = (EditText) findViewById(R.id.find_password_et);
		password2Et = (EditText) findViewById(R.id.find_password2_et);
		getCodeTv = findViewById(R.id.getIdentifyingCode);
		countdownTv = (TextView) findViewById(R.id.countdownText);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText("找回密码");
		IdentifyCodeClickListener listener = new IdentifyCodeClickListener(this);
		getCodeTv.setOnClickListener(listener);
		findViewById(R.id.submit_tv).setOnClickListener(listener);
	}

	void submit() {
		String account = accountEt.getText().toString().trim();
		String code = codeEt.getText().toString().trim();
		String password = passwordEt.getText().toString().trim();
		// Checks run in order (account, code, password, matching repeat), and only the first
		// failure is shown. Both passwords are trimmed before comparing, so surrounding spaces do
		// not matter.
		if (!ObjTool.isNotNull(account)) {
			AppTool.tsMsg(mContext, "请输入用户名或手机号");
		} else if (!ObjTool.isNotNull(code)) {
			AppTool.tsMsg(mContext, "请输入验证码");
		} else if (!ObjTool.isNotNull(password)) {
			AppTool.tsMsg(mContext, "请输入新密码");
		} else if (!password.equals(password2Et.getText().toString().trim())) {
			AppTool.tsMsg(mContext, "两次输入的密码不一致");
		} else {
			showProgressDialog("数据提交中....");
			// The new password travels inside the auth string built with the account, not as its
			// own argument; "change" and accountType come before the code.
			new ChangeCodeTask(new ResetPwdCallBack(this)).execute(
					AuthHelper.buildAuthString(new String[] { account, password }), "change", accountType, code);
		}
	}

	void startCountdown() {
		countdown = 60;
		getCodeTv.setVisibility(View.GONE);
		countdownTv.setVisibility(View.VISIBLE);
		timer = new Timer();
		// A delay of 0 makes the first tick run at once, then one tick every 1000 ms.
		timer.schedule(new FindPwdCountdownTask(this), 0, 1000);
	}

	void showTipDialog(Spanned title, String msg, String button) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(msg).setPositiveButton(button, null).show();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops the ticks once the screen is gone. timer stays null if no code was ever
		// requested.
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
		}
	}
}
