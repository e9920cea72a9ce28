/*
 * Holds one message of the chat column, kept in private fields behind accessor pairs. The length
 * and time stay strings as received, and needResend is a local flag, false until a caller sets it.
 */
package com.belvebex.zbmy.main.model;

/**
 * A message of the interaction (chat) column; fm_type "0" text, "1" voice, "2" image, "3" reply.
 */
public class InteractionMessage {
	private String fm_id;
	private String fm_type;
	private String fm_message;
	/**
	 * A string, so any arithmetic on the length has to parse it first and allow for null.
	 */
	private String fm_msglength;
	private String fm_time;
	private boolean needResend;

	public String getFm_id() {
		return fm_id;
	}

	public void setFm_id(String fm_id) {
		this.fm_id = fm_id;
	}

	public String getFm_type() {
		return fm_type;
	}

	public void setFm_type(String fm_type) {
		this.fm_type = fm_type;
	}

	public String getFm_message() {
		return fm_message;
	}

	public void setFm_message(String fm_message) {
		this.fm_message = fm_message;
	}

	public String getFm_msglength() {
		return fm_msglength;
	}

	public void setFm_msglength(String fm_msglength) {
		this.fm_msglength = fm_msglength;
	}

	public String getFm_time() {
		return fm_time;
	}

	public void setFm_time(String fm_time) {
		this.fm_time = fm_time;
	}

	public boolean isNeedResend() {
		return needResend;
	}

	public void setNeedResend(boolean needResend) {
		this.needResend = needResend;
	}
}
