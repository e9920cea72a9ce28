/*
 * Confirm-dialog handler for NXDHSWActivity. OK hides input, submits an ItemSubmitTask with the
 * auth, phone, goods fa_id, frig_id and an address id, then dismisses the dialog. Cancel just
 * dismisses it.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.task.ItemSubmitTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.dialog.SureSubmitDialog;

class SwSureSubmitListener implements SureSubmitDialog.MySWOnclickListener {

	private NXDHSWActivity activity;

	SwSureSubmitListener(NXDHSWActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_ok:
				activity.hideInput();
				String addressId = "0";
				String phone = activity.phoneEdit.getText() + "";
				// For the 快递发货 way, both the address id and the phone come from selectedAddress.
				// Otherwise the id stays 0 and the phone comes from phoneEdit.
				if ("快递发货".equals(activity.goods.fa_way)) {
					addressId = activity.selectedAddress.uoid;
					phone = activity.selectedAddress.phone;
				}
				new ItemSubmitTask(activity.new ItemSubmitCallBack()).execute(UserSession.getOpAuth(), phone, activity.goods.fa_id, activity.goods.frig_id, addressId);
				activity.sureDialog.dismiss();
				break;
			case R.id.button_cancle:
				activity.sureDialog.dismiss();
				break;
		}
	}
}
