package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

/**
 * The stub server's radio calls (fun.portal-tv.example/program/...), from radio.json beside it:
 * the stations with their play bill of the server's day (radio), a station's online count, which
 * counts each listener (auth) that asked (onlineuser), its time-shift address for replays
 * (replayurl) and its live stream (liveurl, for the stations the live list doesn't name).
 */
public class RadioApi
{
	private final StubServer server;
	public final JSONObject data;

	RadioApi(StubServer server)
	{
		this.server = server;
		data = StubServer.load("radio.json");
	}

	boolean serves(String path, String body)
	{
		if (path.equals("/program/liveurl"))
			return station("fc_liveurl", JSON.parseObject(body.isEmpty() ? "{}" : body).getString("liveurl")) != null;
		return path.equals("/program/radio") || path.equals("/program/onlineuser") || path.equals("/program/replayurl");
	}

	JSONObject program(String path, Map<String, String> query, String body)
	{
		JSONObject json = JSON.parseObject(body.isEmpty() ? "{}" : body, Feature.OrderedField);
		String refused = server.checkSignature(json, query);
		if (refused != null)
			return ContentApi.fail(refused);
		JSONObject answer = new JSONObject(true);
		if (path.equals("/program/radio"))
		{
			JSONArray lists = new JSONArray();
			for (Object o : data.getJSONArray("stations"))
				lists.add(listed((JSONObject) o));
			answer.put("lists", lists);
			return ContentApi.ok(answer);
		}
		if (path.equals("/program/onlineuser"))
		{
			JSONObject station = station("fc_id", json.getString("channel"));
			if (station == null)
				return ContentApi.fail("频道不存在");
			JSONArray listeners = station.getJSONArray("listeners");
			if (listeners == null)
				station.put("listeners", listeners = new JSONArray());
			String auth = json.getString("auth") == null ? "" : json.getString("auth");
			if (!listeners.contains(auth))
				listeners.add(auth);
			answer.put("online_num", station.getIntValue("online") + listeners.size());
			return ContentApi.ok(answer);
		}
		JSONObject station = station("fc_liveurl", json.getString("liveurl"));
		if (station == null)
			return ContentApi.fail("直播不存在");
		answer.put("url", path.equals("/program/replayurl") ? station.getString("replay") + "?wsTime=" + server.now() : station.getString("stream"));
		return ContentApi.ok(answer);
	}

	private JSONObject station(String key, String value)
	{
		for (Object o : data.getJSONArray("stations"))
			if (((JSONObject) o).getString(key).equals(value))
				return (JSONObject) o;
		return null;
	}

	/** A station as the app reads it: its fc_ fields and the programmes of the server's day, times in seconds. */
	private JSONObject listed(JSONObject station)
	{
		JSONObject item = new JSONObject(true);
		for (String key : new String[] { "fc_id", "fc_name", "fc_logo", "fc_liveurl" })
			item.put(key, station.getString(key));
		ZoneId zone = ZoneId.systemDefault();
		LocalDate day = Instant.ofEpochSecond(server.now()).atZone(zone).toLocalDate();
		long start = day.atStartOfDay(zone).toEpochSecond();
		JSONArray programmes = station.getJSONArray("programmes");
		JSONArray bill = new JSONArray();
		for (int i = 0; i < programmes.size(); i++)
		{
			JSONObject p = programmes.getJSONObject(i);
			String end = i + 1 < programmes.size() ? programmes.getJSONObject(i + 1).getString("start") : "24:00";
			JSONObject programme = new JSONObject(true);
			programme.put("starttime", start + minutes(p.getString("start")) * 60);
			programme.put("endtime", start + minutes(end) * 60);
			programme.put("program_name", p.getString("name"));
			programme.put("program_disname", p.getString("name"));
			programme.put("program_intro", p.getString("intro"));
			programme.put("host_name", p.getString("host"));
			programme.put("host_avatar", p.getString("avatar"));
			programme.put("day", day.toString());
			bill.add(programme);
		}
		item.put("playbill", bill);
		return item;
	}

	private static long minutes(String hhmm)
	{
		String[] parts = hhmm.split(":");
		return Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1]);
	}
}
