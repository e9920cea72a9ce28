/*
 * Plain holder for an announcement's title, text and input time.
 */
package com.belvebex.zbmy.main.model;

/**
 * An announcement entry.
 */
public class Notice {
	public String title;
	public String content;
	public String inputtime;
}
