package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The stub server's member calls (uc.portal.example/api/user/...), in the member server's shape:
 * {"status":"0","message":...,"data":...}, status other than "0" for a refusal. A call's auth is
 * the op_auth token the app makes at login (the user name and password, tab-joined, in URL-safe
 * Base64); it must name a seeded or registered user with that password.
 */
class MemberApi
{
	private final StubServer server;

	MemberApi(StubServer server)
	{
		this.server = server;
	}

	static JSONObject status(String status, String message)
	{
		JSONObject answer = new JSONObject(true);
		answer.put("status", status);
		answer.put("message", message);
		return answer;
	}

	JSONObject handle(String path, JSONObject json)
	{
		JSONObject user = user(json.getString("auth"));
		if (user == null)
			return status("2", "请先登录");
		synchronized (server.data)
		{
			switch (path)
			{
				case "/api/user/address/list":
				{
					JSONObject answer = status("0", "");
					answer.put("data", user.getJSONArray("addresses"));
					return answer;
				}
				case "/api/user/address/add":
				{
					for (String key : new String[] { "name", "phone", "address" })
						if (json.getString(key) == null || json.getString(key).isEmpty())
							return status("1", "请填写完整的收货信息");
					JSONObject address = new JSONObject(true);
					address.put("uoid", String.valueOf(nextId(user.getJSONArray("addresses"))));
					for (String key : new String[] { "name", "phone", "address", "post_code", "province", "city", "area" })
						address.put(key, json.getString(key));
					address.put("default", user.getJSONArray("addresses").isEmpty() ? "1" : "0");
					user.getJSONArray("addresses").add(address);
					return status("0", "添加成功");
				}
				case "/api/user/address/del":
				case "/api/user/address/set":
				{
					JSONArray addresses = user.getJSONArray("addresses");
					JSONObject found = null;
					for (Object o : addresses)
						if (((JSONObject) o).getString("uoid").equals(json.getString("uoid")))
							found = (JSONObject) o;
					if (found == null)
						return status("1", "地址不存在");
					if (path.endsWith("/del"))
					{
						addresses.remove(found);
						return status("0", "删除成功");
					}
					for (Object o : addresses)
						((JSONObject) o).put("default", o == found ? "1" : "0");
					return status("0", "设置成功");
				}
				default:
					return status("1", "无此接口");
			}
		}
	}

	/** The user that an op_auth token names, when its password matches. */
	JSONObject user(String auth)
	{
		if (auth == null || auth.isEmpty())
			return null;
		String[] parts;
		try
		{
			parts = new String(Base64.getUrlDecoder().decode(auth), StandardCharsets.UTF_8).split("\t", -1);
		}
		catch (IllegalArgumentException e)
		{
			return null;
		}
		if (parts.length != 2)
			return null;
		for (Object o : server.data.getJSONArray("users"))
		{
			JSONObject user = (JSONObject) o;
			if (user.getString("username").equals(parts[0]) && user.getString("password").equals(parts[1]))
				return user;
		}
		return null;
	}

	private static int nextId(JSONArray list)
	{
		int max = 0;
		for (Object o : list)
			max = Math.max(max, Integer.parseInt(((JSONObject) o).getString("uoid")));
		return max + 1;
	}
}
