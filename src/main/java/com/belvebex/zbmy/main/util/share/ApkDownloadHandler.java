/*
 * Turns the numeric codes that ApkDownloader sends from its worker thread into UI steps on this
 * handler's looper thread. Codes 4 and 5 size and advance the progress bar from the owner's
 * totalSize and downloadedSize fields. Code 0 closes the dialog and shows a failure toast. Code 1
 * closes the dialog, then either deletes a short file or opens the system package installer for
 * it.
 */
package com.belvebex.zbmy.main.util.share;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.upgrade.service.DownloadService;
import com.ocean.util.AppTool;
import com.ocean.util.FileTool;

import java.io.File;

/**
 * 下载进度消息处理.
 */
class ApkDownloadHandler extends Handler {
	
	final ApkDownloader owner;

	/**
	 * 构造函数.
	 * 
	 * @param owner
	 *            宿主
	 */
	ApkDownloadHandler(ApkDownloader owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// The literal cases must match the MSG_ constants declared in ApkDownloader, so a changed
		// number there needs the same change here.
		switch (msg.what) {
		case 2: // MSG_DISMISS
			owner.dismissProgressDialog();

			break;
		case 0: // MSG_FAILED
			owner.dismissProgressDialog();
			AppTool.tsMsg(owner.context, "下载失败\n 请访问"
					+ ApiConfig.bankPayApkUrl + "下载最新版本!");
			break;
		case 1: // MSG_FINISHED
			owner.dismissProgressDialog();

			// 安装Apk插件
			String localPath = msg.obj.toString();
			File file = new File(FileTool.getSDpath() + File.separator
					+ localPath);
			// A file shorter than the Content-Length counts as cut off. When the server sent no
			// length, totalSize is -1 and this test can never be true.
			if (file.isFile() && file.length() < owner.totalSize) {
				AppTool.tsMsg(owner.context, "下载失败\n 请访问"
						+ ApiConfig.bankPayApkUrl + "下载最新版本!");
				file.delete();
			}
			else {
				Intent intent = new Intent();
				// NEW_TASK lets the start work from a non-Activity context, and the read grant
				// lets the installer open the URI built by installerUri.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction(android.content.Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setDataAndType(DownloadService.installerUri(owner.context, file),
						"application/vnd.android.package-archive");
				owner.context.startActivity(intent);
			}
			break;
		case 4: // MSG_SET_MAX
			owner.progressDialog.setMaxProgress(owner.totalSize);
			break;
		case 5: // MSG_PROGRESS
			owner.progressDialog.updateProgress(owner.downloadedSize);
			break;
		}
	}
}
