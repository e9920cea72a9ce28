package com.belvebex.zbmy.main.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * A goods item of the points shop; fapics is split by hand from the ";;"-separated fa_pics.
 */
public class Commodity implements Serializable {
	private static final long serialVersionUID = 1L;

	public String fa_id;
	public String fa_title;
	public String fa_pic_small;
	public String fa_way;
	public int fa_gold;
	public int fa_store;
	@JSONField(deserialize = false)
	private String[] fapics;

	public String[] getFapics() {
		return fapics;
	}

	public void setFapics(String[] fapics) {
		this.fapics = fapics;
	}
}
