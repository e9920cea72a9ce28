package com.belvebex.zbmy.main.model;

/**
 * Statistics log record of a replay listen.
 */
public class RelivecastInfo {
	public String cast_channel;
	public String cast_datetime;
	public String cast_title;
	public String video_length;
	public String loading_length;
	public String start_time;
	public String end_time;
}
