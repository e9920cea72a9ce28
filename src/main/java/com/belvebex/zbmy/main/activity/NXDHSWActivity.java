/*
 * Claims a won prize passed as the "awardStruct" extra. Express prizes load the user's addresses
 * through SwAddressCallBack and take the chosen one back in onNewIntent. Other prizes need a valid
 * phone instead. submit checks these and opens a SureSubmitDialog. ItemSubmitCallBack, on success,
 * opens NXLQCGActivity with the same prize and finishes this screen.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.AwardStruct;
import com.belvebex.zbmy.main.model.UserAddress;
import com.belvebex.zbmy.main.task.ListStatusTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.dialog.SureSubmitDialog;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;
import com.ocean.util.StringTool;
import com.ocean.util.TranTool;

import java.util.List;

/**
 * 领取实物: claims a prize won (extra "awardStruct"); a prize sent by express (快递发货) needs the
 * delivery address, the others a phone. Submitting asks first.
 */
public class NXDHSWActivity extends BaseActivity {
	AwardStruct goods;
	EditText phoneEdit;
	View addressLayout, emptyLayout;
	TextView addressName, addressText;
	List<UserAddress> addressList;
	UserAddress selectedAddress;
	SureSubmitDialog sureDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_nxdhsw);
		this.context = this;
		this.mContext = this;
		this.pageName = "领取实物";
		// The prize is read before initViews, which uses its title and delivery way.
		goods = (AwardStruct) getIntent().getSerializableExtra("awardStruct");
		initViews();
		initListeners();
		if (isExpress()) {
			showLoading();
			new ListStatusTask(new SwAddressCallBack(this)).execute(UserSession.getOpAuth());
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		UserAddress address = (UserAddress) intent.getSerializableExtra("address");
		// An intent without an address keeps the current choice.
		if (address != null) {
			selectedAddress = address;
			emptyLayout.setVisibility(View.GONE);
			addressLayout.setVisibility(View.VISIBLE);
			refreshAddress();
		}
	}

	boolean isExpress() {
		return "快递发货".equals(goods.fa_way);
	}

	@Override
	public void initViews() {
		super.initViews();
		phoneEdit = (EditText) findViewById(R.id.dh_phone);
		addressLayout = findViewById(R.id.dh_address_layout);
		emptyLayout = findViewById(R.id.dh_empty_layout);
		addressName = (TextView) findViewById(R.id.dh_address_name);
		addressText = (TextView) findViewById(R.id.dh_address_text);
		((TextView) findViewById(R.id.dh_title)).setText(goods.fa_title);
		// Express prizes hide the phone field, and submit never checks the phone for them.
		phoneEdit.setVisibility(isExpress() ? View.GONE : View.VISIBLE);
		addressLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		if (ObjTool.isNotNull(UserSession.getCurrentUser())) {
			phoneEdit.setText(UserSession.getCurrentUser().mobile);
		}
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText("领取奖品");
		View.OnClickListener listener = new DhswClickListener(this);
		addressLayout.setOnClickListener(listener);
		emptyLayout.setOnClickListener(listener);
		findViewById(R.id.dh_submit).setOnClickListener(listener);
	}

	/**
	 * Shows a prompt when nothing is chosen. Unlike the gift exchange screen, it never copies the
	 * address's phone into the phone field.
	 */
	void refreshAddress() {
		if (selectedAddress == null) {
			addressName.setText("请选择收货地址");
			addressText.setText("");
			return;
		}
		addressName.setText(selectedAddress.name + "  " + selectedAddress.phone);
		addressText.setText(selectedAddress.address);
	}

	void chooseAddress() {
		Bundle bundle = new Bundle();
		// Names this screen to the address list screen.
		bundle.putString("formeActivity", "NXDHSWActivity");
		TranTool.toAct(context, AddressListActivity.class, bundle);
	}

	void submit() {
		String phone = phoneEdit.getText().toString().trim();
		// Express prizes are checked only for an address, others only for a non-empty, valid
		// phone. The first failing check shows its message and stops.
		if (isExpress() && selectedAddress == null) {
			AppTool.tlMsg(context, "请选择收货地址");
		} else if (!isExpress() && !ObjTool.isNotNull(phone)) {
			AppTool.tlMsg(context, "手机号不能为空");
		} else if (!isExpress() && !StringTool.validateMoblie(phone)) {
			AppTool.tlMsg(context, "请输入正确的手机号");
		} else {
			sureDialog = new SureSubmitDialog(this, R.style.MyDialog, new SwSureSubmitListener(this), "确认领取",
					"确定领取" + goods.fa_title + "?");
			sureDialog.show();
		}
	}

	/**
	 * Does nothing when no view has focus, because the window token comes from the focused view.
	 */
	void hideInput() {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (getCurrentFocus() != null) {
			manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * Success leaves for the claim-success screen carrying the prize. An error shows its first
	 * argument as text.
	 */
	class ItemSubmitCallBack implements NetCallBack {
		@Override
		public void onSuccess(Object... obj) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("awardStruct", goods);
			TranTool.toAct(context, NXLQCGActivity.class, bundle);
			finish();
		}

		@Override
		public void onError(Object... obj) {
			AppTool.tlMsg(context, "" + obj[0]);
		}
	}
}
