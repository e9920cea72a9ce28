package com.belvebex.zbmy.main.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * A column (category); liveTimeStr, detImg and weiboUrl come from its itv_other entries, the
 * action menus from its itv_setting entries, lists from its newest contents (category_index).
 */
public class CategoryStruct {
	public String catid;
	public String catname;
	public String full_path;
	public boolean hasChild;
	private String image;
	private List<ItvOther> itv_other;
	public String[] liveTimeStr;
	public String detImg;
	public String weiboUrl;
	public ArrayList<ActionMenuStruct> actionMenus;
	/** Parsed by ResponseParser, as contents are. */
	@JSONField(deserialize = false)
	public ArrayList<ContentStruct> lists;

	/** The server's "child": "1" when the column has sub-columns. */
	public void setChild(String child) {
		hasChild = "1".equals(child);
	}

	public String getCatid() {
		return catid;
	}

	public String getFull_path() {
		return full_path;
	}

	public String getCatname() {
		return catname;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public List<ItvOther> getItv_other() {
		return itv_other;
	}

	public void setItv_other(List<ItvOther> itv_other) {
		this.itv_other = itv_other;
	}
}
