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
import java.util.Map;

/**
 * The stub server's stand-in for the map service's cloud search (api.map.baidu.com
 * /geosearch/v3/nearby and /local): the places of the cloud tables in geo.json with the tags
 * asked, within the radius of a "lng,lat" location (nearest first, with their distance in
 * metres) or in a region. Found places come as {"status":0,"total":N,"contents":[...]}, else
 * total 0 and data.message as the app reads it.
 */
class GeoApi
{
	private final JSONObject tables;

	GeoApi()
	{
		try (InputStream in = GeoApi.class.getResourceAsStream("geo.json"))
		{
			tables = JSON.parseObject(StubServer.read(in)).getJSONObject("geotables");
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	JSONObject search(String path, Map<String, String> query)
	{
		// Any non-empty ak passes in this stub, unlike the map service, which rejects a key it did
		// not issue.
		if (query.getOrDefault("ak", "").isEmpty())
			return fail(101, "AK参数不存在");
		JSONArray table = tables.getJSONArray(query.get("geotable_id"));
		if (table == null)
			return fail(2, "geotable不存在");
		String tag = query.getOrDefault("tags", "").trim();
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (Object o : table)
		{
			JSONObject place = (JSONObject) ((JSONObject) o).clone();
			if (!tag.isEmpty() && !place.getString("tags").contains(tag))
				continue;
			if (path.equals("/geosearch/v3/nearby"))
			{
				String[] at = query.getOrDefault("location", "").split(",");
				if (at.length != 2)
					return fail(2, "location参数错误");
				JSONArray point = place.getJSONArray("location");
				long metres = Math.round(distance(Double.parseDouble(at[1]), Double.parseDouble(at[0]), point.getDoubleValue(1), point.getDoubleValue(0)));
				if (metres > Integer.parseInt(query.getOrDefault("radius", "1000")))
					continue;
				place.put("distance", metres);
			}
			else if (path.equals("/geosearch/v3/local"))
			{
				if (!place.getString("district").equals(query.get("region")))
					continue;
			}
			else
				return fail(3, "无此接口");
			found.add(place);
		}
		if (found.isEmpty())
			return fail(0, "没有找到相关地点");
		if (path.endsWith("nearby"))
			found.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("distance")));
		// Only the first page_size places are given: this stub ignores page_index and q, which the
		// map service uses to page through results and to filter them by keyword.
		int size = query.containsKey("page_size") ? Integer.parseInt(query.get("page_size")) : 10;
		JSONObject answer = new JSONObject(true);
		answer.put("status", 0);
		answer.put("total", found.size());
		answer.put("size", Math.min(size, found.size()));
		answer.put("contents", new JSONArray(new ArrayList<Object>(found.subList(0, Math.min(size, found.size())))));
		return answer;
	}

	private static JSONObject fail(int status, String message)
	{
		JSONObject answer = new JSONObject(true);
		answer.put("status", status);
		answer.put("total", 0);
		answer.put("data", JSON.parseObject("{}").fluentPut("message", message));
		return answer;
	}

	static double distance(double lat1, double lng1, double lat2, double lng2)
	{
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}
}
