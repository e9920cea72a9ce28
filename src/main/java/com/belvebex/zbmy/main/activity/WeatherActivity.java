/*
 * Shows a weather forecast. onCreate builds the views, sets the title and the refresh button in
 * initListeners, then loadWeather shows the loading view and runs SiteInfoTask with a
 * WeatherCallback. showWeather takes the parsed WeatherStruct, fills city, date and current
 * temperature, and builds one text row for each day in weather.list.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.WeatherSingleStruct;
import com.belvebex.zbmy.main.model.WeatherStruct;
import com.belvebex.zbmy.main.task.SiteInfoTask;

/**
 * 天气预报: the current temperature and the next four days; the title bar's right button loads
 * it again.
 */
public class WeatherActivity extends BaseActivity {
	TextView cityTv;
	TextView dateTv;
	TextView tempTv;
	LinearLayout daysLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_weather);
		pageName = "天气预报";
		mLabel = "天气预报";
		initViews();
		initListeners();
		loadWeather();
	}

	@Override
	public void initViews() {
		super.initViews();
		cityTv = (TextView) findViewById(R.id.weather_city);
		dateTv = (TextView) findViewById(R.id.weather_date);
		tempTv = (TextView) findViewById(R.id.weather_temp);
		daysLayout = (LinearLayout) findViewById(R.id.weather_days);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		header.headTitleTv.setText("天气预报");
		header.headRightTv.setText("刷新");
		header.headRightTv.setVisibility(android.view.View.VISIBLE);
		header.headRightTv.setOnClickListener(new WeatherRetryListener(this));
	}

	void loadWeather() {
		showLoading();
		new SiteInfoTask(new WeatherCallback(this)).execute();
	}

	void showWeather(WeatherStruct weather) {
		cityTv.setText(weather.city);
		dateTv.setText(weather.dateTime);
		// For example, a currentTemp of 18 shows 当前温度：18℃.
		tempTv.setText("当前温度：" + weather.currentTemp + "℃");
		// The rows are cleared first, so a refresh replaces the days instead of adding to them; an
		// empty list leaves no rows.
		daysLayout.removeAllViews();
		for (WeatherSingleStruct day : weather.list) {
			TextView dayTv = new TextView(this);
			dayTv.setText(day.week + "  " + day.weather + "  " + day.temperature + "  " + day.wind);
			daysLayout.addView(dayTv);
		}
	}
}
