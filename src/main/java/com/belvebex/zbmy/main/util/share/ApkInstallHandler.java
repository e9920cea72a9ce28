/*
 * Applies ApkInstaller's message codes on this handler's thread. Code 1 shows the dialog with its
 * maximum, and code 2 updates progress from copiedBytes. Code 3 closes the dialog and installs
 * savePath plus apkFileName. Code 4 closes it and toasts the string carried in msg.obj.
 */
package com.belvebex.zbmy.main.util.share;

import android.os.Handler;
import android.os.Message;

import com.ocean.util.AppTool;

/**
 * 安装进度消息处理.
 */
class ApkInstallHandler extends Handler {
	
	final ApkInstaller owner;

	/**
	 * 构造函数.
	 * 
	 * @param outer 宿主
	 */
	ApkInstallHandler(ApkInstaller outer) {
		this.owner = outer;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // MSG_PREPARE
			owner.progressDialog.show();
			owner.progressDialog.setMaxProgress(owner.totalSize);
			
			break;
		case 2: // MSG_PROGRESS
			owner.progressDialog.updateProgress(owner.copiedBytes);
			
			break;
		case 3: // MSG_UPDATE
			owner.dismissProgressDialog();
			// 安装Apk插件
			ApkInstaller.installApk(owner.context, owner.savePath + owner.apkFileName);
			
			break;
			
		case 4: // MSG_ERROR
			owner.dismissProgressDialog();
			String msgS = msg.obj.toString();
			AppTool.tsMsg(owner.context, msgS);
			
			break;
		}
	}
}
