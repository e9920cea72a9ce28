package com.belvebex.zbmy.main.model;

/**
 * Detail of an earthquake warning: the magnitude, the depth in kilometres and the epicentre; the
 * title, summary and link are what is shared.
 */
public class DizhenBean {
	public String id;
	public String title;
	public String description;
	public String content;
	public String url;
	public String inputtime;
	public String magnitude;
	public String depth;
	public double latitude;
	public double longitude;

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getUrl() {
		return url;
	}
}
