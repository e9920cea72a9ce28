package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.Map;

/**
 * The stub server's shake calls (fun.portal-tv.example), from shake.json beside it: the TV and
 * radio channels (/systemdata/channel), a channel's entry and result sounds (/systemdata/sound), a
 * signed-in user's shake on a channel (/game/shake), a room's settings, password check and draw
 * (/single/getroominfo, /single/chkpass, /single/game). The n-th draw of a user on a channel or
 * room wins the n-th of its prizes, round again; a paying room takes its price in 小绵羊 from the
 * user's balance (sheep), which the prizes raise. The draws are kept.
 */
public class ShakeApi
{
	private final StubServer server;
	public final JSONObject data;

	ShakeApi(StubServer server)
	{
		this.server = server;
		data = StubServer.load("shake.json");
	}

	boolean serves(String path)
	{
		return path.matches("/systemdata/(channel|sound)|/game/shake|/single/(getroominfo|chkpass|game)");
	}

	JSONObject handle(String path, Map<String, String> query, String body)
	{
		JSONObject json = JSON.parseObject(body.isEmpty() ? "{}" : body, Feature.OrderedField);
		String refused = server.checkSignature(json, query);
		if (refused != null)
			return ContentApi.fail(refused);
		JSONObject answer = new JSONObject(true);
		switch (path)
		{
			case "/systemdata/channel":
				answer.put("tv", data.getJSONArray("tv"));
				answer.put("radio", data.getJSONArray("radio"));
				return ContentApi.ok(answer);
			case "/systemdata/sound":
				JSONObject sounds = data.getJSONObject("sounds").getJSONObject(json.getString("channel"));
				if (sounds == null)
					sounds = new JSONObject();
				JSONObject enter = new JSONObject(true);
				enter.put("sound_now", sounds.getString("now"));
				enter.put("sound_data", sounds.containsKey("enter") ? sounds.getJSONArray("enter") : new JSONArray());
				JSONObject result = new JSONObject(true);
				result.put("sound_data", sounds.containsKey("result") ? sounds.getJSONArray("result") : new JSONArray());
				answer.put("sound_enter", enter);
				answer.put("sound_result", result);
				return ContentApi.ok(answer);
		}
		JSONObject user = new MemberApi(server).user(json.getString("auth"));
		if (user == null)
			return ContentApi.fail("请先登录");
		String name = user.getString("username");
		if (path.equals("/game/shake"))
		{
			JSONArray prizes = data.getJSONObject("prizes").getJSONArray(json.getString("channel"));
			return prizes == null ? ContentApi.fail("频道不存在") : ContentApi.ok(draw(name, "channel:" + json.getString("channel"), prizes));
		}
		JSONObject room = room(json.getString("roomid"));
		if (room == null)
			return ContentApi.fail("房间不存在");
		switch (path)
		{
			case "/single/getroominfo":
				answer.putAll(room);
				answer.remove("password");
				answer.remove("prizes");
				return ContentApi.ok(answer);
			case "/single/chkpass":
				answer.put("success", passes(room, json) ? 1 : 0);
				return ContentApi.ok(answer);
			case "/single/game":
				if (!passes(room, json))
					return ContentApi.fail("房间密码错误");
				JSONObject sheep = data.getJSONObject("sheep");
				int cost = room.getIntValue("fc_ispay");
				if (sheep.getIntValue(name) < cost)
					return ContentApi.fail("小绵羊不足");
				sheep.put(name, sheep.getIntValue(name) - cost);
				return ContentApi.ok(draw(name, "room:" + room.getString("fc_id"), room.getJSONArray("prizes")));
			default:
				return ContentApi.fail("no such call: " + path);
		}
	}

	/** Whether id names one of the TV or radio channels. */
	boolean hasChannel(String id)
	{
		for (String kind : new String[] { "tv", "radio" })
			for (Object o : data.getJSONArray(kind))
				if (((JSONObject) o).getString("fc_id").equals(id))
					return true;
		return false;
	}

	private JSONObject room(String id)
	{
		for (Object o : data.getJSONArray("rooms"))
			if (((JSONObject) o).getString("fc_id").equals(id))
				return (JSONObject) o;
		return null;
	}

	private static boolean passes(JSONObject room, JSONObject json)
	{
		return room.getIntValue("fc_ispass") != 1 || room.getString("password").equals(json.getString("password"));
	}

	/** The user's next prize of the list, kept among the draws; a prize adds to the balance. */
	private JSONObject draw(String user, String place, JSONArray prizes)
	{
		JSONArray draws = data.getJSONArray("draws");
		int n = 0;
		for (Object o : draws)
			if (((JSONObject) o).getString("user").equals(user) && ((JSONObject) o).getString("place").equals(place))
				n++;
		JSONObject prize = prizes.getJSONObject(n % prizes.size());
		JSONObject record = new JSONObject(true);
		record.put("user", user);
		record.put("place", place);
		record.put("num", prize.getIntValue("num"));
		record.put("name", prize.getString("name"));
		record.put("time", server.now());
		draws.add(record);
		JSONObject sheep = data.getJSONObject("sheep");
		sheep.put(user, sheep.getIntValue(user) + prize.getIntValue("num"));
		JSONObject answer = new JSONObject(true);
		answer.put("num", prize.getIntValue("num"));
		answer.put("name", prize.getString("name"));
		return answer;
	}
}
