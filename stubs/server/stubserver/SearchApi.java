package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;


/**
 * The stub server's hot search words on mob.php: the show (index/show) of the content that holds
 * them '#'-separated, in the station's shape {"result":"1","data":{...}}. Its data is search.json
 * beside it; the search itself (search/init) is ContentApi's.
 */
public class SearchApi
{
	/** hotWords: the content of the hot words. */
	public final JSONObject data;

	SearchApi()
	{
		data = StubServer.load("search.json");
	}

	/** Whether the call is the show of the hot words' column. */
	boolean serves(String c, String a, String body)
	{
		return "index".equals(c) && "show".equals(a)
				&& data.getJSONObject("hotWords").getString("catid").equals(JSON.parseObject(body.isEmpty() ? "{}" : body).getString("catid"));
	}

	JSONObject mob(JSONObject json)
	{
		JSONObject words = data.getJSONObject("hotWords");
		return words.getString("id").equals(json.getString("id")) ? ContentApi.ok(words) : ContentApi.fail("内容不存在");
	}
}
