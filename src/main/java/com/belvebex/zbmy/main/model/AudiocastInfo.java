package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * What the audio service reports about the stream it plays; isLive 1 is a live listen.
 */
public class AudiocastInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int isLive;
	public String cast_channel_id;
	public String cast_channel;
	public String cast_datetime;
	public String cast_title;
	public String video_length;
	public String loading_length;
	public String start_time;
	public String end_time;
}
