/*
 * Background job submitted by DownloadConfirmListener. It empties the save directory of files,
 * then downloads from the fixed configured plugin URL.
 */
package com.belvebex.zbmy.main.util.share;

import com.belvebex.zbmy.main.api.ApiConfig;

/**
 * 下载任务.
 */
class DownloadTask implements Runnable {

	final ApkDownloader owner;

	/**
	 * 构造函数.
	 * 
	 * @param owner
	 *            宿主
	 */
	DownloadTask(ApkDownloader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// 清除老文件
		owner.clearOldFiles();

		// 根据Url下载并保存
		owner.downloadApk2(ApiConfig.bankPayApkUrl);
	}

}
