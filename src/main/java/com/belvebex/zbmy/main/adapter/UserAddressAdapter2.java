/*
 * Shows addresses in edit mode, each row with a delete button. getView binds a fresh
 * DeleteClickListener per row with that row's position and address. A tap calls deleteAddress,
 * which shows a progress dialog and runs AccountTask with the session auth and the address uoid.
 * DeleteCallback then hides the dialog and, on success, removes that index from addresses and
 * refreshes the list. The constructor keeps the passed list itself, so a removal also changes the
 * caller's list.
 */
package com.belvebex.zbmy.main.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.UserAddress;
import com.belvebex.zbmy.main.task.AccountTask;
import com.belvebex.zbmy.main.util.share.UserSession;

import java.util.List;

/**
 * 编辑状态下的收货地址列表
 */
public class UserAddressAdapter2 extends BaseAdapter{

	Context context;
	List<UserAddress> addresses;
	/**
	 * The dialog is created on first use and reused for later deletes.
	 */
	private ProgressDialog progressDialog;
	
	public UserAddressAdapter2(List<UserAddress> addresses, Context context) {
		this.addresses = addresses;
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return this.addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot identify rows.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		UserAddressHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_user_address_editor, null);
			holder = new UserAddressHolder();
			convertView.setTag(holder);
			
			holder.addressText = (TextView) convertView.findViewById(R.id.user_address);
			holder.phoneText = (TextView) convertView.findViewById(R.id.user_phone);
			holder.nameText = (TextView) convertView.findViewById(R.id.user_name);
			holder.deleteText = (TextView) convertView.findViewById(R.id.delete_address);
		} else {
			holder = (UserAddressHolder) convertView.getTag();
			// A recycled row drops the listener for its previous position before receiving one for
			// its new position.
			holder.deleteText.setOnClickListener(null);
		}

		UserAddress address = this.addresses.get(position);
		// The listener captures position and address at bind time, and DeleteCallback later
		// removes that same index.
		holder.deleteText.setOnClickListener(new DeleteClickListener(this, position, address));
		holder.addressText.setText(address.address);
		holder.phoneText.setText(address.phone);
		holder.nameText.setText(address.name);
		
		return convertView;
	}
	
	final void deleteAddress(final int position, String uoid) {
		this.showProgress();
		AccountTask task = new AccountTask(new DeleteCallback(this, position));
		task.execute(UserSession.getOpAuth(), uoid);
	}
	
    protected void showProgress(){
    	if (this.progressDialog == null) {
    		this.progressDialog = new ProgressDialog(context);
    	}
        this.progressDialog.setMessage("数据处理中,请稍候...");
        // The user can cancel the dialog with back while the task keeps running. hideProgress then
        // finds it not showing and does nothing.
        this.progressDialog.setCancelable(true);
        this.progressDialog.show();
    }
     
    protected void hideProgress(){
        // This does nothing when the dialog was never created or has already been dismissed, so
        // both outcomes of DeleteCallback can call it.
        if(null != this.progressDialog && this.progressDialog.isShowing()){
            this.progressDialog.dismiss();
        }
    } 
     
	class UserAddressHolder {
		TextView addressText;
		TextView phoneText;
		TextView nameText;
		TextView deleteText;
	}

}
