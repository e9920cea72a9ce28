/*
 * Lists the user's addresses with name, phone, address and a checkbox, and turns a touch on a
 * row's checkbox into a default-address request. The touch goes to AddressCheckListener, which
 * updates the checked flags in addresses and calls setDefaultAddress. That shows the progress
 * dialog and calls OrderStatusTask.execute with UserSession.getOpAuth() and the address uoid.
 * AddressCallback later dismisses the dialog and, on success, redraws the rows so the new checked
 * flags show.
 */
package com.belvebex.zbmy.main.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.UserAddress;
import com.belvebex.zbmy.main.task.OrderStatusTask;
import com.belvebex.zbmy.main.util.share.UserSession;

import java.util.List;

public class UserAddressAdapter extends BaseAdapter {

	/**
	 * Package-private so AddressCheckListener can read and change the checked flags of its
	 * entries.
	 */
	List<UserAddress> addresses;

	Context context;

	public UserAddressAdapter(List<UserAddress> addresses, Context context) {
		this.addresses = addresses;
		this.context = context;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		UserAddressViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_user_address, null);
			holder = new UserAddressViewHolder();
			holder.addressView = (TextView) convertView
					.findViewById(R.id.user_address);
			holder.phoneView = (TextView) convertView
					.findViewById(R.id.user_phone);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.user_name);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkBox_set);
			convertView.setTag(holder);
		} else {
			holder = (UserAddressViewHolder) convertView.getTag();
			// Drops the listener tied to the address this row showed before, ahead of attaching
			// the new one below.
			holder.checkBox.setOnTouchListener(null);
		}
		final UserAddress ua = addresses.get(position);
		// A new listener on each bind ties the checkbox to the address now at this position.
		holder.checkBox.setOnTouchListener(new AddressCheckListener(this, ua));
		// The checked flag is shown through the selected state.
		holder.checkBox.setSelected(ua.checked);
		holder.addressView.setText(ua.address);
		holder.phoneView.setText(ua.phone);
		holder.nameView.setText(ua.name);
		return convertView;
	}

	class UserAddressViewHolder {
		TextView addressView;
		TextView phoneView;
		TextView nameView;
		CheckBox checkBox;
	}

	/**
	 * Created lazily on the first showProgress and reused for later requests.
	 */
	private ProgressDialog progressDialog;

	/**
	 * The progress dialog is shown before the task starts, so AddressCallback has a dialog to
	 * dismiss when the result arrives.
	 */
	final void setDefaultAddress(String uoid) {
		showProgress();
		OrderStatusTask task = new OrderStatusTask(new AddressCallback(this));
		task.execute(UserSession.getOpAuth(), uoid);
	}

	protected void showProgress() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context);
		}
		progressDialog.setMessage("数据处理中,请稍候...");
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	protected void dismissProgress() {
		// The null and isShowing checks make this do nothing when no dialog was ever created or it
		// is no longer showing, for example after the user cancels it.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
