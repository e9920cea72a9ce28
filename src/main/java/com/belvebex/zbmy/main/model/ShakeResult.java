package com.belvebex.zbmy.main.model;

/**
 * The prize of a shake.
 */
public class ShakeResult {
	public int num;
	public String name;
}
