package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stub server: a stand-in for the servers that can't be had here, the station's (system info,
 * content, member, comment, bbs, log) and the analytics library's receivers. One HTTP server on
 * loopback (port 80, or the system property stub.port); the JVM's hosts file (stubs/hosts, given
 * by -Djdk.net.hosts.file) sends every host name of the code to it, and each request is routed by
 * its Host header. It answers from its seed (seed.json beside it), checks the request signatures
 * as the app's ApiConfig makes them, and keeps what is posted so that later calls see it.
 */
public class StubServer
{
	private static StubServer running;

	/** The seed, copied per start; the APIs change it as the app posts. */
	public final JSONObject data;
	/** Payloads (header and commands) that the analytics receiver took. */
	public final List<JSONObject> analyticsRecords = new CopyOnWriteArrayList<JSONObject>();
	/** Error reports of the analytics library itself. */
	public final List<JSONObject> debugReports = new CopyOnWriteArrayList<JSONObject>();
	/** Action and error logs that the app's statistics library sent, each with its path. */
	public final List<JSONObject> statisticsLogs = new CopyOnWriteArrayList<JSONObject>();
	/** Seconds added to the machine's clock to give the server's time. */
	public volatile long clockOffset = 0;

	private final ContentApi content = new ContentApi(this);
	private final MemberApi member = new MemberApi(this);
	private final WeatherApi weather = new WeatherApi(this);
	private final QuakeApi quake = new QuakeApi();
	private final GeoApi geo = new GeoApi();
	/** The billing stand-in; a test's own call may record a payment. */
	public final PayApi pay = new PayApi(this);
	public final ArticleApi article = new ArticleApi(this);
	public final BookmarkApi bookmark = new BookmarkApi(this);
	private final LiveApi live = new LiveApi(this);
	public final WebApi web = new WebApi(this, member);
	private final VideoApi video = new VideoApi(this, live);
	public final RadioApi radio = new RadioApi(this);
	private final CategoryApi category = new CategoryApi(this);
	public final MessageApi message = new MessageApi(this, member);
	public final AwardApi award = new AwardApi(this, member);
	public final SearchApi search = new SearchApi();
	public final ShakeApi shake = new ShakeApi(this);
	public final RankApi rank = new RankApi(this, member, shake);
	public final ProfileApi profile = new ProfileApi(this, member);
	private final String salt;
	private final String signKey;
	private HttpServer server;
	private HttpServer tls;

	private StubServer() throws IOException
	{
		data = load("seed.json");
		salt = com.belvebex.zbmy.main.api.AppConstants.saltA;
		String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
		Matcher key = Pattern.compile("name=\"api_sign_key\"[^>]*>([^<]+)<").matcher(strings);
		signKey = key.find() ? key.group(1) : "";
	}

	public static synchronized StubServer start() throws IOException
	{
		if (running == null)
		{
			StubServer stub = new StubServer();
			int port = Integer.getInteger("stub.port", 80);
			stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
			stub.server.createContext("/", stub::handle);
			stub.server.start();
			try
			{
				stub.tls = Tls.listen(stub::handle);
			}
			catch (IOException e)
			{
				stub.server.stop(0);
				throw e;
			}
			running = stub;
		}
		return running;
	}

	/** Starts it anew from the seed, forgetting what was posted. */
	public static synchronized StubServer fresh() throws IOException
	{
		stop();
		return start();
	}

	public static synchronized void stop()
	{
		if (running != null)
		{
			running.server.stop(0);
			running.tls.stop(0);
			running = null;
		}
	}

