package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stub server's radio interaction calls (fun.portal-tv.example/message/...), from message.json
 * beside it: a listener's messages to a station (lists, before fmid when it is given), the
 * station's notices (publiclists: "asc" after fmid, "desc" before it), and what a signed-in
 * listener sends: a text (posttext, signed), a voice recording or a picture (postvoice,
 * postpicture: multipart with auth, channel, length and the file in the part "file"). Each sent
 * message is kept with an address of its own and answered with the station's reply.
 */
public class MessageApi
{
	static final int PAGE = 20;
	private final StubServer server;
	private final MemberApi member;
	public final JSONObject data;

	MessageApi(StubServer server, MemberApi member)
	{
		this.server = server;
		this.member = member;
		data = StubServer.load("message.json");
	}

	boolean serves(String path)
	{
		return path.startsWith("/message/");
	}

	synchronized JSONObject handle(String path, Map<String, String> query, String body)
	{
		if (path.equals("/message/postvoice") || path.equals("/message/postpicture"))
			return upload(path.equals("/message/postvoice"), parts(body));
		JSONObject json = JSON.parseObject(body.isEmpty() ? "{}" : body, Feature.OrderedField);
		String refused = server.checkSignature(json, query);
		if (refused != null)
			return ContentApi.fail(refused);
		String channel = json.getString("channel");
		String fmid = json.getString("fmid");
		switch (path)
		{
			case "/message/publiclists":
				return list(data.getJSONArray("notices"), channel, null, fmid, "asc".equals(json.getString("order")) && !empty(fmid));
			case "/message/lists":
			case "/message/posttext":
				JSONObject user = member.user(json.getString("auth"));
				if (user == null)
					return ContentApi.fail("请先登录");
				if (path.equals("/message/lists"))
					return list(data.getJSONArray("messages"), channel, user.getString("username"), fmid, false);
				if (empty(json.getString("msg")))
					return ContentApi.fail("内容不能为空");
				return keep(user, channel, "0", json.getString("msg"), "");
			default:
				return ContentApi.fail("no such call: " + path);
		}
	}

	/** Up to PAGE messages of the channel (and user) in id order: after fmid, or the last ones before it. */
	private JSONObject list(JSONArray all, String channel, String username, String fmid, boolean after)
	{
		JSONArray found = new JSONArray();
		for (Object o : all)
		{
			JSONObject m = (JSONObject) o;
			if (!m.getString("channel").equals(channel) || username != null && !username.equals(m.getString("username")))
				continue;
			long id = m.getLongValue("fm_id");
			if (empty(fmid) || (after ? id > Long.parseLong(fmid) : id < Long.parseLong(fmid)))
				found.add(m);
		}
		JSONObject answer = new JSONObject(true);
		answer.put("data", new JSONArray(after ? found.subList(0, Math.min(PAGE, found.size())) : found.subList(Math.max(0, found.size() - PAGE), found.size())));
		return ContentApi.ok(answer);
	}

	private JSONObject upload(boolean voice, Map<String, String> parts)
	{
		JSONObject user = member.user(parts.get("auth"));
		if (user == null)
			return ContentApi.fail("请先登录");
		if (!parts.containsKey("file") || empty(parts.get("channel")))
			return ContentApi.fail(voice ? "没有上传的语音" : "没有上传的图片");
		String address = "http://fun.portal-tv.example/upload/" + (voice ? "voice/" : "picture/") + (nextId() + (voice ? ".amr" : ".jpg"));
		return keep(user, parts.get("channel"), voice ? "1" : "2", address, voice ? parts.get("length") : "");
	}

	private JSONObject keep(JSONObject user, String channel, String type, String message, String length)
	{
		JSONObject m = new JSONObject(true);
		m.put("fm_id", String.valueOf(nextId()));
		m.put("channel", channel);
		m.put("username", user.getString("username"));
		m.put("fm_type", type);
		m.put("fm_message", message);
		m.put("fm_msglength", length == null ? "" : length);
		m.put("fm_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(server.now() * 1000)));
		data.getJSONArray("messages").add(m);
		JSONObject answer = new JSONObject(true);
		answer.put("message", data.getString("reply"));
		return ContentApi.ok(answer);
	}

	private int nextId()
	{
		int max = 0;
		for (String list : new String[] { "messages", "notices" })
			for (Object o : data.getJSONArray(list))
				max = Math.max(max, ((JSONObject) o).getIntValue("fm_id"));
		return max + 1;
	}

	private static final Pattern PART = Pattern.compile(
			"Content-Disposition: form-data; name=\"([^\"]*)\"(?:; filename=\"[^\"]*\")?\r\n(?:[^\r\n]+\r\n)*\r\n(.*?)\r\n--", Pattern.DOTALL);

	/** The parts of a multipart body by name: the text of each (a file's bytes as text). */
	static Map<String, String> parts(String body)
	{
		Map<String, String> parts = new LinkedHashMap<String, String>();
		Matcher part = PART.matcher(body);
		while (part.find())
		{
			parts.put(part.group(1), part.group(2));
			part.region(part.end() - 2, body.length());
		}
		return parts;
	}

	private static boolean empty(String s)
	{
		return s == null || s.isEmpty();
	}
}
