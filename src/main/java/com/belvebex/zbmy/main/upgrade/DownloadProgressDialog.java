package com.belvebex.zbmy.main.upgrade;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress bar dialog for a download or a copy, in bytes.
 */
public class DownloadProgressDialog extends ProgressDialog {

	public DownloadProgressDialog(Context context) {
		super(context);
		setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	}

	public void setMaxProgress(int max) {
		setMax(max);
	}

	public void updateProgress(int progress) {
		setProgress(progress);
	}
}
