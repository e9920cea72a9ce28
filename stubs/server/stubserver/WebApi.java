package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stub server's calls behind the in-app web pages: the lists of the recommendation and honour
 * list columns (mob.php index/lists, their items in web.json beside it), the web auth data of a
 * signed-in user (member/account_get_auth), and the forum's picture upload
 * (bbs.portal.example/upload/upload_pic), which keeps each picture it takes in the data.
 */
public class WebApi
{
	private final StubServer server;
	private final MemberApi member;
	/** lists (by catid), authData (issued auth data: the user id of each), uploads (the forum's pictures). */
	public final JSONObject data;

	WebApi(StubServer server, MemberApi member)
	{
		this.server = server;
		this.member = member;
		data = StubServer.load("web.json");
	}

	/** Whether the call (c, a) of mob.php is one of these: the lists only of the columns here. */
	boolean serves(String c, String a, String body)
	{
		String call = c + "/" + a;
		if (call.equals("index/lists"))
			return data.getJSONObject("lists").containsKey(JSON.parseObject(body.isEmpty() ? "{}" : body).getString("catid"));
		return call.equals("member/account_get_auth");
	}

	JSONObject mob(String c, String a, JSONObject json)
	{
		synchronized (server.data)
		{
			if ((c + "/" + a).equals("member/account_get_auth"))
			{
				JSONObject user = member.user(json.getString("auth"));
				if (user == null)
					return ContentApi.fail("认证失败，请重新登录");
				String authData = StubServer.md5(user.getString("userid") + "\t" + server.now() + "\t" + data.getJSONObject("authData").size());
				data.getJSONObject("authData").put(authData, user.getString("userid"));
				JSONObject answer = new JSONObject();
				answer.put("auth_data", authData);
				return ContentApi.ok(answer);
			}
			JSONArray list = data.getJSONObject("lists").getJSONArray(json.getString("catid"));
			int page = Math.max(1, json.getIntValue("page"));
			int size = json.getIntValue("pagesize") > 0 ? json.getIntValue("pagesize") : 20;
			JSONObject answer = new JSONObject();
			answer.put("lists", new JSONArray(list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size))));
			return ContentApi.ok(answer);
		}
	}

	private static final Pattern FILE_PART = Pattern.compile(
			"name=\"userfile\"; filename=\"([^\"]*)\"\r\nContent-Type: ([^\r\n]*)\r\n(?:[^\r\n]+\r\n)*\r\n");

	/** A picture posted as the multipart part userfile; the answer gives its thumbnail and full addresses. */
	JSONObject upload(String body)
	{
		Matcher part = FILE_PART.matcher(body);
		JSONObject answer = new JSONObject(true);
		if (!part.find())
		{
			answer.put("result", "0");
			answer.put("message", "没有上传的图片");
			return answer;
		}
		synchronized (server.data)
		{
			JSONArray uploads = data.getJSONArray("uploads");
			String base = "http://bbs.portal.example/uploadfile/forum/" + (uploads.size() + 1);
			JSONObject picture = new JSONObject(true);
			picture.put("filename", part.group(1));
			picture.put("type", part.group(2));
			picture.put("thumb", base + "_thumb.jpg");
			picture.put("big", base + ".jpg");
			uploads.add(picture);
			answer.put("result", "1");
			answer.put("message", "上传成功");
			answer.put("data", picture);
			return answer;
		}
	}
}
