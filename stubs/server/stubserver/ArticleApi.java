package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The stub server's article calls on mob.php (and the vote hosts), in the station's shape
 * {"result":"1","data":{...}}: an article's show (with the user's favorite, its latest comments and
 * its vote id), related articles, category pages (关于我们...), favorites, comments (posted replies
 * quote the comment they answer in the floors that the app parses) and votes. Its data is
 * article.json beside it; what the app posts is kept there.
 */
public class ArticleApi
{
	private final StubServer server;
	/** pages (by catid), comments (by the comment object id content_catid-id-1), votes (by id), favorites (by user name). */
	public final JSONObject data;

	ArticleApi(StubServer server)
	{
		this.server = server;
		data = StubServer.load("article.json");
	}

	/** Whether the call (c, a) of mob.php is one of these; category_show only for a page here. */
	boolean serves(String c, String a, String body)
	{
		String call = c + "/" + a;
		if (call.equals("index/category_show"))
			return data.getJSONObject("pages").containsKey(JSON.parseObject(body.isEmpty() ? "{}" : body).getString("catid"));
		return "cditvcomment".equals(c) || "vote".equals(c) || call.equals("index/show") || call.equals("index/relation")
				|| call.equals("member/addfavorite") || call.equals("member/favorite");
	}

	JSONObject mob(String c, String a, JSONObject json)
	{
		synchronized (server.data)
		{
			switch (c + "/" + a)
			{
				case "index/category_show":
					return ContentApi.ok(data.getJSONObject("pages").getJSONObject(json.getString("catid")));
				case "index/show":
					return show(json);
				case "index/relation":
					JSONArray related = new JSONArray();
					for (Object o : server.data.getJSONArray("contents"))
						if (json.getString("catid").equals(((JSONObject) o).getString("catid")) && !json.getString("id").equals(((JSONObject) o).getString("id")))
							related.add(o);
					return ContentApi.ok(lists(related));
				case "member/addfavorite":
					return addFavorite(json);
				case "member/favorite":
					return favorite(json);
				case "cditvcomment/init2":
					return comments(json);
				case "cditvcomment/post":
					return post(json);
				case "vote/show":
				case "vote/result":
				case "vote/post":
					return vote(a, json);
				default:
					return ContentApi.fail("无此接口");
			}
		}
	}

	private static JSONObject lists(JSONArray list)
	{
		JSONObject answer = new JSONObject(true);
		answer.put("lists", list);
		return answer;
	}

	/** The content's show, with the caller's favorite id (0 for none), its comments' count and latest three, and voteid "0" for none. */
	private JSONObject show(JSONObject json)
	{
		JSONObject answer = new ContentApi(server).mob("index", "show", json);
		if (!"1".equals(answer.getString("result")))
			return answer;
		JSONObject shown = answer.getJSONObject("data");
		JSONObject favorite = find(favorites(json.getString("auth")), "contentid", json.getString("id"));
		shown.put("ifinfavorite", favorite == null ? 0 : favorite.getLongValue("id"));
		JSONArray comments = commentList("content_" + json.getString("catid") + "-" + json.getString("id") + "-1");
		shown.put("comment_recent_num", comments.size());
		shown.put("comment_recent_lists", new JSONArray(new ArrayList<Object>(comments.subList(Math.max(0, comments.size() - 3), comments.size()))));
		if (shown.getString("voteid") == null || shown.getString("voteid").isEmpty())
			shown.put("voteid", "0");
		return answer;
	}

	/** The favorites of the user that auth names, or null for nobody. */
	private JSONArray favorites(String auth)
	{
		JSONObject user = new MemberApi(server).user(auth);
		if (user == null)
			return null;
		JSONObject all = data.getJSONObject("favorites");
		if (!all.containsKey(user.getString("username")))
			all.put(user.getString("username"), new JSONArray());
		return all.getJSONArray(user.getString("username"));
	}

