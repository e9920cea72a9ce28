package com.belvebex.zbmy.main.model;

/**
 * The user's points of one channel.
 */
public class TvMoney {
	public String fc_id;
}
