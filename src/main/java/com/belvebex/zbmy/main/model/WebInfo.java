package com.belvebex.zbmy.main.model;

/**
 * A web content page (a category's page such as 关于我们) with its text, favourite state and vote.
 */
public class WebInfo {
	public String content;
	public long ifinfavorite;
	public String voteid;
}
