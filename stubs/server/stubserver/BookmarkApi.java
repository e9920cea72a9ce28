package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;


/**
 * The stub server's bookmarks on mob.php (member/addbookmark with a playing position, member/bookmark)
 * in the station's shape {"result":"1","data":{...}}: a bookmark is a content and the second the
 * user left it at. Its data is bookmark.json beside it (bookmarks by user name); what the app posts
 * is kept there.
 */
public class BookmarkApi
{
	private final StubServer server;
	public final JSONObject data;

	BookmarkApi(StubServer server)
	{
		this.server = server;
		data = StubServer.load("bookmark.json");
	}

	/**
	 * member/bookmark, and member/addbookmark when it carries a position: without one (or at 0) that
	 * call is the paid-content check, which PayApi answers.
	 */
	boolean serves(String c, String a, JSONObject json)
	{
		String call = c + "/" + a, at = json.getString("nowtime");
		return call.equals("member/bookmark") || call.equals("member/addbookmark") && at != null && !at.isEmpty() && !at.equals("0");
	}

	JSONObject mob(String a, JSONObject json)
	{
		synchronized (server.data)
		{
			JSONObject user = new MemberApi(server).user(json.getString("auth"));
			if (user == null)
			{
				JSONObject answer = ContentApi.fail("请先登录");
				answer.put("result", "2");
				return answer;
			}
			JSONObject all = data.getJSONObject("bookmarks");
			if (!all.containsKey(user.getString("username")))
				all.put(user.getString("username"), new JSONArray());
			JSONArray bookmarks = all.getJSONArray(user.getString("username"));
			if (a.equals("addbookmark"))
				return add(bookmarks, json);
			if (!json.containsKey("id"))
			{
				JSONObject lists = new JSONObject();
				lists.put("lists", bookmarks);
				return ContentApi.ok(lists);
			}
			JSONObject bookmark = find(bookmarks, "id", json.getString("id"));
			if (bookmark == null)
				return ContentApi.fail("书签不存在");
			bookmarks.remove(bookmark);
			return message("删除书签成功");
		}
	}

	/** Result "1" for a new bookmark, "6" when the content had one (its position then moves). */
	private JSONObject add(JSONArray bookmarks, JSONObject json)
	{
		JSONObject content = new ContentApi(server).content(json.getString("id"));
		if (content == null)
			return ContentApi.fail("内容不存在");
		JSONObject bookmark = find(bookmarks, "contentid", content.getString("id"));
		JSONObject answer = message(bookmark == null ? "添加书签成功" : "书签已更新");
		if (bookmark == null)
		{
			int max = 0;
			for (Object list : data.getJSONObject("bookmarks").values())
				for (Object o : (JSONArray) list)
					max = Math.max(max, ((JSONObject) o).getIntValue("id"));
			bookmark = new JSONObject(true);
			bookmark.put("id", max + 1);
			bookmark.put("contentid", content.getString("id"));
			for (String key : new String[] { "catid", "title", "thumb", "contenttype", "switch_type", "description" })
				bookmark.put(key, content.getString(key));
			bookmarks.add(bookmark);
		}
		else
			answer.put("result", "6");
		bookmark.put("nowtime", json.getString("nowtime"));
		bookmark.put("adddate", String.valueOf(server.now()));
		return answer;
	}

	private static JSONObject find(JSONArray list, String key, String value)
	{
		for (int i = 0; i < list.size(); i++)
			if (list.getJSONObject(i).getString(key).equals(value))
				return list.getJSONObject(i);
		return null;
	}

	private static JSONObject message(String text)
	{
		JSONObject message = new JSONObject();
		message.put("message", text);
		return ContentApi.ok(message);
	}
}
