package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.task.AuthDataTask;
import com.belvebex.zbmy.main.task.WebImgUploadTask;
import com.belvebex.zbmy.main.util.WebChromeClientPair;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.util.ObjTool;

import java.io.File;
import java.net.URLEncoder;

/**
 * A web page inside the app: the page's title and load progress in the title bar, back through the
 * page's history, reload, share, the auth data of the signed-in user joined to the address, and
 * pictures for the page's file input (an address with /deviceupfile) uploaded to the forum.
 */
public class WebInnerOpenActivity extends BaseActivity {
	WebView webView;
	/** The address shown; the view client keeps it on the last page. */
	String url;
	String title;
	String pageTitle;
	String shareImage;
	Dialog photoDialog;
	ValueCallback<Uri> uploadMessage;
	WebInnerChromeClient chromeClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_web_inner);
		Bundle b = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
		url = b.getString("webUrl");
		title = ObjTool.isNotNull(b.getString("title")) ? b.getString("title") : b.getString("shareTitle");
		shareImage = b.getString("imageUrl");
		pageName = "网页";
		mLabel = title;
		initViews();
		initListeners();
		String opAuth = b.getString("op_auth");
		if (ObjTool.isNotNull(opAuth)) {
			showLoading();
			new AuthDataTask(new WebAuthCallback(this)).execute(opAuth);
		} else {
			webView.loadUrl(url);
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(title);
		webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebInnerViewClient(this));
		chromeClient = new WebInnerChromeClient(this);
		webView.setWebChromeClient(new WebChromeClientPair(chromeClient, new WebInnerTitleChromeClient(this)));
	}

	@Override
	public void initListeners() {
		findViewById(R.id.headLeft).setOnClickListener(new WebBackListener(this));
		header.headRightTv.setOnClickListener(new WebShareListener(this));
		header.headRightTv2.setOnClickListener(new WebReloadListener(this));
	}

	/** Back through the page's history, then out of the screen. */
	void goBack() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		goBack();
	}

	/** The auth data as the page's auth parameter of the address. */
	String buildAuthUrl(String address, String auth) {
		return address + (address.contains("?") ? "&" : "?") + "auth_data=" + URLEncoder.encode(auth);
	}

	/** Asks for the picture's source: the gallery or the camera. */
	void pickUploadFile() {
		chromeClient.openFileChooser(new WebUploadValueCallback(this));
		photoDialog = photoDialog(this, new ImagePickClickListener(this));
		photoDialog.show();
	}

	public static Dialog photoDialog(Context context, View.OnClickListener listener) {
		Dialog dialog = new Dialog(context);
		dialog.setTitle("上传图片");
		dialog.setContentView(R.layout.dialog_web_photo);
		dialog.findViewById(R.id.local_img_btn).setOnClickListener(listener);
		dialog.findViewById(R.id.photo_btn).setOnClickListener(listener);
		return dialog;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String path = pickedImage(this, requestCode, resultCode, data);
		if (uploadMessage != null) {
			uploadMessage.onReceiveValue(path == null ? null : Uri.fromFile(new File(path)));
			uploadMessage = null;
		}
		if (path != null) {
			showLoading();
			new WebImgUploadTask(new WebUploadCallback(this)).execute(UserSession.getOpAuth(),
					ApiConfig.bbsUploadPicUrl, path, new File(path).getName());
		}
	}

	/**
	 * The file of the picture that the gallery (request 2) or the camera (request 1, into the
	 * fixed capture file) gave, or null.
	 */
	public static String pickedImage(Context context, int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			return null;
		}
		if (requestCode == 1) {
			File shot = new File(AppConstants.imgDir, AppConstants.tempImageName);
			return shot.exists() ? shot.getPath() : null;
		}
		if (requestCode != 2 || data == null || data.getData() == null) {
			return null;
		}
		Uri uri = data.getData();
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}
}