	public long now()
	{
		return System.currentTimeMillis() / 1000 + clockOffset;
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		String host = exchange.getRequestHeaders().getFirst("Host");
		host = host == null ? "" : host.replaceFirst(":\\d+$", "");
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		String body = read(exchange.getRequestBody());
		try
		{
			if (query.containsKey("wsStreamTimeABS") && video.isChannelStream("http://" + host + path))
			{
				video.timeShift(exchange, path, query);
				return;
			}
			if (serveFile(exchange, path))
				return;
			switch (host)
			{
				case "recv.example":
					receiveAnalytics(exchange, body);
					return;
				case "debugreport.example":
					debugReports.add(JSON.parseObject(body));
					reply(exchange, 200, "ok");
					return;
				case "log.data.station-tv.example":
					JSONObject log = JSON.parseObject(body);
					log.put("path", path);
					statisticsLogs.add(log);
					reply(exchange, 200, "ok");
					return;
				case "sys.portal.example":
					reply(exchange, 200, content.system(path, body).toJSONString());
					return;
				case "mob.tvapp.example":
				case "mob.app.example":
				case "vote.broadcast-portal.example":
				case "mob.portal.example":
					if (path.equals("/mob.php"))
						reply(exchange, 200, mob(query, body).toJSONString());
					else
						reply(exchange, 404, "no such page: " + path);
					return;
				case "uc.portal.example":
					// the account calls carry passwords: this host takes them over https alone
					if (!(exchange instanceof HttpsExchange))
					{
						reply(exchange, 403, "https only");
						return;
					}
					if (String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/form-data"))
					{
						reply(exchange, 200, profile.avatar(body).toJSONString());
						return;
					}
					JSONObject json = JSON.parseObject(body.isEmpty() ? "{}" : body, Feature.OrderedField);
					String refused = checkSignature(json, query);
					if (refused == null && path.equals("/api/user/avatar/upload"))
						reply(exchange, 200, pay.memberCheck(json).toJSONString());
					else if (refused == null && profile.serves(path))
						reply(exchange, 200, profile.handle(path, json).toJSONString());
					else
						reply(exchange, 200, (refused != null ? MemberApi.status("1", refused) : member.handle(path, json)).toJSONString());
					return;
				case "pay.broadcast-service.example":
					if (path.equals("/pay/bianmin/check"))
						reply(exchange, 200, pay.billCheck(JSON.parseObject(body)).toJSONString());
					else
						reply(exchange, 404, "no such page: " + path);
					return;
				case "bbs.portal.example":
					if (path.equals("/upload/upload_pic"))
						reply(exchange, 200, web.upload(body).toJSONString());
					else
						reply(exchange, 404, "no such page: " + path);
					return;
				case "www.station.example":
					if (path.equals("/webservice/weather/data.php"))
						reply(exchange, 200, weather.weather().toJSONString());
					else
						reply(exchange, 404, "no such page: " + path);
					return;
				case "api.map.baidu.com":
					reply(exchange, 200, geo.search(path, query).toJSONString());
					return;
				case "fun.portal-tv.example":
					if (path.equals("/usercenter/qiandao") || path.equals("/usercenter/qiandaocheck") || path.equals("/award/announcement"))
					{
						JSONObject signed = JSON.parseObject(body.isEmpty() ? "{}" : body, Feature.OrderedField);
						String unsigned = checkSignature(signed, query);
						reply(exchange, 200, (unsigned != null ? ContentApi.fail(unsigned) : profile.fun(path, signed)).toJSONString());
					}
					else if (message.serves(path))
						reply(exchange, 200, message.handle(path, query, body).toJSONString());
					else if (radio.serves(path, body))
						reply(exchange, 200, radio.program(path, query, body).toJSONString());
					else if (path.startsWith("/award/"))
						reply(exchange, 200, award.reply(path, query, body));
					else if (shake.serves(path))
						reply(exchange, 200, shake.handle(path, query, body).toJSONString());
					else if (path.startsWith("/program/"))
						reply(exchange, 200, live.program(path, query, body).toJSONString());
					else if (rank.serves(path))
						reply(exchange, 200, rank.handle(path, query, body).toJSONString());
					else
						reply(exchange, 404, "no such page: " + path);
					return;
				default:
					reply(exchange, 404, "no such host: " + host);
			}
		}
		catch (RuntimeException e)
		{
			reply(exchange, 400, String.valueOf(e.getMessage()));
		}
	}

	/** mob.php: the station's mobile API, each call to the API that keeps its data; all but the play calls are signed. */
	private JSONObject mob(Map<String, String> query, String body)
	{
		String c = query.get("c");
		String a = query.get("a");
		if ("cditvplay".equals(c))
			return video.serves(a) ? video.mob(a, query, body) : live.mob(a, query, body);
		JSONObject json = JSON.parseObject(body.isEmpty() ? "{}" : body, Feature.OrderedField);
		String refused = checkSignature(json, query);
		if (refused != null)
			return ContentApi.fail(refused);
		if (web.serves(c, a, body))
			return web.mob(c, a, json);
		if (category.serves(c, a))
			return category.mob(a, json);
		if (search.serves(c, a, body))
			return search.mob(json);
		if (article.serves(c, a, body))
			return article.mob(c, a, json);
		if (bookmark.serves(c, a, json))
			return bookmark.mob(a, json);
		if ("member".equals(c) && "addbookmark".equals(a))
			return pay.contentAuth(json);
		if ("member".equals(c) && "public_qq_login".equals(a))
			return member.thirdPartyLogin(json);
		if (quake.serves(c, json))
			return quake.mob(a, json);
		return content.mob(c, a, json);
	}

	/**
	 * A signed body carries t and v = md5(t + salt); a URL may add __ = md5(the body's values in
	 * key order + the key's first 16 characters). Returns why the request is refused, or null.
	 */
	String checkSignature(JSONObject json, Map<String, String> query)
	{
		if (!json.containsKey("t") || !json.containsKey("v"))
			return "缺少签名";
		if (!md5(json.getString("t") + salt).equals(json.getString("v")))
			return "签名错误";
		if (Math.abs(json.getLongValue("t") - now()) > 300)
			return "请求已过期";
		if (query.containsKey("__"))
		{
			List<String> keys = new ArrayList<String>(json.keySet());
			Collections.sort(keys);
			StringBuilder sb = new StringBuilder();
			for (String key : keys)
				sb.append(json.get(key));
			if (!md5(sb + signKey.substring(0, 16)).equals(query.get("__")))
				return "签名错误";
		}
		return null;
	}

	/**
	 * Files that the contents name, on any host: pictures (a small PNG), APKs (a zip of the path)
	 * and streams, whose length in milliseconds the header X-Content-Duration gives (a stream under
	 * /live/ has none).
	 */
	private boolean serveFile(HttpExchange exchange, String path) throws IOException
	{
		String type = path.replaceFirst("^.*\\.", "").toLowerCase();
		byte[] bytes;
		switch (type)
		{
			case "png":
			case "jpg":
			case "gif":
				bytes = PICTURE;
				break;
			case "apk":
				ByteArrayOutputStream zip = new ByteArrayOutputStream();
				try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip))
				{
					out.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
					out.write(path.getBytes(StandardCharsets.UTF_8));
				}
				bytes = zip.toByteArray();
				break;
			case "mp4":
			case "mp3":
			case "m3u8":
			case "amr":
				bytes = path.getBytes(StandardCharsets.UTF_8);
				if (!path.startsWith("/live/"))
					exchange.getResponseHeaders().set("X-Content-Duration", "600000");
				break;
			default:
				return false;
		}
		exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
		return true;
	}

	/** A 2x2 PNG. */
	private static final byte[] PICTURE = java.util.Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGM4IacBRAwQCgAgFgQ5YebC6gAAAABJRU5ErkJggg==");

	/** The library posts the form "v=VERSION&json=PAYLOAD"; a payload needs its header and commands. */
	private void receiveAnalytics(HttpExchange exchange, String body) throws IOException
	{
		Map<String, String> form = query(body);
		JSONObject payload = !form.containsKey("v") || !form.containsKey("json") ? null : JSON.parseObject(form.get("json"));
		if (payload == null || payload.getJSONObject("header") == null || payload.getJSONArray("commands") == null)
		{
			reply(exchange, 400, "bad payload");
			return;
		}
		analyticsRecords.add(payload);
		reply(exchange, 200, "ok");
	}

	static String md5(String text)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	static Map<String, String> query(String raw)
	{
		Map<String, String> map = new LinkedHashMap<String, String>();
		if (raw != null)
			for (String pair : raw.split("&"))
			{
				int eq = pair.indexOf('=');
				if (eq > 0)
					map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		return map;
	}

	/** A data file beside the server, its keys in the file's order. */
	static JSONObject load(String name)
	{
		try (InputStream in = StubServer.class.getResourceAsStream(name))
		{
			return JSON.parseObject(read(in), Feature.OrderedField);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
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
