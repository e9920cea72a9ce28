package com.belvebex.zbmy.main.model;

/**
 * A booked programme; timeStamp is its start time in milliseconds.
 */
public class YueStruct {
	public String conID;
	public String catID;
	public String pdName;
	public String catName;
	public String time;
	public long timeStamp;
}
