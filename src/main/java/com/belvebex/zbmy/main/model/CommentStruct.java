/*
 * Holds one comment as a serializable bean, partly as public fields and partly as getter and
 * setter pairs; commentLists is filled separately from content.
 */
package com.belvebex.zbmy.main.model;

import com.belvebex.zbmy.main.floorview.CommentFloor;
import java.io.Serializable;
import java.util.List;

/**
 * A comment; commentLists holds the floors that AppNavigator.parseComments splits from content.
 */
public class CommentStruct implements Serializable {
	/**
	 * Fixed at 1 so that serialized copies stay readable while the fields keep their current
	 * shape.
	 */
	private static final long serialVersionUID = 1L;

	public String id;
	public String username;
	public String content;
	public String CmtContent;
	/**
	 * Kept as the text received, with no parsing into a date.
	 */
	private String creat_at;
	private String avatar;
	public List<CommentFloor> commentLists;

	public String getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}

	public String getCreat_at() {
		return creat_at;
	}

	public void setCreat_at(String creat_at) {
		this.creat_at = creat_at;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
