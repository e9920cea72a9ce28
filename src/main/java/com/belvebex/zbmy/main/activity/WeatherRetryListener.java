/*
 * Click listener that retries by asking the weather activity to load the weather again.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class WeatherRetryListener implements View.OnClickListener {
	final WeatherActivity activity;

	WeatherRetryListener(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 重新加载
		activity.loadWeather();
	}

}
