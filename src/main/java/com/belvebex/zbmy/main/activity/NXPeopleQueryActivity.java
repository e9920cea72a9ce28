package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.task.PayCheckTask;
import com.belvebex.zbmy.main.util.prefs.BmStore;
import com.ocean.util.ObjTool;

/**
 * 便民缴费查询: the account number of a water, electricity or gas bill (extras type and menu), checked
 * by the billing service; the last account of each type is kept and offered again.
 */
public class NXPeopleQueryActivity extends BaseActivity {
	String type;
	String storeKey;
	LeftMenu menu;
	EditText accountEt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_people_query);
		type = getIntent().getStringExtra("type");
		menu = (LeftMenu) getIntent().getSerializableExtra("menu");
		storeKey = "bm_" + type;
		pageName = "便民缴费";
		mLabel = menu != null ? menu.getName() : pageName;
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText(mLabel);
		accountEt = (EditText) findViewById(R.id.account_et);
		accountEt.setText(BmStore.get(storeKey));
	}

	@Override
	public void initListeners() {
		super.initListeners();
		findViewById(R.id.confirm_btn).setOnClickListener(new PeopleQueryClickListener(this));
	}

	/** The message to show when the input can't be sent, else null. */
	String checkInput() {
		if (!ObjTool.isNotNull(accountEt.getText().toString().trim())) {
			return "请输入户号";
		}
		return null;
	}

	void submit() {
		showLoading();
		new PayCheckTask(new PeopleQueryCallBack(this)).execute(accountEt.getText().toString().trim(), type);
	}

}
