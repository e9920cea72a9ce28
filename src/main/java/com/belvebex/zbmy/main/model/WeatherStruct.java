package com.belvebex.zbmy.main.model;

import java.util.ArrayList;

/**
 * The current weather and the next days.
 */
public class WeatherStruct {
	public String city;
	public String dateTime;
	public String currentTemp;
	public ArrayList<WeatherSingleStruct> list;
}
