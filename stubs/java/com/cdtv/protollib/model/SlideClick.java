// Replacement for the outside library com.cdtv.protollib (the station's statistics/log library),
// written from its callers: the body of a slide_click action log (a tap on a slide show item).
package com.cdtv.protollib.model;

public class SlideClick extends ContentView {

	private String listnumber;
	private String local;

	public String getListnumber() {
		return listnumber;
	}

	public void setListnumber(String listnumber) {
		this.listnumber = listnumber;
	}

	public String getLocal() {
		return local;
	}

	public void setLocal(String local) {
		this.local = local;
	}
}
