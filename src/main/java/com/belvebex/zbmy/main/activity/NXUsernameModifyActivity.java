/*
 * Lets a signed-in user choose a new user name. onCreate leaves at once without a session.
 * initViews shows the current name and how many changes are left, and the header's right button
 * and the act_mdusername view share one click listener. submit checks the name, then asks for
 * confirmation; its 确定 button hands the name to UsernameModifyConfirmListener, while
 * modifyCallback is built with the activity for the request's reply.
 */
package com.belvebex.zbmy.main.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

/**
 * 修改用户名: the new user name, confirmed and then sent; the server tells whether it is free. A
 * rename ends the session.
 */
public class NXUsernameModifyActivity extends BaseActivity {
	UsernameModifyCallback modifyCallback = new UsernameModifyCallback(this);
	EditText usernameEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Returning before setContentView means initViews never runs without a session, so
		// getCurrentUser is not read there.
		if (!UserSession.isLoggedIn()) {
			finish();
			return;
		}
		setContentView(R.layout.act_modify_username);
		pageName = "修改用户名";
		mLabel = "修改用户名";
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		usernameEdit = (EditText) findViewById(R.id.new_username_et);
		// Changes left are allow_change_times minus username_change_times, floored at 0: allowed 1
		// and used 2 would give -1, which shows as 0.
		UserInfo user = UserSession.getCurrentUser();
		((TextView) findViewById(R.id.username_tv)).setText("当前用户名:" + user.userName + ",可修改"
				+ Math.max(0, user.allow_change_times - user.username_change_times) + "次");
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText("修改用户名");
		UsernameModifyClickListener listener = new UsernameModifyClickListener(this);
		findViewById(R.id.headRight).setOnClickListener(listener);
		findViewById(R.id.act_mdusername).setOnClickListener(listener);
	}

	/**
	 * A blank name, or one equal to the current userName, is refused with a toast. Otherwise
	 * nothing is sent until the dialog's 确定 is pressed, and 取消 goes to
	 * UsernameModifyDismissListener.
	 */
	void submit() {
		String name = usernameEdit.getText().toString().trim();
		if (!ObjTool.isNotNull(name)) {
			AppTool.tsMsg(context, "请输入新用户名");
		} else if (name.equals(UserSession.getCurrentUser().userName)) {
			AppTool.tsMsg(context, "新用户名与当前用户名相同");
		} else {
			new AlertDialog.Builder(this).setTitle("修改用户名").setMessage("用户名只能修改一次,确定修改为" + name + "?")
					.setPositiveButton("确定", new UsernameModifyConfirmListener(this, name))
					.setNegativeButton("取消", new UsernameModifyDismissListener(this)).show();
		}
	}

}
