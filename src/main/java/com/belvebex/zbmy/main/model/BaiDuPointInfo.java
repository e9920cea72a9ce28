package com.belvebex.zbmy.main.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A map point; location is filled by hand from the [longitude, latitude] array.
 */
public class BaiDuPointInfo {
	public String title;
	public String address;
	@JSONField(deserialize = false)
	public BdLocation location;
}
