package com.belvebex.zbmy.main.model;

/**
 * The weather of one day.
 */
public class WeatherSingleStruct {
	public String city;
	public String date_y;
	public String week;
	public String temperature;
	public String weather;
	public String wind;
	public String weather_id;
}
