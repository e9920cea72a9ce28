/*
 * Carries one play-bill entry as a serializable bean so that a channel's bill can travel inside an
 * AudioInfo in an intent. Its fields are set and read back unchanged, and none is derived from
 * another.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * One programme of a radio channel's play bill, with its host and introduction; start and end
 * times are in seconds.
 */
public class AudioPlayBill implements Serializable {
	/**
	 * Fixed at 1; changing it stops copies serialized under the old value from loading.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Both times are in seconds, so for example a gap of 3600 between starttime and endtime is a
	 * one-hour programme.
	 */
	private long starttime;
	private long endtime;
	private String program_name;
	private String program_disname;
	/**
	 * Kept as text, separate from the two times.
	 */
	private String day;
	private String program_intro;
	private String host_name;
	private String host_avatar;

	public long getStarttime() {
		return starttime;
	}

	public void setStarttime(long starttime) {
		this.starttime = starttime;
	}

	public long getEndtime() {
		return endtime;
	}

	public void setEndtime(long endtime) {
		this.endtime = endtime;
	}

	public String getProgram_name() {
		return program_name;
	}

	public void setProgram_name(String program_name) {
		this.program_name = program_name;
	}

	public String getProgram_disname() {
		return program_disname;
	}

	public void setProgram_disname(String program_disname) {
		this.program_disname = program_disname;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getProgram_intro() {
		return program_intro;
	}

	public void setProgram_intro(String program_intro) {
		this.program_intro = program_intro;
	}

	public String getHost_name() {
		return host_name;
	}

	public void setHost_name(String host_name) {
		this.host_name = host_name;
	}

	public String getHost_avatar() {
		return host_avatar;
	}

	public void setHost_avatar(String host_avatar) {
		this.host_avatar = host_avatar;
	}
}
