package com.belvebex.zbmy.main.model;

import java.util.ArrayList;

/**
 * The welcome screen advert: its id and name, and the image urls of its settings.
 */
public class AdImageStruct {
	private String id;
	private String name;
	public ArrayList<String> imgList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
