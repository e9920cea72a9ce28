/*
 * Hosts one ShipinFragment for the column named in the intent. The catId and galleryId extras and
 * the title are passed on as fragment arguments, and the title also names the page and the header.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.activity.fragment.ShipinFragment;

/**
 * 视频: the video list of a column (catId, galleryId and title of the intent) in ShipinFragment.
 */
public class ShipinActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_shipin);
		pageName = getIntent().getStringExtra("title");
		mLabel = pageName;
		initViews();
		initListeners();
		// The fragment is only created on a fresh start: after a recreation the fragment manager
		// restores the old one, and replacing it would throw away the state it restored.
		if (savedInstanceState == null) {
			ShipinFragment fragment = new ShipinFragment();
			Bundle args = new Bundle();
			args.putString("catId", getIntent().getStringExtra("catId"));
			args.putString("galleryId", getIntent().getStringExtra("galleryId"));
			args.putString("title", pageName);
			fragment.setArguments(args);
			getSupportFragmentManager().beginTransaction().replace(R.id.shipin_content, fragment).commit();
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(pageName);
	}

	@Override
	public void initListeners() {
		header.headLeftTv.setOnClickListener(new ShipinBackClickListener(this));
	}
}
