package com.belvebex.zbmy.main.model;

import java.util.ArrayList;

/**
 * A page of long comments with the support and oppose labels.
 */
public class ReviewDetails {
	public ArrayList<CommentStruct> commentStructLists;
	public String zheng_per;
	public String fan_per;
}
