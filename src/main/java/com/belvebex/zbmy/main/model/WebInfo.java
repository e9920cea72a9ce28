package com.belvebex.zbmy.main.model;

/**
 * A web content page with its favourite state and vote.
 */
public class WebInfo {
	public long ifinfavorite;
	public String voteid;
}
