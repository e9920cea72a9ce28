package com.belvebex.zbmy.main.area;

import java.io.Serializable;

/**
 * One area of the delivery address picker: a province, a city or a county; parent_id is "0" for a
 * province.
 */
public class AreaBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String parent_id;
	private String area_name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParent_id() {
		return parent_id;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	public String getArea_name() {
		return area_name;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}
}
