package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * One programme of a radio channel's play bill; start and end times are in seconds.
 */
public class AudioPlayBill implements Serializable {
	private static final long serialVersionUID = 1L;

	private long starttime;
	private long endtime;
	private String program_name;
	private String program_disname;
	private String day;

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
}
