/*
 * Shows a category's single page. onCreate starts CategoryContentTask on the catID extra behind a
 * loading view. showWebInfo later loads webInfo's HTML into the WebView, so webInfo must be set
 * before it runs. The header's back view finishes through TxtImgNewClickListener.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.WebInfo;
import com.belvebex.zbmy.main.task.CategoryContentTask;

/**
 * 单页文章: the page of a category (关于我们, 法律声明, rules...) named by catID, under the title
 * given.
 */
public class TxtImgNewActivity extends BaseActivity {
	WebInfo webInfo;
	private WebView contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_txt_img_new);
		this.pageName = getIntent().getStringExtra("title");
		this.mLabel = getIntent().getStringExtra("mLabel");
		this.initViews();
		this.initListeners();
		showLoading();
		new CategoryContentTask(new TxtImgNewInfoCallBack(this)).execute(getIntent().getStringExtra("catID"));
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(pageName);
		contentView = (WebView) findViewById(R.id.content_wv);
	}

	@Override
	public void initListeners() {
		header.headLeftTv.setOnClickListener(new TxtImgNewClickListener(this));
	}

	void showWebInfo() {
		// With a null base URL, relative links and images in the HTML resolve against no site.
		contentView.loadDataWithBaseURL(null, webInfo.content, "text/html", "utf-8", null);
	}

	public void goBack() {
		finish();
	}
}
