package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Map;

/**
 * The stub server's live calls, from live.json beside it: the live list of channel groups
 * (mob.php c=cditvplay a=live), a channel's play bill of yesterday, today and tomorrow (a=playbill)
 * built from its daily programmes by the server's clock, and the address of a channel's on-air
 * stream (fun.portal-tv.example/program/liveurl).
 */
class LiveApi
{
	private final StubServer server;
	final JSONObject data;

	LiveApi(StubServer server)
	{
		this.server = server;
		data = StubServer.load("live.json");
	}

	/** mob.php?c=cditvplay: a=live {catid}, a=playbill {playbillid}. */
	JSONObject mob(String a, Map<String, String> query, String body)
	{
		JSONObject json = JSON.parseObject(body.isEmpty() ? "{}" : body);
		String refused = server.checkSignature(json, query);
		if (refused != null)
			return ContentApi.fail(refused);
		if ("live".equals(a))
		{
			String catid = json.getString("catid");
			JSONArray lists = new JSONArray();
			for (Object o : data.getJSONArray("groups"))
			{
				JSONObject group = (JSONObject) o;
				if (catid == null || catid.isEmpty() || catid.equals(group.getString("catid")))
				{
					JSONArray channels = new JSONArray();
					for (Object c : group.getJSONArray("channels"))
					{
						JSONObject channel = (JSONObject) ((JSONObject) c).clone();
						channel.put("billcontent", day(channel.getString("playbillid"), 0));
						channels.add(channel);
					}
					JSONObject item = new JSONObject(true);
					item.put("name", group.getString("name"));
					item.put("data", channels);
					lists.add(item);
				}
			}
			return ok("lists", lists);
		}
		if ("playbill".equals(a))
		{
			String id = json.getString("playbillid");
			if (id == null || !data.getJSONObject("playbills").containsKey(id))
				return ContentApi.fail("节目单不存在");
			JSONArray days = new JSONArray();
			for (int d = -1; d <= 1; d++)
			{
				JSONObject day = new JSONObject(true);
				day.put("billcontent", day(id, d));
				days.add(day);
			}
			return ok("lists", days);
		}
		return ContentApi.fail("无此接口");
	}

	/** /program/liveurl {liveurl}: the stream of the channel with that name. */
	JSONObject program(String path, Map<String, String> query, String body)
	{
		JSONObject json = JSON.parseObject(body.isEmpty() ? "{}" : body, Feature.OrderedField);
		String refused = server.checkSignature(json, query);
		if (refused != null)
			return ContentApi.fail(refused);
		if (path.equals("/program/liveurl"))
			for (Object o : data.getJSONArray("groups"))
				for (Object c : ((JSONObject) o).getJSONArray("channels"))
					if (((JSONObject) c).getString("liveurl").equals(json.getString("liveurl")))
						return ok("url", ((JSONObject) c).getString("stream"));
		return ContentApi.fail("直播不存在");
	}

	private static JSONObject ok(String key, Object value)
	{
		JSONObject data = new JSONObject(true);
		data.put(key, value);
		return ContentApi.ok(data);
	}

	/** The programmes of the day `offset` days from the server's today, times in seconds. */
	private JSONArray day(String playbillid, int offset)
	{
		JSONArray items = new JSONArray();
		JSONArray programmes = playbillid == null ? null : data.getJSONObject("playbills").getJSONArray(playbillid);
		if (programmes == null)
			return items;
		ZoneId zone = ZoneId.systemDefault();
		long start = Instant.ofEpochSecond(server.now()).atZone(zone).toLocalDate().plusDays(offset).atStartOfDay(zone).toEpochSecond();
		for (int i = 0; i < programmes.size(); i++)
		{
			JSONObject p = programmes.getJSONObject(i);
			String end = i + 1 < programmes.size() ? programmes.getJSONObject(i + 1).getString("start") : "24:00";
			JSONObject item = new JSONObject(true);
			item.put("title", p.getString("title"));
			item.put("start_time", start + minutes(p.getString("start")) * 60);
			item.put("end_time", start + minutes(end) * 60);
			item.put("start_time_str", p.getString("start"));
			item.put("end_time_str", end);
			items.add(item);
		}
		return items;
	}

	private static long minutes(String hhmm)
	{
		String[] parts = hhmm.split(":");
		return Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1]);
	}
}
