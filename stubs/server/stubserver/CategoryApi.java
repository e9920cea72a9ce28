package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stub server's column calls on mob.php, from the seed's categories and contents: a column's
 * sub-columns each with its newest contents (index/category_index, _ck_c_num of them), and an
 * item's click (index/listclick), which the server counts in the content's hits.
 */
class CategoryApi
{
	private final StubServer server;

	CategoryApi(StubServer server)
	{
		this.server = server;
	}

	boolean serves(String c, String a)
	{
		return "index".equals(c) && ("category_index".equals(a) || "listclick".equals(a));
	}

	JSONObject mob(String a, JSONObject json)
	{
		synchronized (server.data)
		{
			return "listclick".equals(a) ? click(json) : ContentApi.ok(index(json.getString("catid"), json.getIntValue("_ck_c_num")));
		}
	}

	private JSONObject index(String catid, int count)
	{
		JSONArray children = new JSONArray();
		JSONObject now = null;
		for (Object o : server.data.getJSONArray("categories"))
		{
			JSONObject category = (JSONObject) o;
			if (category.getString("catid").equals(catid))
				now = category;
			if (category.getString("parentid").equals(catid))
			{
				JSONObject child = (JSONObject) category.clone();
				List<JSONObject> lists = newest(category.getString("catid"));
				child.put("lists", new JSONArray(new ArrayList<Object>(lists.subList(0, Math.min(count, lists.size())))));
				children.add(child);
			}
		}
		JSONObject data = new JSONObject(true);
		data.put("now", now);
		data.put("children", children);
		return data;
	}

	private List<JSONObject> newest(String catid)
	{
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (Object o : server.data.getJSONArray("contents"))
			if (catid.equals(((JSONObject) o).getString("catid")))
				list.add((JSONObject) o);
		list.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("inputtime")).reversed());
		return list;
	}

	private JSONObject click(JSONObject json)
	{
		for (Object o : server.data.getJSONArray("contents"))
		{
			JSONObject content = (JSONObject) o;
			if (content.getString("id").equals(json.getString("id")) && content.getString("catid").equals(json.getString("catid")))
			{
				content.put("hits", content.getIntValue("hits") + 1);
				JSONObject data = new JSONObject();
				data.put("message", "ok");
				return ContentApi.ok(data);
			}
		}
		return ContentApi.fail("内容不存在");
	}
}
