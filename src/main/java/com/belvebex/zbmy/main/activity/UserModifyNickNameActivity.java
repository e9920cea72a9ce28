/*
 * Edits the signed-in user's nickname and description, checking the nickname before sending.
 * showSubmitDialog reads both fields, checks them, and opens a confirmation whose listener carries
 * out the change through the NetCallBack. Back compares the nickname field with the session's
 * nickname and asks before leaving unsaved changes. finishWithResult reports success to the
 * caller.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.dialog.SureSubmitDialog;
import com.cdtv.protollib.model.OnClickInfo;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

/**
 * 修改昵称: the new nickname (2 to 20 Chinese or Latin letters, digits or underscores) and a short
 * description, sent after a confirmation; leaving with changes asks first.
 */
public class UserModifyNickNameActivity extends BaseActivity {
	OnClickInfo actionLog = new OnClickInfo();
	String nickName = "";
	String description = "";
	EditText nickNameEdit;
	EditText descriptionEdit;
	TextView hintText;
	/**
	 * Created with the activity, so the submit listener can hand it to the request as soon as the
	 * user confirms.
	 */
	NetCallBack listener = new UserModifyNickNameNetCallBack(this);
	SureSubmitDialog submitDialog;
	SureSubmitDialog exitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a user the screen closes before any view is built, because initViews reads the
		// current user's nickname.
		if (!UserSession.isLoggedIn()) {
			finish();
			return;
		}
		setContentView(R.layout.act_modify_nickname);
		pageName = "修改昵称";
		mLabel = "修改昵称";
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		nickNameEdit = (EditText) findViewById(R.id.nickname_et);
		descriptionEdit = (EditText) findViewById(R.id.description_et);
		hintText = (TextView) findViewById(R.id.nickname_hint_tv);
		// Starting from the current nickname is what lets the unchanged check and the back check
		// work.
		nickNameEdit.setText(UserSession.getCurrentUser().nickName);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText("修改昵称");
		nickNameEdit.addTextChangedListener(new UserModifyNickNameWatcher(this));
		findViewById(R.id.headRight).setOnClickListener(new UserModifyNickNameClickListener(this));
	}

	boolean isNickNameValid(String name) {
		// Counts chars and allows only the CJK range, Latin letters, digits and underscore: "张三"
		// or "ab" pass, "a" is too short, a 21-character name is too long, and a space or dash
		// fails.
		return name != null && name.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]{2,20}");
	}

	/** Refuses an empty, unchanged or malformed nickname; else asks to confirm. */
	void showSubmitDialog() {
		// The trimmed values are kept in fields so the confirm listener sends exactly what was
		// checked.
		nickName = nickNameEdit.getText().toString().trim();
		description = descriptionEdit.getText().toString().trim();
		// The checks run in order, so an empty field reports "enter a nickname" before the
		// unchanged or format messages.
		if (!ObjTool.isNotNull(nickName)) {
			AppTool.tsMsg(context, "请输入昵称");
		} else if (nickName.equals(UserSession.getCurrentUser().nickName)) {
			AppTool.tsMsg(context, "昵称未修改");
		} else if (!isNickNameValid(nickName)) {
			AppTool.tsMsg(context, "昵称格式不正确");
		} else {
			submitDialog = new SureSubmitDialog(this, R.style.MyDialog, new UserModifyNickNameSubmitListener(this), "修改昵称",
					"确定将昵称修改为" + nickName + "?");
			submitDialog.show();
		}
	}

	@Override
	public void onBackPressed() {
		// Only the nickname counts as a change here; an edited description alone leaves without
		// asking.
		if (nickNameEdit.getText().toString().trim().equals(UserSession.getCurrentUser().nickName)) {
			super.onBackPressed();
			return;
		}
		exitDialog = new SureSubmitDialog(this, R.style.MyDialog, new UserModifyNickNameExitDialogListener(this), "",
				"昵称尚未保存,确定离开?");
		exitDialog.show();
	}

	void finishWithResult() {
		// RESULT_OK tells the screen that started this one that the nickname was changed.
		setResult(RESULT_OK);
		finish();
	}
}
