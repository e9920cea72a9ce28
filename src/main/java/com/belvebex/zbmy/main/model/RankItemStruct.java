package com.belvebex.zbmy.main.model;

/**
 * A row of the points ranking; isSelf "1" marks the user.
 */
public class RankItemStruct {
	public String rank;
	public String isSelf;
	public String fu_name;
	public String fum_gold_total;
}
