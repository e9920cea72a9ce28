/*
 * Handles the confirm button of the download prompt. Without external storage it only shows a
 * toast. Otherwise it shows the progress dialog first, so the handler has a dialog to update, then
 * submits the owner's download task to its executor.
 */
package com.belvebex.zbmy.main.util.share;

import android.content.DialogInterface;

import com.ocean.util.AppTool;
import com.ocean.util.FileTool;

/**
 * 下载提示框确定按钮监听器.
 */
class DownloadConfirmListener implements DialogInterface.OnClickListener {
	
	final ApkDownloader owner;

	/**
	 * 构造函数.
	 * 
	 * @param owner
	 *            宿主
	 */
	DownloadConfirmListener(ApkDownloader owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!FileTool.isSDExist()) {
			AppTool.tsMsg(owner.context, "sdcard不存在,请sdcard后再尝试");
		}
		else {
			// 如果SD卡存在就到SD卡保存
			owner.showProgressDialog();
			owner.downloadExecutor.submit(owner.downloadTask);
		}
	}
}
