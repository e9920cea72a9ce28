package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;


/**
 * A plain stand-in for the billing service behind the pay and content-auth checks: the bill check
 * (pay.broadcast-service.example/pay/bianmin/check), the paid-content check (mob.php member
 * addbookmark) and the paid-member check (uc.portal.example/api/user/avatar/upload). It takes no
 * payment: from its data (pay.json beside it) everything is unpaid, and only markPaid, which a
 * test calls, records a payment.
 */
public class PayApi
{
	private final StubServer server;
	private final JSONObject data;

	PayApi(StubServer server)
	{
		this.server = server;
		data = StubServer.load("pay.json");
	}

	/**
	 * Records a payment. check "bill": key is type/account; "content": username/catid/id;
	 * "member": username.
	 */
	public synchronized void markPaid(String check, String key)
	{
		data.getJSONObject("paid").getJSONArray(check).add(key);
	}

	private synchronized boolean paid(String check, String key)
	{
		return data.getJSONObject("paid").getJSONArray(check).contains(key);
	}

	/** The bills of an account: result "1" with the account, num of unpaid bills and a message. */
	JSONObject billCheck(JSONObject json)
	{
		String account = json.getString("account"), type = json.getString("type");
		for (Object o : data.getJSONArray("bills"))
		{
			JSONObject bill = (JSONObject) o;
			if (bill.getString("account").equals(account) && bill.getString("type").equals(type))
			{
				boolean paid = paid("bill", type + "/" + account);
				JSONObject result = new JSONObject(true);
				result.put("account", account);
				result.put("num", paid ? 0 : 1);
				result.put("message", paid ? "户号" + account + "当前无欠费"
						: "户号:" + account + "|户名:" + bill.getString("owner") + "|欠费:" + bill.getString("amount") + "元");
				return ContentApi.ok(result);
			}
		}
		return ContentApi.fail("户号不存在");
	}

	/** Whether the user that auth names has paid for the content: result "1", else "0" ("2": no such user). */
	JSONObject contentAuth(JSONObject json)
	{
		JSONObject user = new MemberApi(server).user(json.getString("auth"));
		if (user == null)
		{
			JSONObject answer = ContentApi.fail("请先登录");
			answer.put("result", "2");
			return answer;
		}
		if (!paid("content", user.getString("username") + "/" + json.getString("catid") + "/" + json.getString("id")))
			return ContentApi.fail("该内容需付费观看");
		JSONObject message = new JSONObject();
		message.put("message", "已付费");
		return ContentApi.ok(message);
	}

	/** Whether the user that auth names is a paid member: status "0", else "1" ("2": no such user). */
	JSONObject memberCheck(JSONObject json)
	{
		JSONObject user = new MemberApi(server).user(json.getString("auth"));
		if (user == null)
			return MemberApi.status("2", "请先登录");
		return paid("member", user.getString("username")) ? MemberApi.status("0", "已开通") : MemberApi.status("1", "未开通付费服务");
	}
}
