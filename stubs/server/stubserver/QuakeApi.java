package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stub server's earthquake warnings (mob.portal.example/mob.php): the warning column's list
 * (c=index&a=lists with its catid) and a warning's detail (c=dizhen&a=show), from quake.json, in
 * the content server's shape.
 */
class QuakeApi
{
	private final String catid;
	private final List<JSONObject> quakes = new ArrayList<JSONObject>();

	QuakeApi()
	{
		try (InputStream in = QuakeApi.class.getResourceAsStream("quake.json"))
		{
			JSONObject data = JSON.parseObject(StubServer.read(in));
			catid = data.getString("catid");
			for (Object o : data.getJSONArray("quakes"))
				quakes.add((JSONObject) o);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		quakes.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("inputtime")).reversed());
	}

	boolean serves(String c, JSONObject json)
	{
		return "dizhen".equals(c) || catid.equals(json.getString("catid"));
	}

	JSONObject mob(String a, JSONObject json)
	{
		if ("lists".equals(a))
		{
			int page = Math.max(1, json.getIntValue("page"));
			int size = json.getIntValue("pagesize") > 0 ? json.getIntValue("pagesize") : 20;
			JSONObject data = new JSONObject(true);
			data.put("lists", new JSONArray(new ArrayList<Object>(quakes.subList(Math.min(quakes.size(), (page - 1) * size), Math.min(quakes.size(), page * size)))));
			return ContentApi.ok(data);
		}
		if ("show".equals(a))
		{
			for (JSONObject quake : quakes)
				if (quake.getString("id").equals(json.getString("id")))
					return ContentApi.ok(quake);
			return ContentApi.fail("内容不存在");
		}
		return ContentApi.fail("无此接口");
	}
}
