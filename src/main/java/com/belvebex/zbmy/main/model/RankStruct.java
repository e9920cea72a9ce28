package com.belvebex.zbmy.main.model;

import java.util.ArrayList;

/**
 * The points ranking with the user's own row.
 */
public class RankStruct {
	public RankItemStruct myRankStruct;
	public ArrayList<RankItemStruct> rankList;
}
