package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.activity.fragment.OfficialFragment;
import com.belvebex.zbmy.main.activity.fragment.PersonalFragment;

/**
 * 名人堂: the honour list of a column (catid and title of the intent) in PersonalFragment, or the
 * official list in OfficialFragment when the intent says official; a name opens its Weibo page.
 */
public class HOFActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_hof);
		pageName = getIntent().getStringExtra("title");
		if (pageName == null) {
			pageName = "名人堂";
		}
		mLabel = pageName;
		initViews();
		initListeners();
		if (savedInstanceState == null) {
			Fragment fragment = getIntent().getBooleanExtra("official", false) ? new OfficialFragment() : new PersonalFragment();
			Bundle args = new Bundle();
			args.putString("catid", getIntent().getStringExtra("catid"));
			fragment.setArguments(args);
			getSupportFragmentManager().beginTransaction().replace(R.id.hof_content, fragment).commit();
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(pageName);
		header.headLeftTv.setText("关闭");
	}

	@Override
	public void initListeners() {
		header.headLeftTv.setOnClickListener(new HofCloseListener(this));
	}
}
