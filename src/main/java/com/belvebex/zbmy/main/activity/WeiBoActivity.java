package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.belvebex.zbmy.beichuan.R;

/**
 * A Weibo page (url and title of the honour list's item) with a load progress bar; its links open
 * in the same view.
 */
public class WeiBoActivity extends BaseActivity {
	WebView webView;
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_weibo);
		pageName = getIntent().getStringExtra("title");
		mLabel = pageName;
		initViews();
		initListeners();
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(pageName);
		progressBar = (ProgressBar) findViewById(R.id.weibo_progress);
		webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new UrlLoadWebViewClient(this));
		webView.setWebChromeClient(new LoadProgressWebChromeClient(this));
	}
}
