/*
 * Copies an APK bundled in the app's assets to external storage, then hands it to the system
 * installer, with progress shown through ApkInstallHandler. The constructor builds the dialog
 * without showing it. copyApkFromAssets does the copy, updates totalSize and copiedBytes, and
 * posts codes 1 to 4, which the handler turns into dialog changes and the install intent. The
 * static openOrInstall is separate: it starts an installed component directly, or asks the user
 * and, if they agree, starts DownloadService through ServiceStartListener.
 */
package com.belvebex.zbmy.main.util.share;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Handler;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.upgrade.DownloadProgressDialog;
import com.ocean.util.AppTool;
import com.ocean.util.FileTool;
import com.ocean.util.PhoneUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Apk安装器.
 * 
 */
public class ApkInstaller {
	
	static String TAG = "PayApkUtil";

	Context context;
	
	/**
	 * Bound to the looper of the constructing thread, which must have one.
	 */
	Handler handler = new ApkInstallHandler(this);

	DownloadProgressDialog progressDialog = null;

	String savePath = null;

	/**
	 * Replaced by the constructor argument.
	 */
	String apkFileName = "bank_pay_2014321.apk";

	int totalSize = 0;

	int copiedBytes = 0;
	
	final int MSG_PREPARE = 1;
	
	final int MSG_PROGRESS = 2;
	
	final int MSG_UPDATE = 3;
	
	final int MSG_ERROR = 4;

	/**
	 * 构造函数.
	 * 
	 * @param context
	 *            上下文
	 * @param savePath
	 *            存储地址
	 * @param apkFileName
	 *            Apk文件名
	 */
	public ApkInstaller(Context context, String savePath, String apkFileName) {
		this.context = context;
		this.savePath = savePath;
		this.apkFileName = apkFileName;
		// The dialog is only built here, and code 1 shows it once the copy has a size.
		createProgressDialog();
	}

	/**
	 * 创建进度对话框.
	 */
	private void createProgressDialog() {
		progressDialog = new DownloadProgressDialog(context);
		progressDialog.setMessage("准备...");
		progressDialog.setCancelable(true);
	}

	/**
	 * 
	 * 销毁进度对话框.
	 */
	final void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 打开插件.如果插件存在就直接打开插件. 如果不存在弹出是否安装插件
	 * 
	 * @param context
	 *            用户哪一个activity的调用
	 * @param appDownUrl
	 *            URL地址
	 * @param packageName
	 *            包名
	 * @param appServiceName
	 *            类名
	 * @param appName
	 *            标题
	 */
	public static void openOrInstall(Context context, String appDownUrl,
			String packageName, String appServiceName, String appName) {
		// 首先根据传过来的包名和类名判断是否存在此文件
		if (PhoneUtil.checkApkExist(context, packageName)) {
			Intent intent = new Intent();
			// The component is started with startActivity, so appServiceName must name an activity
			// class in that package.
			intent.setComponent(new ComponentName(packageName, appServiceName));
			context.startActivity(intent);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setIcon(R.drawable.info_ico).setTitle("您需安装插件,是否安装?");
			builder.setPositiveButton("安装", new ServiceStartListener(context,
					appDownUrl, appName));
			builder.setNegativeButton("取消", new NoOpCancelListener());
			builder.show();
		}
	}

	/**
	 * 从Assets拷贝Apk到SDCard.
	 */
	public void copyApkFromAssets() {
		// Set only after a full copy and flush. The install message depends on it and is sent
		// after the streams are closed.
		boolean flag = false;
		if (!FileTool.isSDExist()) {
			AppTool.tsMsg(context, "请先安装sdcard");
			return;
		}
		AssetManager assetManager = context.getAssets();
		InputStream is = null;
		OutputStream os = null;
		try {
			is = assetManager.open(apkFileName);
			if (is == null) {
				this.handler.sendMessage(handler.obtainMessage(MSG_ERROR, 0, 0, "没有找到安装文件"));
				return;
			}
			// 获取文件的大小
			totalSize = is.available();
			copiedBytes = 0;
			handler.sendEmptyMessage(MSG_PREPARE);
			System.out.println("文件大小fullSize：" + totalSize);
			// 创建一个文件路径
			File apk = new File(savePath);
			// 如果不存在就创建目录
			if (!apk.exists()) {
				apk.mkdirs();
			}
			// savePath and the name are concatenated directly, as in "/sdcard/pay/" + "a.apk", so
			// savePath needs a trailing separator.
			apk = new File(savePath + apkFileName);
			apk.createNewFile();
			os = new FileOutputStream(apk);
			byte[] buff = new byte[4096];
			int counter = 1;
			int length = -1;
			while ((length = is.read(buff)) != -1) {
				os.write(buff, 0, length);
				// 复制的字节数
				copiedBytes = copiedBytes + length;
				System.out.println("过程：currentPos：" + copiedBytes);
				counter++;
				// counter starts at 1 and goes up after each read, so the first message follows
				// read 9, giving 10. It is then reset to 1, so a message goes out every 9 reads of
				// up to 4096 bytes.
				if (counter % 10 == 0) {
					handler.sendEmptyMessage(MSG_PROGRESS);
					counter = 1;
				}

			}
			os.flush();
			flag = true;
		} catch (IOException e) {
			// Only IOException is handled here. It sends code 4 with text and leaves flag false,
			// so no install follows.
			handler.sendMessage(handler.obtainMessage(MSG_ERROR, 0, 0, "安装失败：IOException"));
			e.printStackTrace();
		}
		// 放在finally中关闭是保证IO流一定会被关闭.
		finally {
			try {
				if (is != null) {
					is.close();
				}
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// 安装Apk
		if (flag) {
			// Posted after the finally block, so the file is closed before the installer reads it.
			handler.sendEmptyMessage(MSG_UPDATE);
		}
	}

	/**
	 * 安装Apk.
	 * static 方法就是没有this的方法。在static方法内部不能调用非静态方法，
	 * 反过来是可而已的。而且可以在没有创建任何对象的前提下，仅仅通过类本身来调用static
	 * 方法。这实际上正是static方法的主要用途。
	 * @param context
	 *            上下文
	 * @param filePath
	 *            Apk文件路径
	 */
	static void installApk(Context context, String filePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// A file URI built from the absolute path, with NEW_TASK so a non-Activity context can
		// start it.
		intent.setDataAndType(Uri.fromFile(new File(filePath)),"application/vnd.android.package-archive");
		context.startActivity(intent);
	}

}
