// Replacement for the outside library com.cdtv.protollib (the station's statistics/log library),
// written from its callers. Action and error logs are posted as JSON to the log server at the
// host and port given to initialize(): http://HOST:PORT/action and http://HOST:PORT/error.
// Sending runs on one background thread; a log made before initialize, or one the server does
// not take, is dropped. Nothing is thrown into the caller.
package com.cdtv.protollib.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MATool {

	private static final String TAG = "MATool";
	private static final MATool instance = new MATool();

	private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "MATool-sender");
		t.setDaemon(true);
		return t;
	});

	private volatile boolean initialized;
	private long timeDiff;
	private String appKey;
	private String host;
	private int port;
	private String location;
	private String userId;
	private String channelId;
	private String deviceId;

	public static MATool getInstance() {
		return instance;
	}

	/** timeDiff is server time minus device time in seconds; host and port name the log server. */
	public static void initialize(Context context, long timeDiff, String appKey, String host, int port,
			String location, String userId, String channelId, String deviceId) {
		MATool t = instance;
		t.timeDiff = timeDiff;
		t.appKey = appKey;
		t.host = host;
		t.port = port;
		t.location = location;
		t.userId = userId;
		t.channelId = channelId;
		t.deviceId = deviceId;
		t.initialized = host != null && host.length() > 0 && port > 0;
	}

	/** page: the screen's label; action: e.g. btn_click, content_view, login; content: JSON text. */
	public void sendActionLog(Context context, String page, String action, String content) {
		JSONObject body = base();
		body.put("page", page);
		body.put("action", action);
		body.put("content", content);
		send("/action", body);
	}

	public void sendErrorLog(String className, String message) {
		JSONObject body = base();
		body.put("class", className);
		body.put("message", message);
		send("/error", body);
	}

	private JSONObject base() {
		JSONObject body = new JSONObject(true);
		body.put("app_key", appKey);
		body.put("device_id", deviceId);
		body.put("channel_id", channelId);
		body.put("user_id", userId);
		body.put("location", location);
		body.put("time", System.currentTimeMillis() / 1000 + timeDiff);
		return body;
	}

	private void send(String path, JSONObject body) {
		if (!initialized) {
			return;
		}
		final String url = "http://" + host + ":" + port + path;
		final byte[] data = body.toJSONString().getBytes(StandardCharsets.UTF_8);
		try {
			sender.execute(() -> post(url, data));
		} catch (RuntimeException e) {
			Log.w(TAG, "log dropped: " + e);
		}
	}

	private static void post(String url, byte[] data) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			conn.setFixedLengthStreamingMode(data.length);
			try (OutputStream out = conn.getOutputStream()) {
				out.write(data);
			}
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				Log.w(TAG, "log not taken: " + url + " " + code);
			}
		} catch (Exception e) {
			Log.w(TAG, "log dropped: " + url + " " + e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
