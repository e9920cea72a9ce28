/*
 * Exchanges a mall gift passed as the "commodity" extra. Express goods load the user's addresses
 * through LpAddressCallBack, and a choice made in the address list comes back through onNewIntent.
 * submit checks the count, address and phone in that order, then opens a SureSubmitDialog with the
 * total in 小绵羊. ChangeNumCallBack, on success, opens NXDHCGActivity with the gift and closes this
 * screen.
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
import com.belvebex.zbmy.main.model.Commodity;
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
 * 兑换礼品: the number to exchange and its total in points, a contact phone, and for goods sent by
 * express (快递发货) the delivery address, picked from the address list. Submitting asks first.
 */
public class NXDHLPActivity extends BaseActivity {
	Commodity goods;
	TextView totalText;
	EditText numEdit, contactEdit, phoneEdit;
	View addressLayout, emptyLayout;
	TextView addressName, addressText;
	List<UserAddress> addressList;
	/**
	 * Null until an address is chosen; submit rejects express goods without one.
	 */
	UserAddress selectedAddress;
	SureSubmitDialog sureDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_nxdhlp);
		this.context = this;
		this.mContext = this;
		this.pageName = "兑换礼品";
		goods = (Commodity) getIntent().getSerializableExtra("commodity");
		initViews();
		initListeners();
		// Only express goods need an address, so only they fetch the address list.
		if (isExpress()) {
			showLoading();
			new ListStatusTask(new LpAddressCallBack(this)).execute(UserSession.getOpAuth());
		}
	}

	/** The address list hands the chosen address back here (clear top). */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// An intent without an address changes nothing and keeps any earlier choice.
		UserAddress address = (UserAddress) intent.getSerializableExtra("address");
		if (address != null) {
			selectedAddress = address;
			emptyLayout.setVisibility(View.GONE);
			addressLayout.setVisibility(View.VISIBLE);
			refreshAddress();
		}
	}

	boolean isExpress() {
		// An exact match on the delivery way; any other value, null included, counts as not
		// express.
		return "快递发货".equals(goods.fa_way);
	}

	@Override
	public void initViews() {
		super.initViews();
		totalText = (TextView) findViewById(R.id.dh_total);
		numEdit = (EditText) findViewById(R.id.dh_num);
		contactEdit = (EditText) findViewById(R.id.dh_contact);
		phoneEdit = (EditText) findViewById(R.id.dh_phone);
		addressLayout = findViewById(R.id.dh_address_layout);
		emptyLayout = findViewById(R.id.dh_empty_layout);
		addressName = (TextView) findViewById(R.id.dh_address_name);
		addressText = (TextView) findViewById(R.id.dh_address_text);
		((TextView) findViewById(R.id.dh_title)).setText(goods.fa_title + "  " + goods.fa_gold + "小绵羊");
		// Express goods read the phone from phoneEdit and hide contactEdit; other goods read it
		// from contactEdit. Both address views start hidden.
		boolean express = isExpress();
		contactEdit.setVisibility(express ? View.GONE : View.VISIBLE);
		phoneEdit.setVisibility(express ? View.VISIBLE : View.GONE);
		addressLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		if (ObjTool.isNotNull(UserSession.getCurrentUser())) {
			contactEdit.setText(UserSession.getCurrentUser().mobile);
		}
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText("兑换礼品");
		// The watcher is added before the count is set to 1, so it also sees this first value.
		numEdit.addTextChangedListener(new LpExchangeTextWatcher(this));
		numEdit.setText("1");
		View.OnClickListener listener = new DhlpClickListener(this);
		addressLayout.setOnClickListener(listener);
		emptyLayout.setOnClickListener(listener);
		findViewById(R.id.dh_submit).setOnClickListener(listener);
	}

	void refreshAddress() {
		if (selectedAddress == null) {
			addressName.setText("请选择收货地址");
			addressText.setText("");
			return;
		}
		addressName.setText(selectedAddress.name + "  " + selectedAddress.phone);
		addressText.setText(selectedAddress.address);
		// A phone already typed is kept; only an empty field takes the address's phone.
		if (!ObjTool.isNotNull(phoneEdit.getText().toString())) {
			phoneEdit.setText(selectedAddress.phone);
		}
	}

	void chooseAddress() {
		Bundle bundle = new Bundle();
		// Tells the address list which screen opened it.
		bundle.putString("formeActivity", "NXDHLPActivity");
		TranTool.toAct(context, AddressListActivity.class, bundle);
	}

	/** Checks the form in order, the first failure shown, then asks before exchanging. */
	void submit() {
		// Worked example: a fa_gold of 50 and a count of 3 give the prompt 确定用150小绵羊兑换3件…. A count
		// below 1 stops at the first check.
		int num = StringTool.strIntoInt(numEdit.getText() + "");
		String phone = (isExpress() ? phoneEdit.getText() : contactEdit.getText()).toString().trim();
		if (num < 1) {
			AppTool.tlMsg(context, "请输入兑换数量");
		} else if (isExpress() && selectedAddress == null) {
			AppTool.tlMsg(context, "请选择收货地址");
		} else if (!ObjTool.isNotNull(phone)) {
			AppTool.tlMsg(context, "手机号不能为空");
		} else if (!StringTool.validateMoblie(phone)) {
			AppTool.tlMsg(context, "请输入正确的手机号");
		} else {
			sureDialog = new SureSubmitDialog(this, R.style.MyDialog, new LpSureSubmitListener(this), "确认兑换",
					"确定用" + goods.fa_gold * num + "小绵羊兑换" + num + "件" + goods.fa_title + "?");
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
	 * Answer to the exchange request. Success opens the success screen with the same gift and
	 * finishes this one, so going back does not return to the form. An error shows its first
	 * argument.
	 */
	class ChangeNumCallBack implements NetCallBack {
		@Override
		public void onSuccess(Object... obj) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("commodity", goods);
			TranTool.toAct(context, NXDHCGActivity.class, bundle);
			finish();
		}

		@Override
		public void onError(Object... obj) {
			AppTool.tlMsg(context, "" + obj[0]);
		}
	}
}
