package com.belvebex.zbmy.main.util.share;

import android.content.Context;
import android.content.Intent;

import com.belvebex.zbmy.main.api.ApiConfig;

import cn.sharesdk.framework.PlatformActionListener;

/**
 * Shares the app's contents through the device's share sheet. The sheet tells nothing of the
 * platform chosen or of the outcome, so a PlatformActionListener given here is never called.
 */
public class ShareHelper {
	/** A link with its title; the thumbnail and the statistics label are not part of the text. */
	public static void shareLink(Context context, String url, String thumb, String title, String label) {
		send(context, title, title + " " + url);
	}

	public static void shareLink(Context context, String url, String thumb, String title, PlatformActionListener listener) {
		send(context, title, title + " " + url);
	}

	/** The same as shareLink. */
	public static void share(Context context, String url, String thumb, String title, String label) {
		shareLink(context, url, thumb, title, label);
	}

	/** A text with the title and the link; the image is not part of the text. */
	public static void shareLinkWithTitle(Context context, String text, String url, String imagePath, String title, PlatformActionListener listener) {
		send(context, title, (text == null ? title : text) + " " + url);
	}

	/** An invitation with a title only: the app's download page goes with it. */
	public static void shareInvite(Context context, String title, String label) {
		send(context, title, title + " " + ApiConfig.wapDownloadBaseUrl);
	}

	/** The same as shareInvite. */
	public static void shareWeekPrize(Context context, String title, String label) {
		shareInvite(context, title, label);
	}

	/** An award (or an exchange of it): its title and its link or id. */
	public static void shareAward(Context context, String title, String label, String image, String link) {
		send(context, title, title + " " + link);
	}

	/** A web page: its title and address. */
	public static void shareProduct(Context context, String title, String summary, String image, String url) {
		send(context, title, title + " " + url);
	}

	private static void send(Context context, String subject, String text) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, subject);
		send.putExtra(Intent.EXTRA_TEXT, text);
		Intent chooser = Intent.createChooser(send, "分享到");
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
