package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * A programme of a play bill; times in milliseconds, flag 0 replay and 1 live.
 */
public class PlayBillItemStruct implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title;
	public long start_time;
	public long end_time;
	public String start_time_str;
	public String end_time_str;
	public String periodStr;
	public int flag;
}
