// Replacement for the outside library com.ocean (no registry serves it), written from its callers.
package com.ocean.util;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Plain HTTP calls. Each returns the response body as text; a failed connection or an HTTP error
 * status throws IOException.
 */
public class NetConUtil {

	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	/** Posts json as the request body, with the given headers. */
	public static String sendPostRequestByJson(String url, JSONObject json, Map<String, String> headers) throws IOException {
		return post(url, json, headers, READ_TIMEOUT);
	}

	/** Posts json as the request body, with no extra headers. */
	public static String sendPostRequestByJson(String url, JSONObject json) throws IOException {
		return post(url, json, null, READ_TIMEOUT);
	}

	/**
	 * Posts json with no extra headers, making up to tries attempts, each waiting at most
	 * timeoutMillis for the answer; the last failure is thrown.
	 */
	public static String sendPostRequestByJson(String url, JSONObject json, int tries, int timeoutMillis) throws IOException {
		IOException failure = null;
		for (int i = 0; i < Math.max(1, tries); i++) {
			try {
				return post(url, json, null, timeoutMillis);
			} catch (IOException e) {
				failure = e;
			}
		}
		throw failure;
	}

	private static String post(String url, JSONObject json, Map<String, String> headers, int readTimeout) throws IOException {
		HttpURLConnection conn = open(url, headers);
		try {
			conn.setReadTimeout(readTimeout);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			byte[] body = String.valueOf(json).getBytes(StandardCharsets.UTF_8);
			conn.setFixedLengthStreamingMode(body.length);
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body);
			}
			return readResponse(conn);
		} finally {
			conn.disconnect();
		}
	}

	public static String sendGetRequest(String url, Map<String, String> headers) throws IOException {
		HttpURLConnection conn = open(url, headers);
		try {
			conn.setRequestMethod("GET");
			return readResponse(conn);
		} finally {
			conn.disconnect();
		}
	}

	static HttpURLConnection open(String url, Map<String, String> headers) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(CONNECT_TIMEOUT);
		conn.setReadTimeout(READ_TIMEOUT);
		if (headers != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
		}
		return conn;
	}

	static String readResponse(HttpURLConnection conn) throws IOException {
		int code = conn.getResponseCode();
		if (code >= 400) {
			throw new IOException("HTTP " + code + " from " + conn.getURL());
		}
		try (InputStream in = conn.getInputStream()) {
			return new String(readAll(in), StandardCharsets.UTF_8);
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
