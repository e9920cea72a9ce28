// Replacement for the outside library com.ocean (no registry serves it), written from its callers.
package com.ocean.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * Uploads a file by a multipart/form-data POST: the file at filePath goes in the part named
 * fileField (with its own file name), each extra value in a text part of its own. Returns the
 * response text; throws IOException when the file can't be read or the server can't be had.
 */
public class UploadFileUtil {

	/** Uploads a file, with the user's auth in the text part "auth". */
	public static String httpUpload(String url, String filePath, String fileField, String auth) throws IOException {
		String mime = URLConnection.guessContentTypeFromName(filePath);
		return post(url, filePath, fileField, mime == null ? "application/octet-stream" : mime,
				Collections.singletonMap("auth", auth));
	}

	/** Uploads a picture (image/jpeg) with the given text parts. */
	public static String httpUploadTvPicture(String url, String filePath, String fileField, Map<String, ?> params) throws IOException {
		return post(url, filePath, fileField, "image/jpeg", params);
	}

	/** Uploads a voice recording (audio/amr) with the given text parts. */
	public static String httpUploadVoice(String url, String filePath, String fileField, Map<String, ?> params) throws IOException {
		return post(url, filePath, fileField, "audio/amr", params);
	}

	private static String post(String url, String filePath, String fileField, String mime, Map<String, ?> params) throws IOException {
		File file = new File(filePath);
		String boundary = "----OceanUpload" + System.currentTimeMillis();
		HttpURLConnection conn = NetConUtil.open(url, null);
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
				if (params != null) {
					for (Map.Entry<String, ?> param : params.entrySet()) {
						write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
								+ "\"\r\n\r\n" + param.getValue() + "\r\n");
					}
				}
				write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField
						+ "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: " + mime + "\r\n\r\n");
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
				write(out, "\r\n--" + boundary + "--\r\n");
			}
			return NetConUtil.readResponse(conn);
		} finally {
			conn.disconnect();
		}
	}

	private static void write(OutputStream out, String text) throws IOException {
		out.write(text.getBytes(StandardCharsets.UTF_8));
	}
}
