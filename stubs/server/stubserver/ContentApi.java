package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stub server's system and content calls (sys.portal.example, mob.portal.example/mob.php),
 * answered from the seed in the station's shape: {"result":"1","data":{...}}, or result "0" with
 * data.message.
 */
class ContentApi
{
	private final StubServer server;

	ContentApi(StubServer server)
	{
		this.server = server;
	}

	static JSONObject ok(Object data)
	{
		JSONObject answer = new JSONObject(true);
		answer.put("result", "1");
		answer.put("data", data);
		return answer;
	}

	static JSONObject fail(String message)
	{
		JSONObject data = new JSONObject();
		data.put("message", message);
		JSONObject answer = new JSONObject(true);
		answer.put("result", "0");
		answer.put("data", data);
		return answer;
	}

	/** api.php: the system info with the server's time; menus.php: the left menu. */
	JSONObject system(String path, String body)
	{
		if (path.equals("/api.php"))
		{
			JSONObject info = (JSONObject) server.data.getJSONObject("system").clone();
			info.put("nowTime", server.now());
			return ok(info);
		}
		if (path.equals("/menus.php"))
		{
			String refused = server.checkSignature(com.alibaba.fastjson.JSON.parseObject(body.isEmpty() ? "{}" : body), new java.util.HashMap<String, String>());
			return refused != null ? fail(refused) : ok(server.data.getJSONArray("menus"));
		}
		return fail("无此接口");
	}

	JSONObject mob(String c, String a, JSONObject json)
	{
		String call = c + "/" + a;
		switch (call)
		{
			case "index/category":
			case "index/category_index":
				return ok(children(json.getString("catid")));
			case "index/category_show":
				JSONObject cat = category(json.getString("catid"));
				return cat == null ? fail("栏目不存在") : ok(cat);
			case "index/lists":
				return ok(page(contents(json.getString("catid"), null), json));
			case "index/toutiao":
				return ok(page(contents(null, null), json));
			case "search/init":
				String q = json.getString("q");
				if (q == null || q.trim().isEmpty())
					return fail("请输入关键字");
				List<JSONObject> found = contents(null, q.trim());
				if ("renqi".equals(json.getString("s_order")))
					found.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("hits")).reversed());
				else if ("haoping".equals(json.getString("s_order")))
					found.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("zheng_per")).reversed());
				return ok(page(found, json));
			case "index/show":
				JSONObject content = content(json.getString("id"));
				if (content == null || !content.getString("catid").equals(json.getString("catid")))
					return fail("内容不存在");
				return ok(show(content));
			case "showposter/newst":
				return ok(server.data.getJSONObject("poster"));
			default:
				return fail("无此接口");
		}
	}

	JSONObject category(String catid)
	{
		for (Object o : server.data.getJSONArray("categories"))
			if (((JSONObject) o).getString("catid").equals(catid))
				return (JSONObject) o;
		return null;
	}

	private JSONObject children(String catid)
	{
		JSONArray children = new JSONArray();
		for (Object o : server.data.getJSONArray("categories"))
			if (((JSONObject) o).getString("parentid").equals(catid))
				children.add(o);
		JSONObject data = new JSONObject(true);
		data.put("now", category(catid));
		data.put("children", children);
		return data;
	}

	JSONObject content(String id)
	{
		for (Object o : server.data.getJSONArray("contents"))
			if (((JSONObject) o).getString("id").equals(id))
				return (JSONObject) o;
		return null;
	}

	/** Contents of a category, or all, newest first; with a word, those whose title, summary or keywords hold it. */
	private List<JSONObject> contents(String catid, String word)
	{
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (Object o : server.data.getJSONArray("contents"))
		{
			JSONObject content = (JSONObject) o;
			if (catid != null && !catid.equals(content.getString("catid")))
				continue;
			if (word != null && !(content.getString("title") + content.getString("description") + content.getString("keywords")).contains(word))
				continue;
			list.add(content);
		}
		list.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("inputtime")).reversed());
		return list;
	}

	/** One page (page from 1, pagesize) of the list, as data.lists. */
	private static JSONObject page(List<JSONObject> list, JSONObject json)
	{
		int page = Math.max(1, json.getIntValue("page"));
		int size = json.getIntValue("pagesize") > 0 ? json.getIntValue("pagesize") : 20;
		JSONObject data = new JSONObject(true);
		data.put("lists", new JSONArray(new ArrayList<Object>(list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)))));
		return data;
	}

	/** A content with the others of its category as related items. */
	private JSONObject show(JSONObject content)
	{
		JSONObject shown = (JSONObject) content.clone();
		JSONArray related = new JSONArray();
		for (JSONObject other : contents(content.getString("catid"), null))
			if (!other.getString("id").equals(content.getString("id")))
				related.add(other);
		shown.put("relation_num", related.size());
		shown.put("relation_lists", related);
		return shown;
	}
}
