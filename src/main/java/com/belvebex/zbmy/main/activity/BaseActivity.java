package com.belvebex.zbmy.main.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.cdtv.protollib.model.OnClickInfo;

/**
 * Base of the app's screens: the context, the page name and label of the statistics log, the
 * title bar (whose left button goes back), a loading view or dialog, and initViews() and
 * initListeners() that a screen calls from onCreate after setContentView.
 */
public class BaseActivity extends FragmentActivity {
	public Context context;
	public Context mContext;
	/** Page name in the statistics log. */
	public String pageName = "";
	/** Label of the screen's clicks in the statistics log. */
	public String mLabel = "";
	public Header header;
	protected OnClickInfo onClickInfo = new OnClickInfo();
	protected View loadingView;
	private ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		mContext = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		CustomApplication.currentContext = this;
	}

	/** Finds the title bar and the loading view of the layout. */
	public void initViews() {
		header = new Header(getWindow().getDecorView());
		if (loadingView == null) {
			loadingView = findViewById(R.id.loading_view);
		}
	}

	public void initListeners() {
		if (header.headLeftTv != null) {
			header.headLeftTv.setOnClickListener(new BaseActivityClickListener(this));
		}
	}

	/** The layout's loading view, or a loading dialog where it has none. */
	public void showLoading() {
		if (loadingView != null) {
			loadingView.setVisibility(View.VISIBLE);
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage("加载中...");
		}
		loadingDialog.show();
	}

	public void hideLoading() {
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/** The header's back; a screen that asks before closing overrides it. */
	void goBack() {
		finish();
	}

	/** A click on the title bar's back button. */
	void handleClick() {
		goBack();
	}

	/** The screens' callbacks call it so. */
	/** A loading dialog with the given message. */
	public void showProgressDialog(String message) {
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(this);
		}
		loadingDialog.setMessage(message);
		loadingDialog.show();
	}

	public void dismissProgressDialog() {
		hideLoading();
	}

	public void dismissLoading() {
		hideLoading();
	}
}
