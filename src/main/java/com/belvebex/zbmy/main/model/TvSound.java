package com.belvebex.zbmy.main.model;

/**
 * One sound entry of a channel's shake sounds.
 */
public class TvSound {
	public String id;
	public String url;
}
