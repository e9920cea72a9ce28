package com.belvebex.zbmy.main.model;

import java.io.Serializable;
import java.util.List;

/**
 * A radio channel of the audio list, handed to the radio screens under "audioInfo": its id (the
 * online count's channel), name, logo, the name of its stream on the programme server (fc_liveurl)
 * and its play bill of the day.
 */
public class AudioInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String fc_id;
	private String fc_name;
	private String fc_logo;
	private String fc_liveurl;
	private List<AudioPlayBill> playbill;

	public String getFc_id() {
		return fc_id;
	}

	public void setFc_id(String fc_id) {
		this.fc_id = fc_id;
	}

	public String getFc_name() {
		return fc_name;
	}

	public void setFc_name(String fc_name) {
		this.fc_name = fc_name;
	}

	public String getFc_logo() {
		return fc_logo;
	}

	public void setFc_logo(String fc_logo) {
		this.fc_logo = fc_logo;
	}

	public String getFc_liveurl() {
		return fc_liveurl;
	}

	public void setFc_liveurl(String fc_liveurl) {
		this.fc_liveurl = fc_liveurl;
	}

	public List<AudioPlayBill> getPlaybill() {
		return playbill;
	}

	public void setPlaybill(List<AudioPlayBill> playbill) {
		this.playbill = playbill;
	}
}
