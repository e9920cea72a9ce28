package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

/**
 * The stub server's video addresses, a stand-in for the station's stream server (its CDN) with its
 * data in video.json beside it: a live address (a channel's name, its content's videourl or its
 * replay address, from live.json) resolves to the channel's stream with the CDN's key
 * (mob.php c=cditvplay a=getliveurl, and a=gethfurl, which keeps the time window asked); an address
 * already on the stream host resolves to itself with the key. A series' episode (videourl with
 * serial=N) resolves to its own file (a=getvideourl, percent-encoded). A channel's stream asked with
 * a time window (wsStreamTimeABS to wsStreamTimeABSEnd, yyyyMMddHHmmss) is the programme replayed:
 * it lasts the window and exists only once the window is over and for the days the CDN keeps.
 */
class VideoApi
{
	private final StubServer server;
	private final LiveApi live;
	final JSONObject data;

	VideoApi(StubServer server, LiveApi live)
	{
		this.server = server;
		this.live = live;
		try (InputStream in = VideoApi.class.getResourceAsStream("video.json"))
		{
			data = JSON.parseObject(StubServer.read(in));
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	boolean serves(String a)
	{
		return "getliveurl".equals(a) || "gethfurl".equals(a) || "getvideourl".equals(a);
	}

	JSONObject mob(String a, Map<String, String> query, String body)
	{
		JSONObject json = JSON.parseObject(body.isEmpty() ? "{}" : body);
		String refused = server.checkSignature(json, query);
		if (refused != null)
			return ContentApi.fail(refused);
		String url;
		if ("getvideourl".equals(a))
			url = episode(json.getString("videourl"));
		else
			url = resolve(json.getString("getliveurl".equals(a) ? "liveurl" : "hfurl"));
		if (url == null)
			return ContentApi.fail("地址不存在");
		JSONObject answer = new JSONObject(true);
		answer.put("url", "getvideourl".equals(a) ? URLEncoder.encode(url, StandardCharsets.UTF_8) : url);
		return ContentApi.ok(answer);
	}

	/** The stream of a live address with the CDN's key, keeping a time window that the address asks. */
	private String resolve(String address)
	{
		if (address == null)
			return null;
		int q = address.indexOf('?');
		String base = q < 0 ? address : address.substring(0, q);
		Map<String, String> params = StubServer.query(q < 0 ? null : address.substring(q + 1));
		String stream = base.startsWith("http://" + data.getString("host") + "/") ? base : channelStream(base);
		if (stream == null)
			return null;
		String url = stream + "?wsSecret=" + key(stream.replaceFirst("^http://[^/]+", ""));
		if (params.containsKey("wsStreamTimeABS"))
			url += "&wsStreamTimeABS=" + params.get("wsStreamTimeABS") + "&wsStreamTimeABSEnd=" + params.get("wsStreamTimeABSEnd");
		return url;
	}

	/** The stream of the channel that the address names, or null. */
	boolean isChannelStream(String address)
	{
		return channelStream(address) != null;
	}

	private String channelStream(String address)
	{
		ContentApi contents = new ContentApi(server);
		for (Object g : live.data.getJSONArray("groups"))
			for (Object c : ((JSONObject) g).getJSONArray("channels"))
			{
				JSONObject channel = (JSONObject) c;
				JSONObject content = contents.content(channel.getString("id"));
				if (address.equals(channel.getString("liveurl")) || address.equals(channel.getString("android_url_hf"))
						|| address.equals(channel.getString("stream")) || content != null && address.equals(content.getString("videourl")))
					return channel.getString("stream");
			}
		return null;
	}

	/** A film's own address, or a series' episode N (serial=N) as file-N of the series' address. */
	private String episode(String address)
	{
		if (address == null)
			return null;
		int q = address.indexOf('?');
		String base = q < 0 ? address : address.substring(0, q);
		int serial = q < 0 ? 0 : Integer.parseInt(StubServer.query(address.substring(q + 1)).getOrDefault("serial", "0"));
		for (Object o : server.data.getJSONArray("contents"))
		{
			JSONObject content = (JSONObject) o;
			if (!base.equals(content.getString("videourl")))
				continue;
			if (serial == 0)
				return base;
			return serial <= content.getIntValue("seriestotal") ? base.replaceFirst("(\\.[^./]+)$", "-" + serial + "$1") : null;
		}
		return null;
	}

	private String key(String path)
	{
		return StubServer.md5(path + data.getString("key"));
	}

	/** A channel's stream asked with a time window: the programme, as long as the window, once it is over. */
	void timeShift(HttpExchange exchange, String path, Map<String, String> query) throws IOException
	{
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		long start, end;
		try
		{
			start = format.parse(String.valueOf(query.get("wsStreamTimeABS"))).getTime();
			end = format.parse(String.valueOf(query.get("wsStreamTimeABSEnd"))).getTime();
		}
		catch (ParseException e)
		{
			StubServer.reply(exchange, 404, "no such time");
			return;
		}
		long now = server.now() * 1000;
		if (channelStream("http://" + exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "") + path) == null
				|| !key(path).equals(query.get("wsSecret")))
		{
			StubServer.reply(exchange, 404, "no such stream: " + path);
			return;
		}
		if (end <= start || end > now || start < now - data.getLongValue("replay_days") * 86400000L)
		{
			StubServer.reply(exchange, 404, "no replay for that time");
			return;
		}
		byte[] bytes = path.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
		exchange.getResponseHeaders().set("X-Content-Duration", String.valueOf(end - start));
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}
}
