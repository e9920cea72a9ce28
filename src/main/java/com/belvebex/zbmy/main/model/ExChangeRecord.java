package com.belvebex.zbmy.main.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A points exchange record; freTime is in seconds, faPics is split by hand from fa_pics.
 */
public class ExChangeRecord {
	public String faTitle;
	public String fuMobile;
	public int freGold;
	public int freNumber;
	public long freTime;
	public boolean freIfget;
	@JSONField(deserialize = false)
	public String[] faPics;
}
