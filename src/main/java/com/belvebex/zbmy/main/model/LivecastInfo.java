package com.belvebex.zbmy.main.model;

/**
 * Statistics log record of a live listen.
 */
public class LivecastInfo {
	public String cast_type;
	public String cast_channel_id;
	public String cast_channel;
	public String video_length;
	public String loading_length;
	public String start_time;
	public String end_time;
}
