/*
 * onResume redraws the login state and, when a user is logged in, requests the registration check
 * again with the session's op auth, so the page follows logins and logouts made elsewhere. signIn
 * sends the registration only after checkLogin passes, and updateRegistrationView repeats the
 * check request afterwards. open puts the prize, favorite and bookmark screens behind the same
 * login check and logs the tap only when the screen opens. logout clears the session, then redraws
 * and logs.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.RegistrationCheckResult;
import com.belvebex.zbmy.main.model.RegistrationInfo;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.task.AuthedSubmitAltTask;
import com.belvebex.zbmy.main.task.AuthedSubmitTask;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButton;
import com.cdtv.protollib.model.OnClickInfo;
import com.cdtv.protollib.util.JSONHelper;
import com.cdtv.protollib.util.MATool;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

/**
 * 个人中心: the account header, the daily registration (签到) with its days in a row, and the
 * entries to the profile, prizes, addresses, favorites, bookmarks, announcements, bar code, about
 * and settings.
 */
public class NXUserCenterActivity extends BaseActivity {
	OnClickInfo clickEvent = new OnClickInfo();
	RegistrationCheckResult checkResult;
	RegistrationInfo registrationInfo;
	/**
	 * Starts empty; showSharePopup renders whatever it holds as HTML.
	 */
	String shareText = "";
	TextView accountText;
	TextView daysText;
	TextView messageText;
	View logoutButton;
	PopupWindowTwoButton sharePopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_user_center);
		pageName = "个人中心";
		mLabel = "个人中心";
		initViews();
		initListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The state is drawn first, so a logged-out user gets cleared texts without waiting for
		// any request.
		showUserState();
		if (UserSession.isLoggedIn()) {
			new AuthedSubmitTask(new UserCenterCheckCallback(this)).execute(UserSession.getOpAuth());
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		accountText = (TextView) findViewById(R.id.account_tv);
		daysText = (TextView) findViewById(R.id.uc_days_tv);
		messageText = (TextView) findViewById(R.id.uc_message_tv);
		logoutButton = findViewById(R.id.button_log_out);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText("个人中心");
		UserCenterClickListener listener = new UserCenterClickListener(this);
		// Every id must exist in the layout: a missing view makes findViewById return null, and
		// the call below then throws.
		int[] ids = { R.id.headRight, R.id.account_tv, R.id.tx_iv, R.id.img_userinfo, R.id.ycl_con, R.id.lq_con,
				R.id.wdjp_ll, R.id.wdshdz_ll, R.id.ggxx_ll, R.id.fav_ll, R.id.bookmark_ll, R.id.ewm_ll, R.id.gy_ll,
				R.id.button_log_out };
		for (int id : ids) {
			findViewById(id).setOnClickListener(listener);
		}
		View.OnClickListener lists = new UserCenterListsClickListener(this);
		findViewById(R.id.watch_his_ll).setOnClickListener(lists);
		findViewById(R.id.yue_ll).setOnClickListener(lists);
	}

	void showUserState() {
		UserInfo user = UserSession.getCurrentUser();
		if (UserSession.isLoggedIn()) {
			// Falls back to userName when nickName is not set.
			accountText.setText(ObjTool.isNotNull(user.nickName) ? user.nickName : user.userName);
			logoutButton.setVisibility(View.VISIBLE);
		} else {
			accountText.setText("登录/注册");
			// Days and message are cleared so a previous account's registration is not left on
			// screen.
			daysText.setText("");
			messageText.setText("");
			logoutButton.setVisibility(View.GONE);
		}
	}

	boolean checkLogin() {
		return AppNavigator.checkLoggedIn(context);
	}

	void signIn() {
		if (checkLogin()) {
			new AuthedSubmitAltTask(new UserCenterRegistrationCallback(this)).execute(UserSession.getOpAuth());
		}
	}

	/** Reloads the days in a row after a registration. */
	void updateRegistrationView() {
		new AuthedSubmitTask(new UserCenterCheckCallback(this)).execute(UserSession.getOpAuth());
	}

	void showSharePopup() {
		// A new popup is built on each call, titled 签到, with shareText as the body.
		sharePopup = new PopupWindowTwoButton(this, Html.fromHtml("签到"), Html.fromHtml(shareText), "分享", "取消",
				new UserCenterPopupListener(this));
		sharePopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	void dismissSharePopup() {
		// Guards against dismissing before any popup exists or after it has closed.
		if (sharePopup != null && sharePopup.isShowing()) {
			sharePopup.dismiss();
		}
	}

	void openMyPrizes() {
		open(NXUserAwardActivity.class, "我的奖品");
	}

	void openFavorites() {
		open(UserFavActivity.class, "我的收藏");
	}

	void openBookmarks() {
		open(UserBookMarkActivity.class, "我的书签");
	}

	/**
	 * label is used only for the action log, and the log is sent only when the login check lets
	 * the screen open.
	 */
	private void open(Class<?> screen, String label) {
		if (checkLogin()) {
			TranTool.toAct(context, screen);
			clickEvent.setLabel(label);
			MATool.getInstance().sendActionLog(context, pageName, "btn_click", JSONHelper.toJSON(clickEvent).toString());
		}
	}

	void logout() {
		// The session is cleared before showUserState, so the redraw shows the logged-out state.
		UserSession.clearUser();
		AppTool.tsMsg(context, "已退出登录");
		showUserState();
		clickEvent.setLabel("退出登录");
		MATool.getInstance().sendActionLog(context, pageName, "btn_click", JSONHelper.toJSON(clickEvent).toString());
	}
}
