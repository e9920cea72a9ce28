package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * The stub server's member calls (uc.portal.example/api/user/...), in the member server's shape:
 * {"status":"0","message":...,"data":...}, status other than "0" for a refusal. A call's auth is
 * the op_auth token the app makes at login (the user name and password, tab-joined, in URL-safe
 * Base64); it must name a seeded or registered user with that password.
 * The account calls (login, captcha, SMS codes, register, password reset) need no such auth; they
 * keep the accounts in the seed's users, and beside them the SMS codes sent ("sms", by phone and
 * purpose), the captchas shown ("captchas", by account) and the failed logins ("loginFailures").
 * Three failed logins of an account ask for its captcha from then on. A third-party platform's
 * account (mob.php member/public_qq_login) signs in the user it is bound to; an account login that
 * carries it binds it.
 */
class MemberApi
{
	private final StubServer server;
	private final Random random = new SecureRandom();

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
		synchronized (server.data)
		{
			JSONObject answer = account(path, json);
			if (answer != null)
				return answer;
		}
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
				case "/api/user/password/change":
				{
					String[] parts = parts(json.getString("password_str"));
					if (parts == null || parts[1].isEmpty())
						return status("1", "请输入新密码");
					if (!parts[0].equals(user.getString("password")))
						return status("1", "原密码错误");
					user.put("password", parts[1]);
					return status("0", "密码修改成功");
				}
				default:
					return status("1", "无此接口");
			}
		}
	}

	/** The account calls, or null for a call that needs a signed-in user. */
	private JSONObject account(String path, JSONObject json)
	{
		switch (path)
		{
			case "/api/user/login":
			{
				String[] parts = parts(json.getString("auth"));
				if (parts == null || parts[0].isEmpty())
					return status("1", "请输入用户名");
				String name = parts[0];
				String captcha = store("captchas").getString(name);
				if (captcha != null && !captcha.equalsIgnoreCase(json.getString("code")))
					return captcha("259", "验证码错误", name);
				JSONObject user = find("username", name);
				if (user == null)
					user = find("mobile", name);
				if (user == null || !user.getString("password").equals(parts[1]))
				{
					int failed = store("loginFailures").getIntValue(name) + 1;
					store("loginFailures").put(name, failed);
					return failed >= 3 ? captcha("257", "用户名或密码错误,请输入验证码", name) : status("1", "用户名或密码错误");
				}
				store("loginFailures").remove(name);
				store("captchas").remove(name);
				if (json.getString("openid") != null && json.getString("from") != null)
				{
					if (user.getJSONObject("bind") == null)
						user.put("bind", new JSONObject(true));
					user.getJSONObject("bind").put(json.getString("from"), json.getString("openid"));
				}
				JSONObject answer = status("0", "登录成功");
				JSONObject data = new JSONObject(true);
				data.put("userinfo", userInfo(user));
				answer.put("data", data);
				return answer;
			}
			case "/api/user/code/get":
			{
				String[] parts = parts(json.getString("auth"));
				return parts == null || parts[0].isEmpty() ? status("1", "请输入用户名") : captcha("259", "", parts[0]);
			}
			case "/api/user/reg/getcode":
			{
				String phone = json.getString("phone");
				if (phone == null || !phone.matches("1\\d{10}"))
					return status("1", "请输入正确的手机号");
				if ("reg".equals(json.getString("typeState")) && find("mobile", phone) != null)
					return status("2", "该手机号已注册,请直接登录");
				return sendCode(phone, json.getString("typeState"));
			}
			case "/api/user/reg":
			{
				String[] parts = parts(json.getString("auth"));
				String phone = json.getString("phone");
				if (parts == null || parts[0].isEmpty() || parts[1].isEmpty())
					return status("1", "请填写手机号和密码");
				if (!useCode(phone, json.getString("typeState"), json.getString("code")))
					return status("1", "验证码错误");
				if (find("username", parts[0]) != null || find("mobile", phone) != null)
					return status("1", "该手机号已注册");
				JSONArray users = server.data.getJSONArray("users");
				int last = 0;
				for (Object o : users)
					last = Math.max(last, ((JSONObject) o).getIntValue("userid"));
				JSONObject user = new JSONObject(true);
				user.put("userid", String.valueOf(last + 1));
				user.put("username", parts[0]);
				user.put("password", parts[1]);
				user.put("nickname", parts[0]);
				user.put("email", "");
				user.put("mobile", phone);
				user.put("mobile_checked", "1");
				user.put("referral", json.getString("referral"));
				user.put("addresses", new JSONArray());
				users.add(user);
				return status("0", "注册成功");
			}
			case "/api/user/forget/password/code":
			{
				JSONObject user = find("mobile".equals(json.getString("userType")) ? "mobile" : "username", json.getString("username"));
				if (user == null)
					return status("1", "该用户不存在");
				if (user.getString("mobile") == null || user.getString("mobile").isEmpty())
					return status("2", "该账号未绑定手机,无法找回密码");
				return sendCode(user.getString("mobile"), json.getString("typeState"));
			}
			case "/api/user/forget/password":
			{
				String[] parts = parts(json.getString("change"));
				if (parts == null || parts[1].isEmpty())
					return status("1", "请输入新密码");
				JSONObject user = find("mobile".equals(json.getString("userType")) ? "mobile" : "username", parts[0]);
				if (user == null)
					return status("1", "该用户不存在");
				if (!useCode(user.getString("mobile"), json.getString("typeState"), json.getString("code")))
					return status("1", "验证码错误");
				user.put("password", parts[1]);
				return status("0", "密码修改成功");
			}
			default:
				return null;
		}
	}

	/** mob.php member/public_qq_login: result "1" with the bound user, "2" for an account not bound yet. */
	JSONObject thirdPartyLogin(JSONObject json)
	{
		synchronized (server.data)
		{
			JSONObject answer = new JSONObject(true);
			JSONObject message = new JSONObject(true);
			String openid = json.getString("openid");
			String from = json.getString("from");
			if (openid == null || openid.isEmpty() || from == null || from.isEmpty())
			{
				answer.put("result", "0");
				message.put("message", "授权失败");
				answer.put("data", message);
				return answer;
			}
			for (Object o : server.data.getJSONArray("users"))
			{
				JSONObject bind = ((JSONObject) o).getJSONObject("bind");
				if (bind != null && openid.equals(bind.getString(from)))
				{
					answer.put("result", "1");
					answer.put("data", userInfo((JSONObject) o));
					return answer;
				}
			}
			answer.put("result", "2");
			message.put("message", "请登录账号以绑定");
			answer.put("data", message);
			return answer;
		}
	}

	/** A user's answer to a login, as to the profile call (/api/user/me); _password makes the app's op_auth. */
	JSONObject userInfo(JSONObject user)
	{
		JSONObject info = new JSONObject(true);
		for (String key : new String[] { "userid", "username", "nickname", "email", "mobile", "mobile_checked" })
			info.put(key, user.getString(key));
		info.put("_avatar", user.containsKey("avatar") ? user.getString("avatar") : server.profile.data.getString("defaultAvatar"));
		info.put("_password", user.getString("password"));
		return info;
	}

	private JSONObject find(String key, String value)
	{
		for (Object o : server.data.getJSONArray("users"))
			if (value != null && value.equals(((JSONObject) o).getString(key)))
				return (JSONObject) o;
		return null;
	}

	private JSONObject store(String name)
	{
		if (server.data.getJSONObject(name) == null)
			server.data.put(name, new JSONObject(true));
		return server.data.getJSONObject(name);
	}

	private JSONObject sendCode(String phone, String purpose)
	{
		store("sms").put(phone + "/" + purpose, String.format("%06d", random.nextInt(1000000)));
		return status("0", "验证码已发送至" + phone);
	}

	/** Whether code is the one sent to the phone for the purpose; a right code is used up. */
	private boolean useCode(String phone, String purpose, String code)
	{
		String key = phone + "/" + purpose;
		if (code == null || !code.equals(store("sms").getString(key)))
			return false;
		store("sms").remove(key);
		return true;
	}

	/** A new captcha for the account: its code drawn in a PNG, in Base64. */
	private JSONObject captcha(String status, String message, String name)
	{
		String code = String.format("%04d", random.nextInt(10000));
		store("captchas").put(name, code);
		BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 80, 30);
		g.setColor(Color.DARK_GRAY);
		g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
		g.drawString(code, 14, 22);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		try
		{
			ImageIO.write(image, "png", png);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		JSONObject answer = status(status, message);
		JSONObject data = new JSONObject(true);
		data.put("imageCode", Base64.getEncoder().encodeToString(png.toByteArray()));
		answer.put("data", data);
		return answer;
	}

	/** The user name and password of an auth string, or null. */
	static String[] parts(String auth)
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
		return parts.length == 2 ? parts : null;
	}

	/** The user that an op_auth token names, when its password matches. */
	JSONObject user(String auth)
	{
		String[] parts = parts(auth);
		if (parts == null)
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
