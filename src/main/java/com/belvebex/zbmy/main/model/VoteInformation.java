/*
 * Holds one vote as read from JSON, in private fields with accessor pairs. Its options stay a raw
 * JSONArray and its limits stay strings, so callers parse them when they use them.
 */
package com.belvebex.zbmy.main.model;

import com.alibaba.fastjson.JSONArray;

/**
 * A vote: its subject, options, choice limits and the user's state.
 */
public class VoteInformation {
	private String subject;
	private String description;
	/**
	 * ismultiple, maxval and minval are strings; turning them into numbers at use has to allow for
	 * null or non-numeric values.
	 */
	private String ismultiple;
	private String maxval;
	private String minval;
	/**
	 * Left as raw JSON, so each option's fields are read by key where they are used.
	 */
	private JSONArray options;
	/**
	 * status, voted and allowview are ints and read 0 when the keys are absent.
	 */
	private int status;
	private int voted;
	private int allowview;

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIsmultiple() {
		return ismultiple;
	}

	public void setIsmultiple(String ismultiple) {
		this.ismultiple = ismultiple;
	}

	public String getMaxval() {
		return maxval;
	}

	public void setMaxval(String maxval) {
		this.maxval = maxval;
	}

	public String getMinval() {
		return minval;
	}

	public void setMinval(String minval) {
		this.minval = minval;
	}

	public JSONArray getOptions() {
		return options;
	}

	public void setOptions(JSONArray options) {
		this.options = options;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getVoted() {
		return voted;
	}

	public void setVoted(int voted) {
		this.voted = voted;
	}

	public int getAllowview() {
		return allowview;
	}

	public void setAllowview(int allowview) {
		this.allowview = allowview;
	}
}
