/*
 * Pages through a list of picture URLs and saves the one shown. The list comes from the imageUrls
 * extra, or is empty when that is absent. The pager opens at the index extra without animation.
 * Page changes update the counter, a tap on a picture opens it alone in a zoom popup, and the
 * download button goes through PicsWatchDownloadClickListener to downloadImage.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.ru.truba.touchgallery.GalleryWidget.d;

import java.util.ArrayList;

/**
 * 图片下载: pages through the pictures whose URLs it is given ("imageUrls", from "index") and saves
 * the one shown to the device's picture folder, where the media scanner is told of it.
 */
public class PicsWatchGalleryDowloadActivity extends BaseActivity {
	ArrayList<String> imageUrls;
	/** The page shown, counted from 1. */
	int currentPosition = 1;
	PicsWatchDownloadHandler downloadHandler = new PicsWatchDownloadHandler(this, this);
	private TextView indexText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_pics_watch_download);
		pageName = "图片下载";
		imageUrls = getIntent().getStringArrayListExtra("imageUrls");
		// An empty list keeps the adapter and counter working when no extra was sent; the counter
		// then reads 1/0.
		if (imageUrls == null) {
			imageUrls = new ArrayList<String>();
		}
		initViews();
		initListeners();
		ViewPager pager = (ViewPager) findViewById(R.id.pics_vp);
		d adapter = new d(this, imageUrls);
		adapter.setOnItemChangeListener(new PicsWatchDownloadPageListener(this));
		adapter.setOnItemClickListener(new PicsWatchImageClickListener(this));
		pager.setAdapter(adapter);
		int index = getIntent().getIntExtra("index", 0);
		// Passing false jumps straight to the page. onPageChanged is then called directly so the
		// counter matches; for example, index 2 of 4 shows 3/4.
		pager.setCurrentItem(index, false);
		onPageChanged(index);
	}

	@Override
	public void initViews() {
		super.initViews();
		indexText = (TextView) findViewById(R.id.index_tv);
	}

	@Override
	public void initListeners() {
		// One listener serves both the back button and the download button.
		PicsWatchDownloadClickListener listener = new PicsWatchDownloadClickListener(this);
		findViewById(R.id.headLeft).setOnClickListener(listener);
		findViewById(R.id.img_download).setOnClickListener(listener);
	}

	void onPageChanged(int index) {
		currentPosition = index + 1;
		indexText.setText(currentPosition + "/" + imageUrls.size());
	}

	/** 保存到本地 */
	void downloadImage(String url) {
		// ImageDownloadListener keeps the URL alongside the task's outcome.
		new ImageSaveTask(url, new ImageDownloadListener(this, url)).start();
	}

	void goBack() {
		finish();
	}
}
