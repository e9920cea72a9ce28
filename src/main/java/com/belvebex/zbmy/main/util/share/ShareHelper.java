package com.belvebex.zbmy.main.util.share;

import android.content.Context;
import android.content.Intent;

/**
 * Shares the app's contents through the device's share sheet.
 */
public class ShareHelper {
	/** A link with its title; the thumbnail and the statistics label are not part of the text. */
	public static void shareLink(Context context, String url, String thumb, String title, String label) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, title + " " + url);
		Intent chooser = Intent.createChooser(send, "分享到");
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
