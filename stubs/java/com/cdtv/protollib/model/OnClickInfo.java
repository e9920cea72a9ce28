// Replacement for the outside library com.cdtv.protollib (the station's statistics/log library),
// written from its callers: the body of a btn_click action log, naming the tapped button.
package com.cdtv.protollib.model;

public class OnClickInfo {

	private String label;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
