package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * A radio channel of the audio list, handed to the radio screens under "audioInfo".
 */
public class AudioInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String fc_name;

	public String getFc_name() {
		return fc_name;
	}

	public void setFc_name(String fc_name) {
		this.fc_name = fc_name;
	}
}
