package com.belvebex.zbmy.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * The article's font size button: a dialog of the sizes 小, 中, 大 with the current one checked;
 * choosing one sets it at once, and 确定 closes the dialog.
 */
class TxtImgFontSizeListener implements View.OnClickListener, DialogInterface.OnClickListener {

	final TxtImgActivity activity;

	TxtImgFontSizeListener(TxtImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		new AlertDialog.Builder(activity).setTitle("字体大小")
				.setSingleChoiceItems(new String[] { "小", "中", "大" }, TxtImgActivity.fontSize(), this)
				.setPositiveButton("确定", new TxtImgDialogClickListener(activity)).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.setFontSize(which);
	}
}
