/*
 * Lets the signed-in user change their password. initViews binds the three text fields, and
 * initListeners sends the submit button to ModifyPwdClickListener. submit checks the entries, then
 * starts ChangePasswordTask with the session's auth and an auth string built from the old and new
 * passwords; ModifyPwdCallback gets the reply.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.auth.AuthHelper;
import com.belvebex.zbmy.main.task.ChangePasswordTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.cdtv.protollib.model.OnClickInfo;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

/**
 * 修改密码 of the signed-in user: the old password and the new one, twice.
 */
public class NXUserModifyPwdActivity extends BaseActivity {
	EditText oldPasswordEt;
	EditText passwordEt;
	EditText password2Et;
	OnClickInfo clickEvent = new OnClickInfo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_modify_pwd);
		pageName = "修改密码";
		mLabel = "修改密码";
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		oldPasswordEt = (EditText) findViewById(R.id.modify_old_password_et);
		passwordEt = (EditText) findViewById(R.id.modify_password_et);
		password2Et = (EditText) findViewById(R.id.modify_password2_et);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText("修改密码");
		findViewById(R.id.submit_tv).setOnClickListener(new ModifyPwdClickListener(this));
	}

	/**
	 * Checks run in order and stop at the first failure: an empty old password, then an empty new
	 * password, then a mismatch with the retyped field, each shown as a toast. All values are
	 * trimmed. The second new-password field is only compared, never sent.
	 */
	void submit() {
		String oldPassword = oldPasswordEt.getText().toString().trim();
		String password = passwordEt.getText().toString().trim();
		if (!ObjTool.isNotNull(oldPassword)) {
			AppTool.tsMsg(context, "请输入原密码");
		} else if (!ObjTool.isNotNull(password)) {
			AppTool.tsMsg(context, "请输入新密码");
		} else if (!password.equals(password2Et.getText().toString().trim())) {
			AppTool.tsMsg(context, "两次输入的密码不一致");
		} else {
			// The progress dialog is shown before the task starts, so the wait is visible as soon
			// as the request goes out.
			showProgressDialog("数据提交中....");
			new ChangePasswordTask(new ModifyPwdCallback(this)).execute(UserSession.getOpAuth(),
					AuthHelper.buildAuthString(new String[] { oldPassword, password }));
		}
	}

}