	private static JSONObject find(JSONArray list, String key, String value)
	{
		for (int i = 0; list != null && i < list.size(); i++)
			if (list.getJSONObject(i).getString(key).equals(value))
				return list.getJSONObject(i);
		return null;
	}

	/** Result "1" with the new favorite's id, or "6" with the id of the one there. */
	private JSONObject addFavorite(JSONObject json)
	{
		JSONArray favorites = favorites(json.getString("auth"));
		JSONObject content = new ContentApi(server).content(json.getString("id"));
		if (favorites == null)
			return ContentApi.fail("请先登录");
		if (content == null)
			return ContentApi.fail("内容不存在");
		JSONObject favorite = find(favorites, "contentid", content.getString("id"));
		JSONObject answer = ContentApi.ok(new JSONObject(true));
		if (favorite != null)
		{
			answer.put("result", "6");
			answer.getJSONObject("data").put("message", "已收藏");
		}
		else
		{
			favorite = new JSONObject(true);
			favorite.put("id", nextId(data.getJSONObject("favorites").values()));
			favorite.put("contentid", content.getString("id"));
			for (String key : new String[] { "catid", "title", "thumb", "contenttype", "switch_type", "description" })
				favorite.put(key, content.getString(key));
			favorite.put("adddate", String.valueOf(server.now()));
			favorites.add(favorite);
			answer.getJSONObject("data").put("message", "收藏成功");
		}
		answer.getJSONObject("data").put("ifinfavorite", favorite.getLongValue("id"));
		return answer;
	}

	/** With an id, removes that favorite; with a page, lists them. */
	private JSONObject favorite(JSONObject json)
	{
		JSONArray favorites = favorites(json.getString("auth"));
		if (favorites == null)
			return ContentApi.fail("请先登录");
		if (!json.containsKey("id"))
			return ContentApi.ok(lists(favorites));
		JSONObject favorite = find(favorites, "id", json.getString("id"));
		if (favorite == null)
			return ContentApi.fail("收藏不存在");
		favorites.remove(favorite);
		JSONObject answer = new JSONObject();
		answer.put("message", "取消收藏成功");
		return ContentApi.ok(answer);
	}

	private JSONArray commentList(String objId)
	{
		JSONObject all = data.getJSONObject("comments");
		if (!all.containsKey(objId))
			all.put(objId, new JSONArray());
		return all.getJSONArray(objId);
	}

	/** A page of the comments, newest first, with the topic's shares of support and oppose. */
	private JSONObject comments(JSONObject json)
	{
		JSONArray list = commentList(json.getString("commentid"));
		JSONArray newest = new JSONArray();
		int support = 0, oppose = 0;
		for (int i = list.size() - 1; i >= 0; i--)
		{
			newest.add(list.get(i));
			support += list.getJSONObject(i).getIntValue("direction") == 1 ? 1 : 0;
			oppose += list.getJSONObject(i).getIntValue("direction") == 2 ? 1 : 0;
		}
		int page = Math.max(1, json.getIntValue("page"));
		int size = json.getIntValue("pagesize") > 0 ? json.getIntValue("pagesize") : 20;
		JSONObject answer = lists(new JSONArray(new ArrayList<Object>(newest.subList(Math.min(newest.size(), (page - 1) * size), Math.min(newest.size(), page * size)))));
		JSONObject topic = new JSONObject();
		topic.put("zheng_per", support + oppose == 0 ? 0 : support * 100 / (support + oppose));
		topic.put("fan_per", support + oppose == 0 ? 0 : 100 - support * 100 / (support + oppose));
		answer.put("topicinfo", topic);
		return ContentApi.ok(answer);
	}

