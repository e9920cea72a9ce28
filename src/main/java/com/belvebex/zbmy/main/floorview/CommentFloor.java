/*
 * Holds one floor of a comment thread in plain fields with setters and getters. Nothing is checked
 * or derived, so type, floorNum and createTime hold whatever values were set, and createTime stays
 * as text.
 */
package com.belvebex.zbmy.main.floorview;

/**
 * One floor of a comment: the comment itself (type -1) or a reply it quotes (type 2), numbered
 * from the top.
 */
public class CommentFloor {
	private int type;
	private String content;
	private String userName;
	private String commentId;
	private int floorNum;
	/**
	 * Kept as text, with no parsing into a date.
	 */
	private String createTime;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCommentId() {
		return commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public int getFloorNum() {
		return floorNum;
	}

	public void setFloorNum(int floorNum) {
		this.floorNum = floorNum;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
