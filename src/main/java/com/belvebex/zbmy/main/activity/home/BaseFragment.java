package com.belvebex.zbmy.main.activity.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.belvebex.zbmy.main.activity.Header;

/**
 * Base of the main screen's pages: the main screen, the context, the page's title bar (its left
 * button goes back) and a loading dialog. A page calls initHeadView, initViews and initData on its
 * inflated view.
 */
public class BaseFragment extends Fragment {
	protected MainActivity activity;
	protected Context context;
	protected Header header;
	private ProgressDialog loadingDialog;

	void initHeadView(View root) {
		header = new Header(root);
		if (header.headLeftTv != null) {
			header.headLeftTv.setOnClickListener(new FragmentClickListener(this));
		}
	}

	void initViews(View bodyView) {
	}

	void initData() {
	}

	void goBack() {
		getActivity().onBackPressed();
	}

	public void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(getActivity());
			loadingDialog.setMessage("加载中...");
		}
		loadingDialog.show();
	}

	void dismissProgressDialog() {
		hideLoading();
	}

	public void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
}
