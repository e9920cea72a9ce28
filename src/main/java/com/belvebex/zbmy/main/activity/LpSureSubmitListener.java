/*
 * Confirm-dialog handler for NXDHLPActivity. OK hides the keyboard, submits a ChangeNumTask with
 * the session auth, phone, goods id, quantity and address id, then dismisses the dialog. Cancel
 * only dismisses it.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.task.ChangeNumTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.dialog.SureSubmitDialog;

class LpSureSubmitListener implements SureSubmitDialog.MySWOnclickListener {

	private NXDHLPActivity activity;

	LpSureSubmitListener(NXDHLPActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_ok:
				activity.hideInput();
				String addressId = "0";
				String phone = activity.contactEdit.getText() + "";
				// The address id defaults to 0, with the contact field as the phone. For the 快递发货
				// way, the selected address's uoid and the phone field are used instead.
				if ("快递发货".equals(activity.goods.fa_way)) {
					addressId = activity.selectedAddress.uoid;
					phone = activity.phoneEdit.getText() + "";
				}
				new ChangeNumTask(activity.new ChangeNumCallBack()).execute(UserSession.getOpAuth(), phone, activity.goods.fa_id, activity.numEdit.getText() + "", addressId);
				activity.sureDialog.dismiss();
				break;
			case R.id.button_cancle:
				activity.sureDialog.dismiss();
				break;
		}
	}
}
