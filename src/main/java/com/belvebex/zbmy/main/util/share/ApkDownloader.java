/*
 * Downloads the payment plugin APK after the user agrees, on a background pool, and reports back
 * through a Handler. start shows a confirm dialog. Its positive listener shows the progress dialog
 * and submits downloadTask, which clears old files and calls downloadApk2. The worker writes
 * totalSize and downloadedSize and posts message codes, and ApkDownloadHandler reads those fields
 * to drive the dialog and launch the installer. showProgressDialog has to run before any code 4 or
 * 5 arrives, because the handler uses progressDialog without a null check.
 */
package com.belvebex.zbmy.main.util.share;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;

import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.upgrade.DownloadProgressDialog;
import com.ocean.util.FileTool;
import com.ocean.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Apk下载器.
 * 
 */
public class ApkDownloader {

	Context context;

	String savePath;

	/**
	 * Up to two submitted download tasks can run at once, and they share the size fields below.
	 */
	ExecutorService downloadExecutor = Executors.newFixedThreadPool(2);

	DownloadProgressDialog progressDialog;

	/**
	 * Content length of the latest connection, or -1 when the server sends none. It is read by the
	 * handler for the bar maximum and for the truncation check.
	 */
	int totalSize = 0;

	/**
	 * Bytes written so far. It is reset to 0 at the start of each downloadFile and read by the
	 * handler for code 5.
	 */
	int downloadedSize = 0;

	/**
	 * The same numbers are matched as literals in ApkDownloadHandler.
	 */
	final int MSG_FAILED = 0;

	final int MSG_FINISHED = 1;

	final int MSG_DISMISS = 2;

	final int MSG_SET_MAX = 4;

	final int MSG_PROGRESS = 5;

	/**
	 * Built in a field initializer, so it binds to the looper of the thread that constructs this
	 * object, and that thread must have one.
	 */
	Handler handler = new ApkDownloadHandler(this);

	Runnable downloadTask = new DownloadTask(this);

	/**
	 * 构造函数.
	 * 
	 * @param context
	 *            上下文
	 * @param savePath
	 *            存储路径
	 */
	public ApkDownloader(Context context, String savePath) {
		super();
		this.context = context;
		this.savePath = savePath;
	}

	/**
	 * 启动下载，弹框提示.
	 */
	public void start() {
		showInstallPrompt();
	}

	/**
	 * 弹框提示安装插件.
	 */
	private void showInstallPrompt() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setIcon(R.drawable.info_ico).setTitle("您需安装支付插件,是否安装?");

		builder.setPositiveButton("安装", new DownloadConfirmListener(this));

		builder.setNegativeButton("取消", new DownloadCancelListener(this));

		builder.show();
	}

	/**
	 * 清除老文件
	 */
	final void clearOldFiles() {
		if (FileTool.isSDDirFileExist(savePath)) {
			FileTool.deleteSDSubFilesExceptSubDir(savePath);
		}
	}

	/**
	 * 下载Apk插件.
	 * 
	 * @param downloadFrom
	 *            下载地址
	 */
	final void downloadApk2(String downloadFrom) {
		try {
			FileTool.createSDDir(savePath);
			String saveFileName = FileTool.getFileNameWithType(downloadFrom);
			// The two parts are joined with no separator, so savePath must end with one, as in
			// "pay/" + "a.apk" giving "pay/a.apk". The result is relative to the SD root, which
			// downloadFile and the handler both prepend.
			String localPath = savePath + saveFileName;
			if (downloadFile(downloadFrom, localPath)) {
				// The relative path travels as msg.obj, and the handler rebuilds the absolute File
				// from it.
				handler.sendMessage(handler.obtainMessage(MSG_FINISHED,
						localPath));
			}
			else {
				handler.sendEmptyMessage(MSG_FAILED);
			}
		} catch (Exception e) {
			MATool.getInstance().sendErrorLog(context.getClass().getName(),
					e.getMessage());
			LogUtils.e("PayApkDownUtil:downloadApk()" + e.getMessage());
			// Failures in directory creation or name parsing also send code 0, so the progress
			// dialog still closes.
			handler.sendEmptyMessage(MSG_FAILED);
		}
	}

	/**
	 * 下载.
	 * 
	 * @param url
	 *            地址
	 * @param localPath
	 *            存储路径
	 * @return 是否下载成功
	 */
	private boolean downloadFile(String url, String localPath) {
		boolean result = false;
		InputStream inputStream = null;
		OutputStream outputStream = null;
		File downloadFile = null;
		downloadedSize = 0;
		try {
			HttpURLConnection urlCon = (HttpURLConnection) new URL(url)
					.openConnection();

			inputStream = urlCon.getInputStream();
			// The maximum is posted before any bytes arrive, so the bar is sized before the first
			// progress update.
			totalSize = urlCon.getContentLength();
			handler.sendEmptyMessage(MSG_SET_MAX);

			downloadFile = new File(FileTool.getSDpath() + File.separator
					+ localPath);
			if (!downloadFile.exists()) {
				downloadFile.createNewFile();
			}
			// A new FileOutputStream truncates any existing file, so leftover bytes from an
			// earlier run are dropped.
			outputStream = new FileOutputStream(downloadFile);

			byte[] bytes = new byte[4096];
			int len = -1;
			while ((len = inputStream.read(bytes)) != -1) {
				outputStream.write(bytes, 0, len);
				downloadedSize += len;
				// One message is posted per read of up to 4096 bytes, so a 1 MB body posts at
				// least 256 progress messages.
				handler.sendEmptyMessage(MSG_PROGRESS);
			}
			outputStream.flush();

			result = true;
		} catch (Exception e) {
			// The partial file is removed, so a later truncation check never sees stale bytes.
			if (downloadFile != null && downloadFile.exists()) {
				downloadFile.delete();
			}
			MATool.getInstance().sendErrorLog(
					context.getClass().getName(), e.getMessage());
			LogUtils.e("PayApkDownUtil:downLoadApkFile()" + e.getMessage());
		} finally {
			try {
				inputStream.close();
				outputStream.close();
			} catch (Exception e) {
				LogUtils.e("PayApkDownUtil:downLoadApkFile()" + e.getMessage());
			}
		}

		return result;
	}

	/**
	 * 显示下载进度对话框.
	 */
	final void showProgressDialog() {
		progressDialog = new DownloadProgressDialog(
				context);
		progressDialog.setMessage("下载");
		// The dialog is not cancelable and closes only through handler codes 0, 1 or 2.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	/**
	 * 销毁下载对话框.
	 */
	final void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

}
