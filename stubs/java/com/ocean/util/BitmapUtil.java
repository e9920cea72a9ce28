// Replacement for the outside library com.ocean (no registry serves it), written from its callers.
package com.ocean.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.net.HttpURLConnection;

public class BitmapUtil {

	/** Decodes image bytes; null for no bytes or bytes that are no image. */
	public static Bitmap getBitmapFromByte(byte[] data) {
		if (data == null || data.length == 0) {
			return null;
		}
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/** Downloads the image at url; throws IOException when it can't be had. */
	public static Bitmap downLoadBmp(String url) throws IOException {
		HttpURLConnection conn = NetConUtil.open(url, null);
		try {
			int code = conn.getResponseCode();
			if (code >= 400) {
				throw new IOException("HTTP " + code + " from " + url);
			}
			Bitmap bitmap = getBitmapFromByte(NetConUtil.readAll(conn.getInputStream()));
			if (bitmap == null) {
				throw new IOException("no image at " + url);
			}
			return bitmap;
		} finally {
			conn.disconnect();
		}
	}
}
