package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stub server's user center and profile calls: on uc.portal.example the profile
 * (/api/user/me), the avatar upload (a multipart post to /api/user/avatar/upload), the nickname
 * (/api/user/username/change), the user name (/api/user/update/username: free names only, as
 * many changes as allowUsernameChanges) and the phone certification (/api/user/certify/mobile,
 * with a code that MemberApi sent for the purpose); on fun.portal-tv.example the daily
 * registration (/usercenter/qiandaocheck, /usercenter/qiandao: the days in a row, by the server's
 * date) and the announcements (/award/announcement). Its data (profile.json beside it) keeps the
 * registrations (by user id: last date and days in a row) and the uploaded avatars.
 */
public class ProfileApi
{
	private static final Pattern AUTH_PART = Pattern.compile("name=\"auth\"\r\n\r\n([^\r]*)\r\n");
	private static final Pattern FILE_PART = Pattern.compile("name=\"([^\"]+)\"; filename=\"([^\"]*)\"\r\nContent-Type: ([^\r]+)\r\n\r\n");
	private final StubServer server;
	private final MemberApi member;
	public final JSONObject data;

	ProfileApi(StubServer server, MemberApi member)
	{
		this.server = server;
		this.member = member;
		data = StubServer.load("profile.json");
	}

	boolean serves(String path)
	{
		return path.equals("/api/user/me") || path.equals("/api/user/username/change")
				|| path.equals("/api/user/update/username") || path.equals("/api/user/certify/mobile");
	}

	JSONObject handle(String path, JSONObject json)
	{
		synchronized (server.data)
		{
			JSONObject user = member.user(json.getString("auth"));
			if (user == null)
				return MemberApi.status("2", "请先登录");
			switch (path)
			{
				case "/api/user/me":
				{
					// As the login's answer: the app makes its op_auth of it.
					JSONObject info = member.userInfo(user);
					info.put("username_change_times", user.getIntValue("username_change_times"));
					info.put("allow_change_times", data.getIntValue("allowUsernameChanges"));
					JSONObject answer = MemberApi.status("0", "");
					JSONObject userinfo = new JSONObject(true);
					userinfo.put("userinfo", info);
					answer.put("data", userinfo);
					return answer;
				}
				case "/api/user/username/change":
				{
					String[] parts = MemberApi.parts(json.getString("p_u_str"));
					String nickname = json.getString("newuser");
					if (nickname == null || nickname.isEmpty() || parts == null || !parts[0].equals(nickname))
						return MemberApi.status("1", "请输入昵称");
					user.put("nickname", nickname);
					user.put("description", parts[1]);
					return MemberApi.status("0", "修改成功");
				}
				case "/api/user/update/username":
				{
					String name = json.getString("username");
					if (name == null || !name.matches("[A-Za-z0-9_\\u4e00-\\u9fa5]{2,20}"))
						return MemberApi.status("1", "用户名为2-20位中英文、数字或下划线");
					if (user.getIntValue("username_change_times") >= data.getIntValue("allowUsernameChanges"))
						return MemberApi.status("1", "用户名修改次数已用完");
					if (find("username", name) != null)
						return MemberApi.status("1", "该用户名已被使用");
					user.put("username", name);
					user.put("username_change_times", user.getIntValue("username_change_times") + 1);
					return MemberApi.status("0", "修改成功");
				}
				default: // /api/user/certify/mobile
				{
					String phone = json.getString("phone");
					String key = phone + "/" + json.getString("typeState");
					JSONObject sms = server.data.getJSONObject("sms");
					if (phone == null || sms == null || !String.valueOf(json.getString("code")).equals(sms.getString(key)))
						return MemberApi.status("1", "验证码错误");
					JSONObject other = find("mobile", phone);
					if (other != null && other != user && "1".equals(other.getString("mobile_checked"))
							&& !"yes".equals(json.getString("continue")))
						return MemberApi.status("3", "该手机号已认证其他账号,继续认证将解除原账号的认证");
					sms.remove(key);
					if (other != null && other != user)
						other.put("mobile_checked", "0");
					user.put("mobile", phone);
					user.put("mobile_checked", "1");
					return MemberApi.status("0", "认证成功");
				}
			}
		}
	}

	/** A multipart avatar upload: kept with its user, answered with the avatar's address. */
	JSONObject avatar(String body)
	{
		Matcher auth = AUTH_PART.matcher(body);
		Matcher file = FILE_PART.matcher(body);
		synchronized (server.data)
		{
			JSONObject user = auth.find() ? member.user(auth.group(1)) : null;
			if (user == null)
				return MemberApi.status("2", "请先登录");
			if (!file.find() || !file.group(3).startsWith("image/"))
				return MemberApi.status("1", "请上传图片");
			JSONArray avatars = data.getJSONArray("avatars");
			String url = "http://uc.portal.example/avatar/" + user.getString("userid") + "_" + (avatars.size() + 1) + ".png";
			JSONObject avatar = new JSONObject(true);
			avatar.put("userid", user.getString("userid"));
			avatar.put("filename", file.group(2));
			avatar.put("url", url);
			avatars.add(avatar);
			user.put("avatar", url);
			JSONObject answer = MemberApi.status("0", "上传成功");
			answer.put("avatar_url", url);
			return answer;
		}
	}

	/** fun.portal-tv.example: the registration calls and the announcements; null for other paths. */
	JSONObject fun(String path, JSONObject json)
	{
		if (path.equals("/award/announcement"))
		{
			JSONObject answer = new JSONObject(true);
			answer.put("result", "1");
			answer.put("data", data.getJSONArray("notices"));
			return answer;
		}
		if (!path.equals("/usercenter/qiandao") && !path.equals("/usercenter/qiandaocheck"))
			return null;
		synchronized (server.data)
		{
			JSONObject user = member.user(json.getString("auth"));
			if (user == null)
				return result("0", "请先登录", null);
			LocalDate today = LocalDate.ofEpochDay(Math.floorDiv(server.now() + 8 * 3600, 86400));
			JSONObject record = data.getJSONObject("registrations").getJSONObject(user.getString("userid"));
			String last = record == null ? "" : record.getString("date");
			int days = record == null || last.compareTo(today.minusDays(1).toString()) < 0 ? 0 : record.getIntValue("lianxu");
			if (path.equals("/usercenter/qiandaocheck"))
				return result("1", today.toString().equals(last) ? "今日已签到" : "今日未签到", String.valueOf(days));
			if (today.toString().equals(last))
				return result("0", "今天已经签到过了", null);
			record = new JSONObject(true);
			record.put("date", today.toString());
			record.put("lianxu", days + 1);
			data.getJSONObject("registrations").put(user.getString("userid"), record);
			return result("1", "签到成功,已连续签到" + (days + 1) + "天", null);
		}
	}

	private static JSONObject result(String result, String message, String lianxu)
	{
		JSONObject answer = new JSONObject(true);
		answer.put("result", result);
		JSONObject info = new JSONObject(true);
		info.put("message", message);
		if (lianxu != null)
			info.put("lianxu", lianxu);
		answer.put("data", info);
		return answer;
	}

	private JSONObject find(String key, String value)
	{
		for (Object o : server.data.getJSONArray("users"))
			if (value != null && value.equals(((JSONObject) o).getString(key)))
				return (JSONObject) o;
		return null;
	}
}
