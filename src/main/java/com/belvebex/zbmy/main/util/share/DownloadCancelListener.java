/*
 * Handles the cancel button of the download prompt by doing nothing. The dialog closes, no
 * download starts, and the stored owner is never read.
 */
package com.belvebex.zbmy.main.util.share;

import android.content.DialogInterface;

/**
 * 下载提示框取消按钮监听器.
 */
class DownloadCancelListener implements DialogInterface.OnClickListener {
	
	final ApkDownloader owner;

	/**
	 * 构造函数.
	 * 
	 * @param owner
	 *            宿主
	 */
	DownloadCancelListener(ApkDownloader owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		return;
	}
}
