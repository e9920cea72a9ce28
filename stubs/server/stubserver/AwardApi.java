/*
 * Requests reach reply, which parses the JSON body with its field order kept, has the server check
 * the signature against the query, and passes it to handle. The lists and info paths answer
 * anyone, while every other path first needs auth to name a member. All state lives in the
 * in-memory award.json object and is changed in place under the lock of handle. One counter,
 * nextId, feeds both the exchange record ids and the exchange codes.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.util.Map;

/**
 * The stub server's points mall calls (fun.portal-tv.example/award/...), from award.json beside it,
 * in the fun server's shape: {"result":"1","data":...}, or result "0" with data.message. The goods
 * ("commodities"; typeid 1 实物, 2 虚拟; tags such as "banner"), each user's points ("points", by
 * user name), the prizes each user won ("won", with frig_id; canGet until claimed) and each user's
 * exchange records ("records", with fre_id and the exchange code). An exchange costs fa_gold times
 * the number from the points and the store, and adds a record; a claim needs an address for goods
 * sent by express. The calls' auth is the op_auth token of a member (MemberApi).
 */
public class AwardApi
{
	private final StubServer server;
	private final MemberApi member;
	public final JSONObject data;

	AwardApi(StubServer server, MemberApi member)
	{
		this.server = server;
		this.member = member;
		data = StubServer.load("award.json");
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
		JSONObject answer = new JSONObject(true);
		answer.put("result", "0");
		answer.put("data", new JSONObject().fluentPut("message", message));
		return answer;
	}

	String reply(String path, Map<String, String> query, String body)
	{
		JSONObject json = JSON.parseObject(body.isEmpty() ? "{}" : body, Feature.OrderedField);
		String refused = server.checkSignature(json, query);
		return (refused != null ? fail(refused) : handle(path, json)).toJSONString();
	}

	synchronized JSONObject handle(String path, JSONObject json)
	{
		switch (path)
		{
			case "/award/lists":
			{
				JSONArray found = new JSONArray();
				for (Object o : data.getJSONArray("commodities"))
				{
					JSONObject goods = (JSONObject) o;
					String typeid = json.getString("typeid"), tag = json.getString("tag");
					if (typeid != null && !"0".equals(typeid) && !typeid.equals(goods.getString("typeid")))
						continue;
					if (tag != null && !tag.isEmpty() && !("," + goods.getString("tags") + ",").contains("," + tag + ","))
						continue;
					found.add(goods);
				}
				return ok(page(found, json));
			}
			case "/award/info":
			{
				JSONObject goods = find(data.getJSONArray("commodities"), "fa_id", json.getString("fa_id"));
				return goods == null ? fail("该礼品已下架") : ok(new JSONArray().fluentAdd(goods));
			}
		}
		JSONObject user = member.user(json.getString("auth"));
		if (user == null)
			return fail("请先登录");
		String name = user.getString("username");
		JSONArray records = list("records", name);
		switch (path)
		{
			case "/award/exchangerecord":
				return ok(new JSONObject().fluentPut("lists", page(records, json)));
			case "/award/itemgetrecord":
				return ok(new JSONObject().fluentPut("lists", page(list("won", name), json)));
			case "/award/exchange":
			{
				JSONObject goods = find(data.getJSONArray("commodities"), "fa_id", json.getString("itemid"));
				int number = json.getIntValue("changenum");
				if (goods == null)
					return fail("该礼品已下架");
				if (number < 1)
					return fail("请输入兑换数量");
				if (goods.getIntValue("fa_store") < number)
					return fail("库存不足");
				int cost = goods.getIntValue("fa_gold") * number;
				int points = data.getJSONObject("points").getIntValue(name);
				if (points < cost)
					return fail("小绵羊不足,还差" + (cost - points) + "只");
				boolean express = "快递发货".equals(goods.getString("fa_way"));
				if (express && address(user, json.getString("uoid")) == null)
					return fail("请选择收货地址");
				data.getJSONObject("points").put(name, points - cost);
				goods.put("fa_store", goods.getIntValue("fa_store") - number);
				JSONObject record = new JSONObject(true);
				record.put("fre_id", String.valueOf(9000 + data.getIntValue("nextId")));
				data.put("nextId", data.getIntValue("nextId") + 1);
				for (String key : new String[] { "fa_id", "fa_title", "fa_pics", "fa_pic_small", "fa_way" })
					record.put(key, goods.get(key));
				record.put("fre_gold", cost);
				record.put("fre_number", number);
				record.put("fre_time", server.now());
				record.put("fu_mobile", json.getString("mobile"));
				record.put("uoid", json.getString("uoid"));
				record.put("fre_ifget", "0");
				record.put("fre_return_code", express ? "" : code());
				record.put("frig_way_info", "积分兑换");
				record.put("frig_ifget_info", express ? "待发货" : "未使用");
				records.add(0, record);
				return ok(new JSONObject().fluentPut("message", "兑换成功"));
			}
			case "/award/itemget":
			{
				JSONObject prize = find(list("won", name), "frig_id", json.getString("frig_id"));
				if (prize == null || !prize.getBooleanValue("canGet"))
					return fail("该奖品不能领取");
				if ("快递发货".equals(prize.getString("fa_way")) && address(user, json.getString("uoid")) == null)
					return fail("请选择收货地址");
				prize.put("canGet", false);
				prize.put("frig_ifget_info", "已领取");
				prize.put("fu_mobile", json.getString("mobile"));
				prize.put("uoid", json.getString("uoid"));
				return ok(new JSONObject().fluentPut("message", "领取成功"));
			}
			case "/award/renewcode":
			{
				JSONObject record = find(records, "fre_id", json.getString("fre_id"));
				if (record == null || !"0".equals(record.getString("fre_ifget")) || record.getString("fre_return_code").isEmpty())
					return fail("该兑换码不能刷新");
				record.put("fre_return_code", code());
				return ok(record);
			}
			default:
				return fail("无此接口");
		}
	}

	/** A user's list of a kind ("records", "won"), made empty on first use. */
	private JSONArray list(String kind, String name)
	{
		JSONObject byUser = data.getJSONObject(kind);
		if (byUser.getJSONArray(name) == null)
			byUser.put(name, new JSONArray());
		return byUser.getJSONArray(name);
	}

	private static JSONArray page(JSONArray all, JSONObject json)
	{
		int size = json.getIntValue("pagesize") > 0 ? json.getIntValue("pagesize") : 20;
		int from = Math.max(json.getIntValue("page"), 1) * size - size;
		return new JSONArray(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
	}

	private static JSONObject find(JSONArray list, String key, String value)
	{
		for (Object o : list)
			if (((JSONObject) o).getString(key).equals(value))
				return (JSONObject) o;
		return null;
	}

	private static JSONObject address(JSONObject user, String uoid)
	{
		return uoid == null ? null : find(user.getJSONArray("addresses"), "uoid", uoid);
	}

	private String code()
	{
		data.put("nextId", data.getIntValue("nextId") + 1);
		return String.format("%08X", (server.now() * 31 + data.getIntValue("nextId")) & 0xFFFFFFFFL);
	}
}