	/**
	 * Keeps a comment (anonymous without auth). A reply (id given) carries the floors of the
	 * comment it answers and that comment's own text as the next floor, then the reply's text.
	 */
	private JSONObject post(JSONObject json)
	{
		String text = json.getString("content");
		if (text == null || text.trim().isEmpty())
			return ContentApi.fail("评论内容不能为空");
		String auth = json.getString("auth");
		JSONObject user = new MemberApi(server).user(auth);
		if (user == null && auth != null && !auth.isEmpty())
			return ContentApi.fail("请先登录");
		JSONArray list = commentList(json.getString("commentid"));
		String content = text;
		if (json.getString("id") != null && !json.getString("id").isEmpty())
		{
			JSONObject quoted = null;
			for (Object o : list)
				if (((JSONObject) o).getString("id").equals(json.getString("id")))
					quoted = (JSONObject) o;
			if (quoted == null)
				return ContentApi.fail("评论不存在");
			String floors = "", own = quoted.getString("content");
			int mark = own.indexOf("<span></span>");
			if (mark >= 0)
			{
				floors = own.substring(0, mark);
				own = own.substring(mark + "<span></span>".length());
			}
			content = floors + "<div class=\"content\"><span class=\"blue f12\">" + quoted.getString("username") + " 于 "
					+ quoted.getString("creat_at") + "发布</span>" + (floors.isEmpty() ? "<pre>" + own + "</pre>" : own)
					+ "</div><span></span>" + text;
		}
		JSONObject comment = new JSONObject(true);
		comment.put("id", String.valueOf(nextId(data.getJSONObject("comments").values())));
		comment.put("username", user == null ? "北川网友" : user.getString("nickname"));
		comment.put("content", content);
		comment.put("creat_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(server.now() * 1000)));
		comment.put("avatar", "");
		comment.put("direction", json.getIntValue("direction"));
		list.add(comment);
		JSONObject answer = new JSONObject(true);
		answer.put("message", "评论成功");
		answer.put("id", comment.getString("id"));
		answer.put("CmtContent", text);
		return ContentApi.ok(answer);
	}

	/** One more than the largest id of the lists' records. */
	private static int nextId(java.util.Collection<Object> lists)
	{
		int max = 0;
		for (Object list : lists)
			for (Object o : (JSONArray) list)
				max = Math.max(max, ((JSONObject) o).getIntValue("id"));
		return max + 1;
	}

	/**
	 * show: the vote and whether this device (uuid) voted; post: counts the chosen options (radio,
	 * between minval and maxval of them) once a device while the vote is open; result: the counts.
	 */
	private JSONObject vote(String a, JSONObject json)
	{
		JSONObject vote = data.getJSONObject("votes").getJSONObject(json.getString("subjectid"));
		if (vote == null)
			return ContentApi.fail("投票不存在");
		JSONArray voters = vote.getJSONArray("voters");
		boolean voted = voters.contains(json.getString("uuid"));
		if (a.equals("post"))
		{
			JSONArray chosen = json.getJSONArray("radio");
			if (vote.getIntValue("status") != 1)
				return ContentApi.fail("投票已结束");
			if (voted)
				return ContentApi.fail("您已投过票");
			if (chosen == null || chosen.size() < vote.getIntValue("minval") || chosen.size() > vote.getIntValue("maxval"))
				return ContentApi.fail("请选择" + vote.getString("minval") + "~" + vote.getString("maxval") + "项");
			for (Object id : chosen)
				if (find(vote.getJSONArray("options"), "optionid", String.valueOf(id)) == null)
					return ContentApi.fail("选项不存在");
			for (Object id : chosen)
			{
				JSONObject option = find(vote.getJSONArray("options"), "optionid", String.valueOf(id));
				option.put("votes", option.getIntValue("votes") + 1);
			}
			voters.add(json.getString("uuid"));
			JSONObject answer = new JSONObject();
			answer.put("message", "投票成功");
			return ContentApi.ok(answer);
		}
		JSONObject shown = (JSONObject) vote.clone();
		shown.remove("voters");
		shown.put("voted", voted ? 1 : 0);
		return ContentApi.ok(shown);
	}
}
