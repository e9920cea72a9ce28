package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * The stub server's weather service (www.station.example/webservice/weather/data.php): the
 * station's city's forecast from weather.json, dated from the server's day on, in the service's
 * shape {"resultcode":"200","result":{"sk":{...},"today":{...},"future":{"day_YYYYMMDD":{...}}}}.
 */
class WeatherApi
{
	private static final String[] WEEK = { "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日" };
	private final StubServer server;
	private final JSONObject forecast;

	WeatherApi(StubServer server)
	{
		this.server = server;
		try (InputStream in = WeatherApi.class.getResourceAsStream("weather.json"))
		{
			forecast = JSON.parseObject(StubServer.read(in));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	JSONObject weather()
	{
		JSONObject answer = new JSONObject(true);
		LocalDate day = Instant.ofEpochSecond(server.now()).atZone(ZoneId.of("Asia/Shanghai")).toLocalDate();
		String city = forecast.getString("city");
		JSONObject future = new JSONObject(true);
		JSONObject today = null;
		for (Object o : forecast.getJSONArray("days"))
		{
			JSONObject dated = (JSONObject) ((JSONObject) o).clone();
			dated.put("date", day.format(DateTimeFormatter.BASIC_ISO_DATE));
			dated.put("week", WEEK[day.getDayOfWeek().getValue() - 1]);
			future.put("day_" + day.format(DateTimeFormatter.BASIC_ISO_DATE), dated);
			if (today == null)
			{
				today = (JSONObject) dated.clone();
				today.put("city", city);
				today.put("date_y", day.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")));
			}
			day = day.plusDays(1);
		}
		JSONObject result = new JSONObject(true);
		result.put("sk", forecast.getJSONObject("sk"));
		result.put("today", today);
		result.put("future", future);
		answer.put("resultcode", "200");
		answer.put("reason", "successed!");
		answer.put("result", result);
		return answer;
	}
}
