package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.view.dialog.SureSubmitDialog;

/**
 * 便民服务: a service's notice (extra menu: its name and type_value), shown on the page and first in
 * the submit dialog, which only closes; a tap on the page hides the keyboard.
 */
public class NXPeopleActivity extends BaseActivity {
	LeftMenu menu;
	SureSubmitDialog submitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_people);
		menu = (LeftMenu) getIntent().getSerializableExtra("menu");
		pageName = "便民服务";
		mLabel = menu.getName();
		initViews();
		initListeners();
		submitDialog = new SureSubmitDialog(this, R.style.MyDialog, new SubmitDialogListener(this), mLabel, menu.getType_value(), false);
		submitDialog.show();
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(mLabel);
		((TextView) findViewById(R.id.message)).setText(menu.getType_value());
	}

	@Override
	public void initListeners() {
		super.initListeners();
		findViewById(R.id.people_layout).setOnClickListener(new PeopleClickListener(this));
	}

	void hideSoftInput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}
}
