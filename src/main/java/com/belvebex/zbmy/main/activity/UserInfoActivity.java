/*
 * Shows the signed-in user's profile and handles its edits. onResume first shows the session's
 * cached user, then asks the server for fresh data through UserInfoTask. A new avatar comes back
 * through onActivityResult, is written to one fixed image file, and is uploaded from there. For
 * the Sina and Tencent Weibo rows, the ShareSDK platform database decides whether each one reads
 * as bound. Popups are kept in fields so the listener classes can reach the popup that is showing.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.task.AvatarUploadTask;
import com.belvebex.zbmy.main.task.UserInfoTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowSelectPic;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButton;
import com.cdtv.protollib.model.OnClickInfo;
import com.ocean.util.AppTool;
import com.ocean.util.FileTool;
import com.ocean.util.ObjTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 个人资料: the avatar (a photo taken or picked, then uploaded), user name, nickname, phone
 * authentication, password and the Sina and Tencent Weibo bindings.
 */
public class UserInfoActivity extends BaseActivity {
	OnClickInfo eventInfo = new OnClickInfo();
	String actionPageName = "个人资料";
	UserInfo userInfo;
	PopupWindow popupWindow;
	PopupWindowSelectPic photoDialog;
	/**
	 * Created with the activity, so it exists before any task or listener posts to it.
	 */
	UserInfoHandler handler = new UserInfoHandler(this);
	/**
	 * Set by bind to the platform last chosen, and read afterwards by bindSinaWeibo and the unbind
	 * listeners.
	 */
	Platform platform;
	TextView sinaNameText;
	TextView tencentNameText;
	ImageView avatarImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_user_info);
		pageName = actionPageName;
		mLabel = actionPageName;
		initViews();
		initListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Logging out on another screen closes this one on return, so the rest of the code can
		// assume a current user.
		if (!UserSession.isLoggedIn()) {
			finish();
			return;
		}
		// The cached user is shown at once; the server task then refreshes it.
		showUserInfo();
		new UserInfoTask(new UserInfoLoadCallBack(this)).execute(UserSession.getOpAuth());
	}

	@Override
	public void initViews() {
		super.initViews();
		sinaNameText = (TextView) findViewById(R.id.sina_name_tv);
		tencentNameText = (TextView) findViewById(R.id.tencent_name_tv);
		avatarImage = (ImageView) findViewById(R.id.userinfo_avatar_iv);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText("个人资料");
		UserInfoClickListener listener = new UserInfoClickListener(this);
		// All of these rows share one listener, which tells them apart by view id; the nickname
		// row has its own listener.
		int[] ids = { R.id.headLeft, R.id.user_name_ll, R.id.phone_num_ll, R.id.xgtx_ll, R.id.xgmm_ll, R.id.rl_xlwb, R.id.rl_txwb };
		for (int id : ids) {
			findViewById(id).setOnClickListener(listener);
		}
		findViewById(R.id.nickname_ll).setOnClickListener(new UserInfoNickNameListener(this));
	}

	void showUserInfo() {
		// Re-read on every call, so a nickname changed on another screen shows when this one
		// resumes.
		userInfo = UserSession.getCurrentUser();
		((TextView) findViewById(R.id.username_tv)).setText(userInfo.userName);
		((TextView) findViewById(R.id.nickname_tv)).setText(userInfo.nickName);
		((TextView) findViewById(R.id.textView_phone_number)).setText(
				"1".equals(userInfo.mobile_checked) ? userInfo.mobile : "未认证");
		// With no icon the avatar view keeps whatever image it already has.
		if (ObjTool.isNotNull(userInfo.headIcon)) {
			CustomApplication.instance.getImageLoader().displayImage(userInfo.headIcon, avatarImage);
		}
		refreshSinaState();
		refreshTencentState();
	}

	void goBack() {
		finish();
	}

	void showPhonePopup(Spanned title, Spanned content, String left, String right) {
		popupWindow = new PopupWindowTwoButton(this, title, content, left, right, new UserInfoPhoneAuthListener(this));
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	void showPhotoPicker() {
		photoDialog = new PopupWindowSelectPic(this, new UserInfoPhotoPickListener(this));
		photoDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled camera or picker returns here without touching the file or starting an
		// upload.
		if (resultCode != RESULT_OK) {
			return;
		}
		// Both sources end up at this same path, which is the file AvatarUploadTask sends.
		String path = AppConstants.imgDir + AppConstants.tempImageName;
		// Request 2 returns a content Uri; it must be copied into the upload file, and a missing
		// Uri or a failed copy shows an error instead.
		if (requestCode == 2) {
			if (data == null || data.getData() == null || !copyPicked(data.getData(), path)) {
				AppTool.tsMsg(context, "图片读取失败");
				return;
			}
		} else if (requestCode != 1 || !new File(path).exists()) {
			return;
		}
		showProgressDialog("头像上传中...");
		new AvatarUploadTask(new UserInfoUploadCallBack(this)).execute(ApiConfig.avatarUploadUrl, path, "avatar",
				UserSession.getOpAuth());
	}

	/** Copies the picked picture to the upload file. */
	private boolean copyPicked(Uri uri, String path) {
		// The image folder is created first so that the FileOutputStream can open the file.
		FileTool.createDirPrefixx(AppConstants.imgDir);
		// Both streams close whether or not the copy succeeds.
		try (InputStream in = getContentResolver().openInputStream(uri);
				OutputStream out = new FileOutputStream(path)) {
			byte[] buf = new byte[8192];
			int n;
			// Copies in 8 KB chunks until read returns -1 at the end of the stream.
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * When Sina is already bound, bind shows the unbind popup; when it is not, authorization
	 * starts and UserInfoShareLoginListener receives the result.
	 */
	void bindSinaWeibo() {
		bind(AppConstants.shareKeys[1], "新浪微博", new UserInfoSinaUnbindListener(this));
		// platform is the one that bind has just set.
		if (!ObjTool.isNotNull(platform.getDb().getUserId())) {
			platform.setPlatformActionListener(new UserInfoShareLoginListener(this));
			platform.authorize();
		}
	}

	void bindTencentWeibo() {
		bind(AppConstants.shareKeys[2], "腾讯微博", new UserInfoTencentUnbindListener(this));
	}

	/** A bound platform offers unbinding (the right button). */
	private void bind(String name, String label, com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener unbind) {
		// Sets the shared platform field, which the unbind listeners and bindSinaWeibo then use.
		platform = ShareSDK.getPlatform(name);
		if (ObjTool.isNotNull(platform.getDb().getUserId())) {
			// The left button cancels and the right button runs the unbind listener that was
			// passed in.
			popupWindow = new PopupWindowTwoButton(this, Html.fromHtml(label), Html.fromHtml("确定解除与" + label + "的绑定?"),
					"取消", "解除绑定", unbind);
			popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		}
	}

	void refreshSinaState() {
		// Key index 1 is the Sina platform here, and index 2 below is Tencent.
		String id = ShareSDK.getPlatform(AppConstants.shareKeys[1]).getDb().getUserId();
		if (!ObjTool.isNotNull(id)) {
			sinaNameText.setText("未绑定");
		} else if ("未绑定".equals(sinaNameText.getText().toString()) || sinaNameText.getText().length() == 0) {
			sinaNameText.setText("已绑定");
		}
	}

	void refreshTencentState() {
		String id = ShareSDK.getPlatform(AppConstants.shareKeys[2]).getDb().getUserId();
		// Unlike Sina, the Tencent row always shows only bound or unbound.
		tencentNameText.setText(ObjTool.isNotNull(id) ? "已绑定" : "未绑定");
	}
}
