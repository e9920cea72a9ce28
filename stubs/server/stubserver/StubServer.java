package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stub server: a stand-in for the servers that can't be had here, the station's (system info,
 * content, member, comment, bbs, log) and the analytics library's receivers. One HTTP server on
 * loopback (port 80, or the system property stub.port); the JVM's hosts file (stubs/hosts, given
 * by -Djdk.net.hosts.file) sends every host name of the code to it, and each request is routed by
 * its Host header. It keeps what is posted so that later calls and the tests see it.
 */
public class StubServer
{
	private static StubServer running;

	/** Payloads (header and commands) that the analytics receiver took. */
	public final List<JSONObject> analyticsRecords = new CopyOnWriteArrayList<JSONObject>();
	/** Error reports of the analytics library itself. */
	public final List<JSONObject> debugReports = new CopyOnWriteArrayList<JSONObject>();

	private HttpServer server;

	public static synchronized StubServer start() throws IOException
	{
		if (running == null)
		{
			StubServer stub = new StubServer();
			int port = Integer.getInteger("stub.port", 80);
			stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
			stub.server.createContext("/", stub::handle);
			stub.server.start();
			running = stub;
		}
		return running;
	}

	public static synchronized void stop()
	{
		if (running != null)
		{
			running.server.stop(0);
			running = null;
		}
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		String host = exchange.getRequestHeaders().getFirst("Host");
		host = host == null ? "" : host.replaceFirst(":\\d+$", "");
		String body = read(exchange.getRequestBody());
		try
		{
			switch (host)
			{
				case "recv.example":
					receiveAnalytics(exchange, body);
					break;
				case "debugreport.example":
					debugReports.add(JSON.parseObject(body));
					reply(exchange, 200, "ok");
					break;
				default:
					reply(exchange, 404, "no such host: " + host);
			}
		}
		catch (RuntimeException e)
		{
			reply(exchange, 400, String.valueOf(e.getMessage()));
		}
	}

	/** The library posts "v=VERSION&json=PAYLOAD"; a payload needs its header and commands. */
	private void receiveAnalytics(HttpExchange exchange, String body) throws IOException
	{
		int json = body.indexOf("&json=");
		JSONObject payload = json < 0 || !body.startsWith("v=") ? null : JSON.parseObject(body.substring(json + 6));
		if (payload == null || payload.getJSONObject("header") == null || payload.getJSONArray("commands") == null)
		{
			reply(exchange, 400, "bad payload");
			return;
		}
		analyticsRecords.add(payload);
		reply(exchange, 200, "ok");
	}

	static String read(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toString(StandardCharsets.UTF_8);
	}

	static void reply(HttpExchange exchange, int status, String text) throws IOException
	{
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}
}
