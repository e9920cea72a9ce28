package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The stub server's ranking call (fun.portal-tv.example), from rank.json beside it: a channel's
 * gold ranking, highest first, with the asking user's own row (/usercenter/rank: channel, auth), empty
 * for a channel where nobody has gold yet. The channels themselves are ShakeApi's (/systemdata/channel).
 */
public class RankApi
{
	private final StubServer server;
	private final MemberApi member;
	private final ShakeApi shake;
	public final JSONObject data;

	RankApi(StubServer server, MemberApi member, ShakeApi shake)
	{
		this.server = server;
		this.member = member;
		this.shake = shake;
		data = StubServer.load("rank.json");
	}

	boolean serves(String path)
	{
		return path.equals("/usercenter/rank");
	}

	JSONObject handle(String path, Map<String, String> query, String body)
	{
		JSONObject json = JSON.parseObject(body.isEmpty() ? "{}" : body, Feature.OrderedField);
		String refused = server.checkSignature(json, query);
		if (refused != null)
			return ContentApi.fail(refused);
		if (!shake.hasChannel(json.getString("channel")))
			return ContentApi.fail("频道不存在");
		JSONArray golds = data.getJSONObject("golds").getJSONArray(json.getString("channel"));
		if (golds == null)
			golds = new JSONArray();
		JSONObject user = member.user(json.getString("auth"));
		List<JSONObject> sorted = new ArrayList<JSONObject>();
		for (Object o : golds)
			sorted.add((JSONObject) o);
		sorted.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("gold")).reversed());
		JSONArray rows = new JSONArray();
		JSONObject mine = null;
		for (int i = 0; i < sorted.size(); i++)
		{
			JSONObject row = new JSONObject(true);
			row.put("rank", String.valueOf(i + 1));
			boolean self = user != null && user.getString("username").equals(sorted.get(i).getString("username"));
			row.put("isSelf", self ? "1" : "0");
			row.put("fu_name", sorted.get(i).getString("fu_name"));
			row.put("fum_gold_total", sorted.get(i).getString("gold"));
			rows.add(row);
			if (self)
				mine = (JSONObject) row.clone();
		}
		JSONObject answer = new JSONObject(true);
		answer.put("myrow", mine);
		answer.put("listrow", rows);
		return ContentApi.ok(answer);
	}
}
