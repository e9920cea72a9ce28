/*
 * Binding callback created by PaymentClickListener. On connect it casts the binder to
 * DownloadService.DownloadBinder and calls getService, so the service must hand back that binder
 * type. Disconnect does nothing.
 */
package com.belvebex.zbmy.main.util.json;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.belvebex.zbmy.main.upgrade.service.DownloadService;

class PaymentServiceConnection implements ServiceConnection {
	final PaymentClickListener paymentListener;
	PaymentServiceConnection(PaymentClickListener paymentListener) {
		this.paymentListener = paymentListener;
	}
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
		binder.getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		
	}
}
